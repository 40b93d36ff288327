/*
 * Detail request for one extra-slot application, chosen by id, with a preset service.
 */
package mmine.net.req.plus;

import modulebase.net.req.MBaseReq;

/**
 * 描述：加号申请详情
 */

public class DocPlusApplyDetailReq extends MBaseReq{
    public String id;
    public String service= "smarthos.appointment.detail";
}
