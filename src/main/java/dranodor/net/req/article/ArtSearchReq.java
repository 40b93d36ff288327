/*
 * Paged article search by keyword and department, where orderByType defaults to NEW unless
 * overridden.
 */
package dranodor.net.req.article;

import modulebase.net.req.MBasePageReq;

/**
 * desc   :发现科普相关搜索
 */
public class ArtSearchReq extends MBasePageReq {
    public String service="smarthos.doc.article.search";
    public String orderByType="NEW";
    public String deptId;
    public String keyWord;
}
