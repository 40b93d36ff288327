/*
 * Paged order list request that inherits paging from MBasePageReq and adds consultId.
 */
package mmine.net.req.pay;

import modulebase.net.req.MBasePageReq;

public class PayRecordReq extends MBasePageReq {
    public String consultId;
    public String service= "smarthos.trade.order.list";
}
