/*
 * Lists the user's mailing applications; it carries only the preset service name.
 */
package mmine.net.req.mailing;

import modulebase.net.req.MBaseReq;

/**
 * 描述：查询我的申请
 */

public class MyapplyListReq extends MBaseReq {

    public String service="smarthos.medical.record.send.apply.list";
}
