/*
 * Paged request that posts a chat reply to a consultation, with content and its content type.
 */
package brirolin.net.req.details;

import modulebase.net.req.MBasePageReq;

/**
 * @描述 聊天回复
 * ConsultReplyReq
 */
public class ConsultReplyReq extends MBasePageReq {
    public String service = "smarthos.consult.platform.pic.reply";
    //回复内容
    public String replyContent;
    //回复内容类型
    public String replyContentType;
    //会诊id
    public String consultId;

    /**
     * Primitive boolean, so it is sent as false unless set.
     */
    public boolean isChoice;
    public String clientStr;
}
