/*
 * Fetches one prescription order's details by order id.
 */
package evnelia.net.req.prescriptions.my;

import modulebase.net.req.MBaseReq;

public class PreDetailsReq extends MBaseReq {
    public String service= "smarthos.recipe.order.info";
    public String orderId;
}
