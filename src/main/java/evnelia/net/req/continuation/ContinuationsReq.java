/*
 * Requests a page of continuation records, filtered by reply status, through the paging base
 * request.
 */
package evnelia.net.req.continuation;

import modulebase.net.req.MBasePageReq;

public class ContinuationsReq extends MBasePageReq {

    /**
     * Final, unlike the service field of the other requests, so it cannot be reassigned.
     */
    public final String service="smarthos.continuation.prescription.list";
    public String replyStatus; //回复状态（"APPLYING","申请中"，"CONTINUATION","已续方"，"CANCEL","已拒绝"）

}
