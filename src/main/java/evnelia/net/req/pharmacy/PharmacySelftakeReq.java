/*
 * Chooses self-pickup for an order at a given hospital, with a decoction choice.
 */
package evnelia.net.req.pharmacy;

import modulebase.net.req.MBaseReq;

public class PharmacySelftakeReq extends MBaseReq {

    public String service= "smarthos.recipe.order.selftake";
    /**
     * Boxed Boolean, so it may be null, unlike the primitive decocting flag in OrderDeliverReq.
     */
    public Boolean decocting; //是否代煎
    public String orderId;
    public String takeHosId;
}
