/*
 * Symptom detail request for a body part: hosId, partId and symId are all Strings here, unlike the
 * Long partId in SymptomReq.
 */
package mhos.net.req.guide;

import modulebase.net.req.MBasePageReq;

/**
 * describe：部位症状详情
 */

public class SymptommapDetailsReq extends MBasePageReq {
    private static final long serialVersionUID = 1L;
    public String service = "smarthos.appointment.part.symptom.detail";
    public String hosId;
    public String partId;
    public String symId;
}
