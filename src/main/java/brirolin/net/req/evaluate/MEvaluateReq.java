/*
 * Order evaluation body filled by EvaluateTask and posted through EvaluateApi.
 */
package brirolin.net.req.evaluate;

import modulebase.net.req.MBaseReq;

/**
 * @功能: 评价实体
 */
public class MEvaluateReq extends MBaseReq {
    /**
     * Service name that selects the order-state update on the server.
     */
    public String service = "smarthos.yygh.apiOrderService.updateOrderState";
    /**
     * 订单id
     */
    public String orderId;
    /**
     * 评价状态
     */
    public String orderState;
    /**
     * 评价内容
     */
    public String info;
    /**
     * 医院Id
     */
    public String hosId;
    /**
     * 综合评分
     */
    public String count;
}
