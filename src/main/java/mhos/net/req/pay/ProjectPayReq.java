/*
 * Supplementary project payment request built on PayBean, service preset to ApiHosPayService.pay;
 * patName, patid, patvisitid and ddid add the visit fields.
 */
package mhos.net.req.pay;

import modulebase.data.PayBean;

/**
 * describe：项目补交费用请求实体
 */

public class ProjectPayReq extends PayBean {
    private static final long serialVersionUID = 1L;
    public String service = "smarthos.yygh.ApiHosPayService.pay";
    public String patName;//就诊卡姓名
    public String patid;//病人ID
    public String patvisitid;//病人就诊流水号
    public String ddid;
}
