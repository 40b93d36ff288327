/*
 * Outpatient price request; service is preset and bookHosId is left for the caller.
 */
package mhos.net.req.room;

import modulebase.net.req.MBaseReq;

public class OutpatientPriceReq extends MBaseReq {
    public String service = "smarthos.online.outpatient.price";

    public String bookHosId;

}
