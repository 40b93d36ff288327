package mroom.net.req.pay;

import modulebase.data.PayBean;

/**
 * @描述 挂号支付
 **/
public class PayImmediatelyReq extends PayBean {
    /**
     * The ddid and orgid fields are required when IsWlmz is 1.
     */
    public String service = "smarthos.yygh.ApiyGHpaymentService.wlmzGhPayment";
    public String ddid;//	编号	订单ID（IsWlmz=1必传）
    public String orgid;//	编号	医院号（IsWlmz=1必传）
}
