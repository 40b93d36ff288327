/*
 * Body-part list request with service preset; sex and partSex are separate String fields, both
 * null until set.
 */
package mhos.net.req.guide;

import modulebase.net.req.MBasePageReq;

/**
 * describe：部位列表
 */

public class PartReq extends MBasePageReq {
    private static final long serialVersionUID = 1L;
    public String service = "smarthos.appointment.part.list";
    public String sex;
    public String partSex;
}
