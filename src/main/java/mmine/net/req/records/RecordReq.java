/*
 * Paged request for one patient's medical history list, sent under a fixed service name.
 */
package mmine.net.req.records;

import modulebase.net.req.MBasePageReq;

public class RecordReq extends MBasePageReq {
    /**
     * 就诊人ID
     */
    public String patId;
    public String service="smarthos.medical.history.list.page";
}
