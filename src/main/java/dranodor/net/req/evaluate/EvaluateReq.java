/*
 * Paged list of comments about one commentee, where sysModuleType starts as a non-null string.
 */
package dranodor.net.req.evaluate;

import modulebase.net.req.MBasePageReq;

/**
 * desc   :评论
 */
public class EvaluateReq extends MBasePageReq {
    public String service="smarthos.system.comment.list.page";

    /** 被评价人id*/
    public String commenteeId;
    /** 业务类型*/
    public String sysModuleType="";
}
