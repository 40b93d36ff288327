package lorrizo.net.req.room;

import modulebase.net.req.MBaseReq;

public class ZeroPayReq extends MBaseReq {
    /**
     * payState defaults to "0", so a request sent without setting it reports the payment as
     * successful.
     */
    public String service = "smarthos.yygh.ApiCallbackService.paymentConfirmation", payState = "0", id, ddid;
    /**
     * id=订单ID
     * ddid=订单流水ID
     * payState 支付状态 0成功  1失败  2 退款完成
     */
}
