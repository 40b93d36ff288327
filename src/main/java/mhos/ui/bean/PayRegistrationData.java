/*
 * A serializable bundle of registration payment data: hospital, doctor and order IDs, price and a
 * countdown time.
 */
package mhos.ui.bean;

import java.io.Serializable;

public class PayRegistrationData implements Serializable {
    public String hosId;//医院id
    public String ddid;//医生id
    public String orderId;//订单id
    public boolean isOrderDay=true;
    public String price;//价格
    public long time;//倒计时
}
