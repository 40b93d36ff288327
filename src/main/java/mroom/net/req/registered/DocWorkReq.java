/*
 * Schedule request for one doctor. hosId, ysType and wlmzState come preset, which leaves date and
 * docId for the caller.
 */
package mroom.net.req.registered;

import modulebase.net.req.MBaseReq;

/**
 * @描述 根据医生id查询排班信息
 **/
public class DocWorkReq extends MBaseReq{
    public String service = "smarthos.yygh.ApiDoctorService.yspbinfo";
    public String hosId = "087202";
    public String ysType = "1";
    public String wlmzState = "1";
    public String date,docId;
}
