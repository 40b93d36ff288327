/*
 * Consultation payment body: the inherited payment fields plus service name and consultation id.
 */
package brirolin.net.req.pay;

import modulebase.data.PayBean;

/**
 * @描述 会诊支付
 * ConsultPayReq
 */
public class ConsultPayReq extends PayBean {
    public String service = "smarthos.consult.pay";
    //会诊ID
    public String consultId;
}
