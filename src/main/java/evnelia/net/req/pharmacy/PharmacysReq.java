/*
 * Lists pharmacies for an order, filtered by type and near a location.
 */
package evnelia.net.req.pharmacy;

import modulebase.net.req.MBaseReq;

public class PharmacysReq extends MBaseReq {

    public String service = "smarthos.system.pharmacy.list";
    public String orderId;

    public String hosType;  //-- 'HOS' '医院'   'DEF' '药店'
    /**
     * Coordinates are sent as strings, so callers do the number formatting.
     */
    public String latitude;
    public String longitude;
}
