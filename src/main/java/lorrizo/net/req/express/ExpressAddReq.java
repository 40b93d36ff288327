/*
 * Request body for creating a shipping record for an invoice, with the patient, receiver contact,
 * address id, invoice type, medical record number and status.
 */
package lorrizo.net.req.express;

import modulebase.net.req.MBaseReq;

public class ExpressAddReq extends MBaseReq {
    public String service= "smarthos.online.shipping.insert";

    public String patId;
    public String invoiceNo;
    public String compatName;
    public String shippingName;//收货人联系人
    public String shippingMobile;//收货人联系电话
    public String invoiceType;
    public String addressId;//收货地址id
    public String medicalRecordNo;
    public String shippingStatus;
}
