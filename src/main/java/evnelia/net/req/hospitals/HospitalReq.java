/*
 * Lists the hospitals in an area, selected by city id, under a fixed service name.
 */
package evnelia.net.req.hospitals;

import modulebase.net.req.MBaseReq;

public class HospitalReq extends MBaseReq {
    private static final long serialVersionUID = 1L;

    public String service = "smarthos.yygh.ApiPlatBaseService.areaHosList";
    public String cityid;

}
