/*
 * Paged request parameters for listing article sections, optionally filtered by department and
 * list type.
 */
package dranodor.net.req.article;

import modulebase.net.req.MBasePageReq;

/**
 * desc   :文章版块列表
 */
public class ArtPlateReq extends MBasePageReq {
    public String service="smarthos.doc.article.type.list";
    public String deptId;
    public String listType;
}
