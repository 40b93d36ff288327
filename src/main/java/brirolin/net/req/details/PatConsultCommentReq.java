/*
 * Request that adds a system comment with module type, info type, target id, tags, score and
 * content.
 */
package brirolin.net.req.details;

import modulebase.net.req.MBaseReq;

/**
 * @描述 增加系统评论
 * PatConsultCommentReq
 */
public class PatConsultCommentReq extends MBaseReq {
    /**
     * Service name the server uses to route this request.
     */
    public String service = "smarthos.system.comment.add";
    /**
     * 访问应用的模块类型
     */
    public String sysModuleType;
    /**
     * 访问信息类型
     */
    public String consultInfoType;
    /**
     * 评论信息id
     */
    public String moudleId;
    /**
     * 评论标签
     */
    public String count;
    /**
     * 评论打分
     */
    public int score;
    /**
     * 评论内容
     */
    public String content;
}
