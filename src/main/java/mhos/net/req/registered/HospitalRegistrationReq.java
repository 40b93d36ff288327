/*
 * Registration payment request adding a preset service name, orgid and ddid to PayBean's fields.
 */
package mhos.net.req.registered;

import modulebase.data.PayBean;

public class HospitalRegistrationReq extends PayBean {
    private static final long serialVersionUID = 1L;

    public String service = "smarthos.yygh.ApiyGHpaymentService.ghPayment";

    public String orgid;
    public String ddid;
}
