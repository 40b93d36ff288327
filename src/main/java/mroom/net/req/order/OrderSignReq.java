/*
 * Request body that updates an order's sign status, keyed by orderId.
 */
package mroom.net.req.order;

import modulebase.net.req.MBaseReq;

public class OrderSignReq extends MBaseReq {
    public String service = "smarthos.yygh.apiOrderService.updateSignDdzt";
    public String orderId;
}
