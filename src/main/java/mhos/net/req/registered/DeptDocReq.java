/*
 * Doctor-schedule request with a preset service name; isPb defaults to "0" while isSspb and hosId
 * start null.
 */
package mhos.net.req.registered;

import modulebase.net.req.MBaseReq;

public class DeptDocReq extends MBaseReq {
    public String service = "smarthos.yygh.ApiDoctorService.pblist";

    public String deptId;

    public String date;

    public String isPb = "0";

    public String isSspb;

    public String hosId;

}
