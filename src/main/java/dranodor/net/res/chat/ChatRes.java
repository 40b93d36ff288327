/*
 * Chat history result read by Jackson, which ignores unknown fields, on top of the base result's
 * shared fields.
 */
package dranodor.net.res.chat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import modulebase.net.res.MBaseResult;

/**
 * 聊天记录: a page of messages (list) and the conversation's doctor and follow (obj)
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ChatRes extends MBaseResult {

    public List<FollowMessage> list;
    public ChatOtherRes obj;
}
