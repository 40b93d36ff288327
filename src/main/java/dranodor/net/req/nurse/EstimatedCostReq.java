/*
 * Asks for the estimated fee of a nurse service, given the nurse, the service and the patient
 * address.
 */
package dranodor.net.req.nurse;

import modulebase.net.req.MBaseReq;

/**
 * desc   :预估费用
 */
public class EstimatedCostReq extends MBaseReq {
    public String service="smarthos.nurse.appointment.fee";

    /**(护士端)护士信息id*/
    public String docId;
    /**服务id*/
    public String serveId;

    /**患者地址信息id*/
    public String addressId;
}
