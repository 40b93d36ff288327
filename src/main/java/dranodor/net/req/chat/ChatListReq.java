/*
 * Paged request for the message details of one follow conversation, keyed by followId.
 */
package dranodor.net.req.chat;

import modulebase.net.req.MBasePageReq;

/**
 * desc   :聊天列表
 */
public class ChatListReq extends MBasePageReq {
    public String service="smarthos.follow.message.detail.list";

    public String followId;
}
