/*
 * Per-state consultation counts read from JSON, with getters that turn zero into an empty string.
 */
package brirolin.net.res.cons;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * @描述 会诊各状态数量
 * ConsultNoHandleCount
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultNoHandleCount implements Serializable {
    /**
     * Count of consultations already replied to.
     */
    public int alreadyReplyConsultCount;
    //进行中
    public int goingConsultCount;
    //待评价
    public int needCommentConsultCount;
    //待支付
    public int needPayConsultCount;
    //待处理
    public int noHandleConsultCount;
    //部分待处理
    public int noHandleDeptConsultCount;
    /**
     * Unread message count, read as a plain int.
     */
    public int noReadMessageCount;


    /**
     * Zero gives "", so no badge text is shown; 3 gives "3".
     */
    public String getNeedPayConsultCount() {
        if (needPayConsultCount == 0) {
            return "";
        } else {
            return String.valueOf(needPayConsultCount);
        }
    }

    /**
     * Same rule as above: zero gives "", otherwise the decimal count, for example 12 gives "12".
     */
    public String getgoingConsultCount() {
        if (goingConsultCount == 0) {
            return "";
        } else {
            return String.valueOf(goingConsultCount);
        }
    }

    /**
     * Same zero-to-empty rule for consultations awaiting evaluation.
     */
    public String getNeedCommentConsultCount() {
        if (needCommentConsultCount == 0) {
            return "";
        } else {
            return String.valueOf(needCommentConsultCount);
        }
    }
}
