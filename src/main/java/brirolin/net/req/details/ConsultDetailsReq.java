/*
 * Request for a single consultation's details.
 */
package brirolin.net.req.details;

import modulebase.net.req.MBaseReq;

/**
 * @描述 请求详情
 * ConsultDetailsReq
 */
public class ConsultDetailsReq extends MBaseReq {
    public String service = "smarthos.consult.details";
    public String consultId;
    /**
     * Primitive boolean, so it is sent as false unless set.
     */
    public boolean isChoice;

}
