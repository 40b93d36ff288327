/*
 * Lists a patient's past prescription orders, keyed by current user id and patient id.
 */
package evnelia.net.req.prescriptions;

import modulebase.net.req.MBaseReq;

public class HistoricalPrescriptionsReq extends MBaseReq {

    public String service = "smarthos.recipe.order.pat.history.list";
    public String compatId; // 就诊人ID
    public String patId; // 当前用户ID
}
