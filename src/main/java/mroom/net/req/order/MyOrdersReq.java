package mroom.net.req.order;

import modulebase.net.req.MBasePageReq;

public class MyOrdersReq extends MBasePageReq {
    public String service = "smarthos.yygh.apiOrderService.wlmzOrderList";
    public String hzid;//	编号	患者就诊卡号
    public String id;	//编号	医院患者ID
    /**
     * Order state is sent as the numeric code string from the list in this comment.
     */
    public String orderState;//	枚举	订单状态(1,已完成。2,待支付。3,已取消。4,待放号。5,预约中。6,已停止。7,停诊。）
    public String orderid;	//编号	待支付或停止状态订单支付时传值 订单号
    public String orgid;	//编号	医院号
}
