/*
 * Requests the latest messages and carries only its preset service value and inherited fields.
 */
package dranodor.net.req.chat;

import modulebase.net.req.MBaseReq;

/**
 * desc   :最新聊天记录
 */
public class LastChatReq extends MBaseReq {
    public String service="smarthos.follow.message.last.list";
}
