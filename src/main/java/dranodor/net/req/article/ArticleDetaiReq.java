/*
 * Requests one popular-science article by id, and isRead defaults to false as a Java boolean.
 */
package dranodor.net.req.article;

import modulebase.net.req.MBaseReq;

/**
 * desc   :请求科普详情
 */
public class ArticleDetaiReq extends MBaseReq {
    public String service="smarthos.doc.article.detail";

    /**科普id*/
    public String id;
    //阅读标志
    public boolean isRead;
}
