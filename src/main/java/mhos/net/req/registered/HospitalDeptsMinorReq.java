/*
 * Sub-department list request; service is preset, deptcode and hosId start null.
 */
package mhos.net.req.registered;

import modulebase.net.req.MBaseReq;

public class HospitalDeptsMinorReq extends MBaseReq {
    public String service = "smarthos.yygh.ApiDepartmentService.departmentList";

    public String deptcode;

    public String hosId;
}
