/*
 * Request body for the level-one and level-two department lists of the hospital in hosId.
 */
package mroom.net.req.registered;

import modulebase.net.req.MBaseReq;

/**
 * @描述 新的科室数据(一级和二级)
 **/
public class HospitalOrderDeptsReq extends MBaseReq {
    public String service = "smarthos.yygh.ApiDepartmentService.oneClassDepartmentList";
    public String hosId;//	必填	院区ID
}
