/*
 * Request body for one department's doctor schedules on a date. isPb defaults to 0, not scheduled,
 * while isSspb and wlmzState stay null unless set.
 */
package mroom.net.req.registered;

import modulebase.net.req.MBaseReq;

/**
 * @描述 获取科室下医生排班信息
 **/
public class DeptDocReq extends MBaseReq{
    public String service = "smarthos.yygh.ApiDoctorService.pblist";
    public String hosId,deptId,date;

    public String isPb = "0"; //是否排班（0：不排班；1：排班）
    public String isSspb; //是否指定排班 （0全部班次，1指定排班）
    public String wlmzState; //排队医生状态（0：全部；1：只含有排队专家；2：只含义会诊专家；3：只含义在线门诊专家）
}
