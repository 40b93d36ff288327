/*
 * A serializable bundle of the hospital, patient, order type, price and pay key for a payment
 * order.
 */
package mhos.ui.bean;

import java.io.Serializable;

public class PayExamineData implements Serializable {
    public String hosId;
    public String patId;
    public String patCardId;
    public String patName;
    public String type;//订单类型（1,门诊缴费,2住院缴费,3体检缴费,4门诊缴费详情,5停车缴费）
    public String hosPatid;
    public double price;
    public String payKey;
}
