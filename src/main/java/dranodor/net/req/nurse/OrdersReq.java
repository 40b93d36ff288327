/*
 * Paged list of nurse appointment orders filtered by statusList, which starts as an empty,
 * non-null list.
 */
package dranodor.net.req.nurse;

import java.util.ArrayList;

import modulebase.net.req.MBasePageReq;

/**
 * desc   :护工订单列表
 */
public class OrdersReq extends MBasePageReq {
    public String service="smarthos.nurse.appointment.order.list";

    public ArrayList<String> statusList=new ArrayList<>();
}
