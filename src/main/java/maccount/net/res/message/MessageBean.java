/*
 * One message-box entry parsed from JSON, with unknown fields ignored; it extends MBaseResult.
 */
package maccount.net.res.message;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

import modulebase.net.res.MBaseResult;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessageBean extends MBaseResult {

    public String id;
    public String userId;
    public String userType;
    public String messageBody;
    public String messageTitle;
    public String messageJson;

    /**
     * A primitive boolean, so a message parsed without this field counts as unread (false).
     */
    public boolean isread;
    public Date   createTime, readTime;
    public String picUrl;
    /**
     * An int, so an absent value parses as 0.
     */
    public int countUnread;
}
