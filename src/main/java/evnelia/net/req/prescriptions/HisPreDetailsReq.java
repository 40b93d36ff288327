/*
 * Fetches one prescription order by id, using the same service name as PreDetailsReq.
 */
package evnelia.net.req.prescriptions;

import modulebase.net.req.MBaseReq;

public class HisPreDetailsReq extends MBaseReq {
    public String service= "smarthos.recipe.order.info";
    public String orderId;
}
