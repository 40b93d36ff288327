/*
 * Paged details of one doctor's knowledge module, and it sets no service value of its own.
 */
package dranodor.net.req.knowledge;

import modulebase.net.req.MBasePageReq;

/**
 * desc :知识版块的详情接口
 */
public class DocKnowPlteDetailsReq extends MBasePageReq {
    public String docId;
    public String moduleId;//知识版块id
}
