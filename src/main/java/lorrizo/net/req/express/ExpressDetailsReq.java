/*
 * Request body for fetching the shipping record of one invoice number.
 */
package lorrizo.net.req.express;

import modulebase.net.req.MBaseReq;

public class ExpressDetailsReq extends MBaseReq {
    public String service= "smarthos.online.shipping.get";

    public String invoiceNo;
}
