/*
 * Request body that pays for a registration order: ddid and orgid pick the order, and paymode
 * stays at 1 because only that mode is open.
 */
package mroom.net.req.order;

import modulebase.net.req.MBaseReq;

/**
 * @描述 挂号支付（支付详情里面根据主诉跳转）
 **/
public class MRoomRegistrationReq extends MBaseReq {
    private static final long serialVersionUID = 1L;
    public String service = "smarthos.yygh.ApiyGHpaymentService.ghPayment";
    public String paymode = "1";//支付方式 1微信 2电子医保（未开放，固定传1）
    public String orgid,ddid;
}
