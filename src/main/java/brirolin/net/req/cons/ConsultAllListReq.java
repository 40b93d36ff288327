/*
 * Paged request for all consultations, filtered by status, illness, department and doctor.
 */
package brirolin.net.req.cons;

import java.util.List;

import modulebase.net.req.MBasePageReq;

/**
 * @描述 获取所有会诊
 * ConsultAllListReq
 */
public class ConsultAllListReq extends MBasePageReq {
    /**
     * Service name the server uses to route this request.
     */
    public String service = "smarthos.consult.all.list.page";
    /**
     * Defaults to true, unlike other requests where isChoice starts unset.
     */
    public boolean isChoice = true;
    public List<String> statusList;
    public String illnessName;
    public String stdDeptId;

    public String sort;
    public String docId;
}
