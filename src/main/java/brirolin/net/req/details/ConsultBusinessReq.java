/*
 * Request to accept or reject a consultation.
 */
package brirolin.net.req.details;

import modulebase.net.req.MBaseReq;

/**
 * @描述 同意（拒绝）会诊
 * ConsultBusinessReq
 */
public class ConsultBusinessReq extends MBaseReq {

    /**
     * Has no default, so the caller must set it before sending.
     */
    public String service;
    public String consultId;
    public String disagreeReason;
}
