/*
 * Request body that cancels an order identified by hosId, orderid and orgid.
 */
package mroom.net.req.order;

import modulebase.net.req.MBaseReq;

public class CancelOrderReq extends MBaseReq {
    public String service = "smarthos.yygh.apiOrderService.cancel";
    public String hosId,orderid,orgid;
}
