/*
 * Paged list of one doctor's articles, where isPublish starts true unless the caller clears it.
 */
package dranodor.net.req.article;

import modulebase.net.req.MBasePageReq;

/**
 * desc   :获取医生相关文章列表
 */
public class MDocArtsReq extends MBasePageReq {
    public String service="smarthos.doc.article.list";

    /**doc.id*/
    public String docId;
    public boolean isPublish=true;

}
