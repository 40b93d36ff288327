/*
 * Waiting list request body, filtered by the ksid and ysid values that WaitingsLoader.setIds
 * writes.
 */
package mroom.net.req.waiting;

import modulebase.net.req.MBaseReq;

/**
 * <p>
 *     查询排队列表接口
 * </p>
 */
public class WaitingsReq extends MBaseReq {

    public String service = "smarthos.online.outpatient.waiting.list";
    public String ksid,ysid;
}
