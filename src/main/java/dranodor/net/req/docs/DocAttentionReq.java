/*
 * Request to follow a doctor, who is identified by docId.
 */
package dranodor.net.req.docs;

import modulebase.net.req.MBaseReq;

/**
 * desc   :关注医生
 */
public class DocAttentionReq extends MBaseReq {
    public String service="smarthos.follow.dp.add";

    public String docId;
}
