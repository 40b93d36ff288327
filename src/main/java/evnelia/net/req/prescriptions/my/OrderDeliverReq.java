/*
 * Asks for courier delivery of one prescription order, carrying the decoction choice, fee, courier
 * company, area, address and contact details.
 */
package evnelia.net.req.prescriptions.my;

import modulebase.net.req.MBaseReq;

// 续方邮寄该接口
public class OrderDeliverReq extends MBaseReq {
    public String service = "smarthos.recipe.order.deliver";
    /**
     * Primitive, so a request that never sets it sends false.
     */
    public boolean decocting; // 是否代煎
    public String logisticsPrice; // 快递费(根据前一个查询快递费的接口取得,返回统一不传)
    public String logistics; // 物流公司3001
    public String areaCode; // 区域code,后台自取
    public String address; // 快递地址
    public String mobile; // 手机号
    public String name; // 快递名称
    public String orderId; // 处方订单主键
}
