/*
 * Asks for one continuation record by id, plus an organisation id with no preset value.
 */
package evnelia.net.req.continuation;

import modulebase.net.req.MBaseReq;

/**
 * 续方详情（包括处方详情，处方详情不会用）
 */
public class ContinuationInfoReq extends MBaseReq {

    public String service = "smarthos.continuation.prescription.info";
    public String orgid;
    public String id; // 续方ID
}
