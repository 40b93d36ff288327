/*
 * Requests the campus hospital list for the city given in cityid.
 */
package dranodor.net.req.hos;

import modulebase.net.req.MBaseReq;

public class HospitalReq extends MBaseReq{
  private static final long serialVersionUID = 1L;
  public String service = "smarthos.yygh.ApiPlatBaseService.areaHosList";
  public String cityid;
}
