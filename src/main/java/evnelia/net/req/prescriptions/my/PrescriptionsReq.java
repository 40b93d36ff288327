/*
 * Requests a page of the patient's prescription orders, filtered by a status string.
 */
package evnelia.net.req.prescriptions.my;

import modulebase.net.req.MBasePageReq;

public class PrescriptionsReq extends MBasePageReq {
    public String service = "smarthos.recipe.order.pat.list.page";

    /**
     * No default value, so an unset status stays null.
     */
    public String status;
}
