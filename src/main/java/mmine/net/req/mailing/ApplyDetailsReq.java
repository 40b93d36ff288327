/*
 * Detail request for one mailing application, identified by id, with a preset service.
 */
package mmine.net.req.mailing;

import modulebase.net.req.MBaseReq;

/**
 * 描述：申请详情
 */

public class ApplyDetailsReq extends MBaseReq {

    public String service="smarthos.medical.record.send.apply.info";

    public String id;
}
