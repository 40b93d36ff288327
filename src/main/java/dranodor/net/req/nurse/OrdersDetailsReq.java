/*
 * Requests the details of one nurse appointment order by its id, although it extends the paged
 * base.
 */
package dranodor.net.req.nurse;

import modulebase.net.req.MBasePageReq;

/**
 * desc   :订单详情
 */
public class OrdersDetailsReq extends MBasePageReq {
    public String service="smarthos.nurse.appointment.order.detail";

    public String id;

}
