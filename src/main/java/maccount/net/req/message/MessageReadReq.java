/*
 * Single-read body. It declares no service of its own, so MessageReadOneRequest sets one.
 */
package maccount.net.req.message;

import modulebase.net.req.MBaseReq;

public class MessageReadReq extends MBaseReq {

    /**
     * 将消息标为已读传递messageId
     */
    public String messageId;

}
