/*
 * Queries unpaid prescriptions for one identity card number under a fixed service name.
 */
package evnelia.net.req.continuation;

import modulebase.net.req.MBaseReq;

public class ContinuationUnPaiedsReq extends MBaseReq {
    public String service = "smarthos.yygh.ApiAddRecipeService.unPaiedList";
    /**
     * Preset organisation id that callers may overwrite, since the field is not final.
     */
    public String orgid = "087202";
    public String idcard; // 身份证
}
