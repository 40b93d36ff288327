/*
 * Pairs one DocRes header in obj with the list of nursing services under it; unknown JSON keys are
 * ignored.
 */
package dranodor.net.res.nurse;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import modulebase.net.res.MBaseResult;
import modulebase.net.res.doc.DocRes;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ServiceRes extends MBaseResult{

    /**
     * obj : {"id":"402881816518582a016518581d190001","docName":"test","docHosName":"北京解放军总医院","docDeptName":"五官科"}
     * list : [{"id":"402881906576e95a016576f0aba3000d","creatorId":"1000023936","modifierId":"1000023936","hosId":"1000023915","serveModuleId":"402881816518582a016518581d190001","serveName":"清洁口腔","serveIntro":"eb6e4635a4c34d198c98b80295d96d4d","serveContent":"b876822f51a04d8c87b1acaa22f89bf7","servePrice":"11","serveTime":"01:00","serveIconUrl":"docScuba.png","sort":0}]
     */

    public DocRes obj;
    /**
     * In the sample, each entry's serveModuleId equals obj's id, linking services to that header;
     * null if the key is missing.
     */
    public List<NurseServiceRes> list;

}
