/*
 * Area hospital-list request with a preset service name; type and cityid are left for the caller.
 */
package mhos.net.req.registered;

import modulebase.net.req.MBaseReq;

public class HospitalReq extends MBaseReq {
    private static final long serialVersionUID = 1L;

    public String service = "smarthos.yygh.ApiPlatBaseService.areaHosList";

    public String type;

    public String cityid;
}
