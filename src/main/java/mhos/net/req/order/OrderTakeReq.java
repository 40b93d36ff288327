/*
 * Pre-payment request for taking a booked number, service preset to prePayment; the order, number
 * source, card and visit ids start null, and isWlmz is a String flag.
 */
package mhos.net.req.order;

import modulebase.net.req.MBasePageReq;

/**
 * describe：取号预交费
 */

public class OrderTakeReq extends MBasePageReq {
    public String service = "smarthos.yygh.apiOrderService.prePayment";

    public String orderid;//订单号
    public String orgid;//机构编号
    public String numid;//号源ID
    public String isWlmz;//是否为网络门诊
    public String patid;//病人ID
    public String jzkh;//就诊卡号
    public String patvisitid;//就诊流水号
}
