/*
 * Order cancellation request, service preset to apiOrderService.cancel; oper carries an operator
 * id, and pass, orgid, visitdate and orderid start null.
 */
package mhos.net.req.order;

import modulebase.net.req.MBaseReq;

/**
 * describe：订单取消
 */

public class OrderCancelReq extends MBaseReq {

    public String service = "smarthos.yygh.apiOrderService.cancel";
    public String oper;//操作员ID
    public String pass;
    public String orgid;
    public String visitdate;
    public String orderid;
}
