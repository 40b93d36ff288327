/*
 * Marks one continuation request, picked by id, as complete under a fixed service name.
 */
package evnelia.net.req.continuation;

import modulebase.net.req.MBaseReq;

public class ContinuationCompleteReq extends MBaseReq {
    public String service = "smarthos.continuation.prescription.complete";
    public String id; // 续方ID
}
