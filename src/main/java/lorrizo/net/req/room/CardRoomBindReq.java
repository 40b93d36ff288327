/*
 * Request for the card bind operation. The service string is preset, so every instance sends it
 * unless reassigned.
 */
package lorrizo.net.req.room;

import modulebase.net.req.MBaseReq;

public class CardRoomBindReq extends MBaseReq {
    public String service = "smarthos.user.commpat.record.bind";
    public String cardNo, cardType, commpatId, bookHosId;
}
