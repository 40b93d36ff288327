/*
 * Request body for the area hospital list call; hosId defaults to the same fixed id that the room
 * requests set as bookHosId.
 */
package lorrizo.net.req.hos;

import modulebase.net.req.MBaseReq;

public class CardHospitalReq extends MBaseReq {

    private static final long serialVersionUID = 1L;

    public String service= "smarthos.yygh.ApiPlatBaseService.areaHosList";

    public String hosId="087202";

    public String hzid;
    public String patvisitId;

}
