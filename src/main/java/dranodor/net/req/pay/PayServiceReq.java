/*
 * Nurse appointment order payment: PayBean plus a service name, an id and a type.
 */
package dranodor.net.req.pay;

import modulebase.data.PayBean;

public class PayServiceReq extends PayBean {

    public String service = "smarthos.nurse.appointment.order.pay";
    public String id;
    public String biZType;
}
