/*
 * Request body for listing card types, with yyid as its only parameter besides the fixed service.
 */
package lorrizo.net.req.cards;

import modulebase.net.req.MBaseReq;

public class CardTypesReq extends MBaseReq {

    public String service= "smarthos.yygh.ApiPlatBaseService.selectCardType";

    public String yyid;
}
