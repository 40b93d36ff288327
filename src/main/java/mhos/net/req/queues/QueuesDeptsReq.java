/*
 * Department-list request whose service name and hosId come preset.
 */
package mhos.net.req.queues;

import modulebase.net.req.MBaseReq;

public class QueuesDeptsReq extends MBaseReq {
    public String service = "smarthos.yygh.ApiDepartmentService.list";

    public String hosId = "087202";
}
