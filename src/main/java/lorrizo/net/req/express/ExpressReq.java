/*
 * Request body for listing shipping records, filtered by shippingStatus.
 */
package lorrizo.net.req.express;

import modulebase.net.req.MBaseReq;

public class ExpressReq extends MBaseReq {

    public String service= "smarthos.online.shipping.list";

    public String shippingStatus;
}
