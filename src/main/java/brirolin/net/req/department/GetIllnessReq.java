/*
 * Request for illnesses under a given standard department id.
 */
package brirolin.net.req.department;

import modulebase.net.req.MBaseReq;

/**
 * @描述 请求疾病类
 * GetIllnessReq
 */
public class GetIllnessReq extends MBaseReq {

    public String service = "smarthos.consult.choice.illness";
    //患者中心科室id
    public String stdDeptId;
}
