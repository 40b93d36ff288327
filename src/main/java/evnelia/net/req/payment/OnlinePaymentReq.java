/*
 * Requests payment pre-settlement for one identification number under a fixed service name.
 */
package evnelia.net.req.payment;

import modulebase.net.req.MBaseReq;

/**
 *  门诊 支付预结算
 */
public class OnlinePaymentReq extends MBaseReq {
    public String service="smarthos.yygh.ApiAddRecipeService.addRecipePayPreSettlement";
    /**
     * Preset organisation id, a different value from the one in the unpaid-list request.
     */
    public String orgid = "5329000001";
    public String identificationnumbers;

}
