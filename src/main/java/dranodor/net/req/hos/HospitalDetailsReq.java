/*
 * Requests the expanded details of one hospital campus given its bookHosId.
 */
package dranodor.net.req.hos;

import modulebase.net.req.MBaseReq;

/**
 * 院区详情请求参数
 */
public class HospitalDetailsReq extends MBaseReq{
  private static final long serialVersionUID = 1L;
  public String service = "smarthos.system.bookhos.expand";
  public String bookHosId ;//院区id
}
