/*
 * Health examination record list request with service preset; dateType, ID card with its type,
 * checkcode, hosId and hosPatId all start null until set.
 */
package mhos.net.req.medical;

import modulebase.net.req.MBasePageReq;

/**
 * describe：体检请求
 */

public class MedicalsReq extends MBasePageReq {
    public String service = "smarthos.yygh.apiQueryHealthExaminationService.selectHealthExaminationRecordList";
    public String dateType;
    public String idcard;
    public String idcardtype;
    public String checkcode;
    public String hosId;
    public String hosPatId;
}
