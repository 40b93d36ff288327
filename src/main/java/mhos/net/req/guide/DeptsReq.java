/*
 * Department list request for a symptom and hospital: symId and hosId are single values, while
 * detailId holds a list of ids, null unless set.
 */
package mhos.net.req.guide;

import java.util.List;

import modulebase.net.req.MBasePageReq;

/**
 * describe：科室列表
 */

public class DeptsReq extends MBasePageReq {
    private static final long serialVersionUID = 1L;
    public String service = "smarthos.appointment.part.dept";
    public String symId;
    public String hosId;
    public List<String> detailId;
}
