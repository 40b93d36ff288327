/*
 * List request for extra-slot applications, carrying only its preset service name.
 */
package mmine.net.req.plus;

import modulebase.net.req.MBaseReq;

/**
 * 描述：加号申请列表
 */

public class DocPlusApplyListReq extends MBaseReq{
    public String service= "smarthos.appointment.list";
}
