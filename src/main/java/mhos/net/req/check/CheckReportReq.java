/*
 * Inspection report list request with service preset to selectExamList; the nine comma-declared
 * String fields all start null until set.
 */
package mhos.net.req.check;

import modulebase.net.req.MBaseReq;

/**
 * describe：检验报告请求实体
 */

public class CheckReportReq extends MBaseReq {
    public String service = "smarthos.yygh.apiQueryInspectionService.selectExamList";
    public String orgid, hosid, bdate, edate, idcard, idcardtype, patientid, assayno, medcardno;
}
