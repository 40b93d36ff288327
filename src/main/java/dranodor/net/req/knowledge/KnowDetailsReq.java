/*
 * Request body whose fixed service asks for one knowledge item by its id.
 */
package dranodor.net.req.knowledge;

import modulebase.net.req.MBaseReq;

/**
 * desc   :知识详情
 */
public class KnowDetailsReq extends MBaseReq {

    public String service="smarthos.sns.knowledge.detail";
    public String id;//知识id
}
