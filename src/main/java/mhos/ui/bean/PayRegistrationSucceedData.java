/*
 * Holds the hospital ID, record id, order ID and password of a registration order.
 */
package mhos.ui.bean;

import java.io.Serializable;

public class PayRegistrationSucceedData implements Serializable {
    public String hosId;//医院id
    public String id;//id
    public String orderId;//订单id
    public String pwd;//密码
}
