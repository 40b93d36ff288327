/*
 * Request body for cancelling an order: a fixed service name plus the order id.
 */
package dranodor.net.manager.nurse;

import modulebase.net.req.MBasePageReq;

public class OrdersCancelReq extends MBasePageReq {

    public String service ="smarthos.nurse.appointment.cancel";
    public String id;

}
