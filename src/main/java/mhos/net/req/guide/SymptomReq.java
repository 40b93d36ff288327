/*
 * Symptom list request for a body part: age and gender are Strings while partId is a boxed Long,
 * so it may stay null.
 */
package mhos.net.req.guide;

import modulebase.net.req.MBasePageReq;

/**
 * describe：症状列表
 */

public class SymptomReq extends MBasePageReq {
    private static final long serialVersionUID = 1L;
    public String service = "smarthos.appointment.part.symptom";
    public String age;
    public String gender;
    public Long partId;
}
