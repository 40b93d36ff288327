/*
 * Fetches pharmacy details for one order and one pickup hospital id.
 */
package evnelia.net.req.pharmacy;

import modulebase.net.req.MBaseReq;

public class PharmacyDetailsReq extends MBaseReq {
    public String service= "smarthos.recipe.order.pharmacy.info";
    public String orderId;
    public String takeHosId;
}
