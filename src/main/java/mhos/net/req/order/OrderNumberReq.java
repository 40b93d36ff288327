/*
 * Order list request; hosId is preset to a fixed code, while hzid, id, idcard, orderState,
 * orderid, orgid, patid and schtype start null.
 */
package mhos.net.req.order;

import modulebase.net.req.MBasePageReq;

/**
 * describe：订单列表
 */

public class OrderNumberReq extends MBasePageReq {
    public String hzid;
    public String id;
    public String idcard;
    public String orderState;//订单状态
    public String hosId = "087202";
    public String orderid;
    public String orgid;//机构编号
    public String patid;//病人ID
    public String schtype;
}
