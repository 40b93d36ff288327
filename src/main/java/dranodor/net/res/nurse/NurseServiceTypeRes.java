/*
 * Groups nursing services under one module, with the module's name, sort key and id, and its
 * services in serves.
 */
package dranodor.net.res.nurse;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import modulebase.net.res.MBaseResult;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NurseServiceTypeRes extends MBaseResult {

    /**
     * moduleName : 新生儿服务
     * sort : 1
     * id : modeid102
     * serves : [{"serveName":"新生儿服务","serveIntro":"新生儿服务新生儿服务新生儿服务新生...","serveContent":"新生儿服务新生儿服务新生儿服务新生儿服务1111","servePrice":"3000","serveIconUrl":"","hosId":"402880closee","serveModuleId":"modeid102","id":"1000","sort":1}]
     */

    public String moduleName;
    /**
     * Kept as a String here, while each NurseServiceRes has an int sort.
     */
    public String sort;
    public String id;
    public List<NurseServiceRes> serves;
}
