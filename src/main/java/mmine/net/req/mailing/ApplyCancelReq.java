/*
 * Cancel request for a mailing application: a preset service plus the id to cancel.
 */
package mmine.net.req.mailing;

import modulebase.net.req.MBaseReq;

/**
 * 描述：取消申请
 */

public class ApplyCancelReq extends MBaseReq {

    public String service="smarthos.medical.record.send.apply.cancel";

    public String id;
}
