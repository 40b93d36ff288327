/*
 * Request body for one prescription's details, looked up by invID and orgid.
 */
package mroom.net.req.prescription;

import modulebase.net.req.MBaseReq;

/**
 * @描述  根据处方id查询处方详情
 **/
public class PrescriptionsDetailsReq extends MBaseReq {

    public String service = "smarthos.yygh.ApiInvoiceService.detail";
    public String invID;
    public String orgid;

}
