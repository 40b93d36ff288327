/*
 * Confirms that one prescription order, given by id, is complete.
 */
package evnelia.net.req.prescriptions.my;

import modulebase.net.req.MBaseReq;

public class OrderConfirReq extends MBaseReq {
    public String service = "smarthos.recipe.order.complete";
    public String orderId;
}
