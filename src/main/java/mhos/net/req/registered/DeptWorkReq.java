/*
 * Department schedule request; only service is preset, every other field starts null.
 */
package mhos.net.req.registered;

import modulebase.net.req.MBaseReq;

public class DeptWorkReq extends MBaseReq {
    public String service = "smarthos.yygh.ApiDoctorService.ptpbinfo";

    public String isPb;

    public String isSspb;

    public String hosId;

    public String deptId;

    public String wlmzState;

}
