/*
 * Clinic pay pre-settlement request; besides org and patient ids it carries list, a List of
 * DrugDetails items, which stays null until assigned.
 */
package mhos.net.req.pay;

import java.util.List;

import mhos.ui.bean.DrugDetails;

import modulebase.net.req.MBasePageReq;

/**
 * describe：结算
 */

public class ProjectPayAccountReq extends MBasePageReq {
    private static final long serialVersionUID = 1L;
    public String service = "smarthos.yygh.ApiHosPayService.clinicPayPreSettlement";
    public String identificationNumbers;
    public String orgid;
    public String hosPatid;
    public List<DrugDetails> list;
}
