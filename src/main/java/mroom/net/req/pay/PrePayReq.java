/*
 * Request body for pre-payment info. Unlike most requests here, service has no default, so the
 * caller sets it before sending.
 */
package mroom.net.req.pay;

import modulebase.net.req.MBaseReq;

/**
 * @描述 获取预支付信息
 **/
public class PrePayReq extends MBaseReq {
    public String service,orgid,numid;
    public String patid;
    public String jzkh;
    public String patvisitid;
    public String patnumid;
    public String isWlmz;
    public String patschid;
    public String orderid;
}
