/*
 * Unread and per-state consultation counts read from JSON as strings; unknown fields are ignored.
 */
package brirolin.net.res.cons;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * @功能: 未读消息返回类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultsUnreadRes implements Serializable {
    /**
     * Counts are kept as raw strings, so no zero-to-empty handling happens here.
     */
    public String alreadyConsultCount;
    public String goingConsultCount;
    public String needPayConsultCount;
    public String noHandleConsultCount;
    public String noHandleDeptConsultCount;
    public String alreadyReplyConsultCount;
    public String needCommentConsultCount;
    /**
     * 未读消息
     */
    public String noReadMessageCount;


}
