/*
 * Request parameters for listing the floors of one building, selected by buildingId.
 */
package dranodor.net.req.hos;

import modulebase.net.req.MBaseReq;

/**
 * 楼栋楼层信息请求参数
 */
public class HospitalFloor extends MBaseReq{
  private static final long serialVersionUID = 1L;
  public String service = "smarthos.system.bookbuilding.floor.list";
  //楼栋id
  public String buildingId;
}
