/*
 * First-level department list request needing only a hosId beyond the preset service.
 */
package mhos.net.req.registered;

import modulebase.net.req.MBaseReq;

public class HospitalOrderDeptsReq extends MBaseReq {
    public String service = "smarthos.yygh.ApiDepartmentService.oneClassDepartmentList";

    public String hosId;

}
