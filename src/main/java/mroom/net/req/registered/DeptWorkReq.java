/*
 * Hospital-wide schedule request; unlike DeptDocReq, isPb, isSspb and wlmzState have no defaults
 * here.
 */
package mroom.net.req.registered;

import modulebase.net.req.MBaseReq;

/**
 * @描述 获取全院医生排班信息
 **/
public class DeptWorkReq extends MBaseReq{
    public String service = "smarthos.yygh.ApiDoctorService.ptpbinfo";
    public String hosId,deptId;
    public String isPb,isSspb,wlmzState;
}
