/*
 * Bundles several parts into one nursing response: departments, popular services, ad settings, one
 * appointment and an unread count, each filled from its matching JSON key.
 */
package dranodor.net.res.nurse;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import information.net.res.SysAdSetting;

import java.util.List;

import modulebase.net.res.MBaseResult;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NetNurseRes extends MBaseResult {

    /**
     * nurseDepts : [{"creatorId":"1000000","id":"402881906576d1a4016577024b0e0000","modifierId":"1000000","deptCode":"0001","deptName":"儿科护理","hosId":"402880closee","deptIcon":"null"}]
     * hotNurseServes : [{"serveName":"新生儿服务","serveIntro":"新生儿服务新生儿服务新生儿服务新生...","serveContent":"新生儿服务新生儿服务新生儿服务新生儿服务1111","servePrice":"3000","serveIconUrl":"/default/ic_newborn.png","hosId":"402880closee","serveModuleId":"modeid102","id":"1000","sort":1}]
     */

    public List<NurseDeptsRes> nurseDepts;
    public List<NurseServiceRes> hotNurseServes;
    /**
     * Like the other list fields, null rather than empty when the key is missing.
     */
    public List<SysAdSetting> adsettings;
    public NetOrdersDetailsRes nurseAppointmentVO;
    /**
     * Primitive, so it reads 0 when the key is absent.
     */
    public int  noReadCConsultMessage;


}
