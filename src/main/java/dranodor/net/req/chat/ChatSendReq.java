/*
 * Parameters for sending one follow message: the target followId, the message type and content,
 * and an optional voice duration.
 */
package dranodor.net.req.chat;

import modulebase.net.req.MBaseReq;

/**
 * desc   :聊天发送
 */
public class ChatSendReq extends MBaseReq {
    public String service="smarthos.follow.message.add";

    public String followId;
    public String msgType;
    public String msgContent;
    //语音长度
    public String duration;
    public String clientStr;
}
