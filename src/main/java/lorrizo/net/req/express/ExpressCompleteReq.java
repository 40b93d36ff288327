/*
 * Request body for confirming the shipping record whose id is given.
 */
package lorrizo.net.req.express;

import modulebase.net.req.MBaseReq;

public class ExpressCompleteReq extends MBaseReq {
    public String service= "smarthos.online.shipping.confirm";

    public String id;
}
