/*
 * Payment request for a medical order: the provider starts as ALIPAY and the channel is fixed to
 * APP.
 */
package dranodor.net.req.pay;

import modulebase.net.req.MBaseReq;

public class PayMedicalReq extends MBaseReq {

    public String orderId;
    public String content;
    public String payProvider;
    public final String payChannel = "APP";
    public String openId;
    public String patId;

    public PayMedicalReq() {
        this.payProvider = "ALIPAY";
    }
}
