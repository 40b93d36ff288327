/*
 * Health examination result request with service preset; hosId and checkCode pick the examination,
 * both null until set.
 */
package mhos.net.req.medical;

import modulebase.net.req.MBasePageReq;

/**
 * describe：体检详情请求
 */

public class MedicalsDetailsReq extends MBasePageReq {
    public String service = "smarthos.yygh.apiQueryHealthExaminationService.selectHealthExaminationResultList";
    public String hosId;
    public String checkCode;
}
