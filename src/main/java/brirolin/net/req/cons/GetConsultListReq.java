/*
 * Paged request for consultations filtered by type, status list and choice flag; no service name
 * is set here.
 */
package brirolin.net.req.cons;

import java.util.List;

import modulebase.net.req.MBasePageReq;

/**
 * @描述 获取问诊列表
 * GetConsultListReq
 */
public class GetConsultListReq extends MBasePageReq {
    //问诊类型列表
    public List<String> consultTypeList;
    /**
     * Boxed Boolean, so it stays null unless set.
     */
    public Boolean isChoice;
    public List<String> statusList;
}
