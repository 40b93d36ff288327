/*
 * Standard-department list request; deptLevel starts at 0 and both flags at false unless set.
 */
package mhos.net.req.registered;

import modulebase.net.req.MBaseReq;

public class HospitalDeptReq extends MBaseReq {
    public String service = "smarthos.system.stddept.list";

    public int deptLevel;

    public boolean hasDept;

    public boolean hasDoc;

}
