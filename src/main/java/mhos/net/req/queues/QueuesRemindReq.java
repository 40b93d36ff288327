/*
 * Queue call-reminder request with a preset service name; every other field starts null and is
 * filled by the caller.
 */
package mhos.net.req.queues;

import modulebase.net.req.MBaseReq;

public class QueuesRemindReq extends MBaseReq {
    public String service = "smarthos.yygh.ApiWfCallService.callRemind";

    public String idcard;

    public String deptid;

    public String docid;

    public String visitdate;

    public String ghnumber;

    public String userid;

    public String remind;

    public String type;

    public String hosid;

}
