/*
 * Requests the building list of one hospital campus, which is identified by bookHosId.
 */
package dranodor.net.req.hos;

import modulebase.net.req.MBaseReq;

/**
 * 院区楼栋信息请求参数
 */
public class HospitalBlockReq extends MBaseReq {
  private static final long serialVersionUID = 1L;
  public String service = "smarthos.system.bookhos.building.list";
  /**
   * 院区id
   */
  public String bookHosId;


}
