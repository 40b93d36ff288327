/*
 * Pre-order request body. service has no default, and isWlmz is fixed at 0.
 */
package mroom.net.req.registered;

import modulebase.net.req.MBaseReq;

/**
 * @描述 预下单code
 **/
public class OrderReq extends MBaseReq {
    public String isWlmz = "0";		//固定传0
    public String orgid,patid,patnumid,jzkh,patvisitid,service,numid;
}
