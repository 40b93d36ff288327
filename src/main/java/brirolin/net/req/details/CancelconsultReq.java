/*
 * Request to cancel a picture consultation, with its id and reason.
 */
package brirolin.net.req.details;

import modulebase.net.req.MBaseReq;

/**
 * @描述 取消会诊类
 * CancelconsultReq
 */
public class CancelconsultReq extends MBaseReq {

    public String service = "smarthos.consult.pic.cancel";
    public String consultId;
    /**
     * Reason text sent along with the cancellation.
     */
    public String disagreeReason;
}
