/*
 * Extends the payment bean with the order, patient and visit ids, a delivery mode and further
 * flags used when applying to pay.
 */
package evnelia.net.req.payment;

import modulebase.data.PayBean;

public class ApplyPayReq extends PayBean {

    public String isfrying;
    public String orderId;
    public String orderNo;
    public String patid;
    public String patvisitid;
    /**
     * Boxed, so it stays null until set rather than defaulting to 0.
     */
    public Integer postNum; // 配送方式(0:配送药店、1:配送医院)与药品详情接口中的postNum一致
    public String ddid;
}
