/*
 * Paged queue-list request; service has no default and must be set by the caller.
 */
package mhos.net.req.queues;

import modulebase.net.req.MBasePageReq;

public class QueuesListReq extends MBasePageReq {
    public String service;

    public String idcard;

    public String deptid;

    public String docid;

    public String patientId;

    public String hosId;

}
