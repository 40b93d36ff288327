/*
 * Sends the same four card fields as the bind request, but under the check service name.
 */
package lorrizo.net.req.room;

import modulebase.net.req.MBaseReq;

public class CardRoomFindReq extends MBaseReq {
    public String service = "smarthos.user.commpat.record.check";
    public String cardNo, cardType, commpatId, bookHosId;
}
