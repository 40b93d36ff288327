/*
 * Queries standard hospital departments, where deptLevel and both flags default to 0 and false
 * when unset.
 */
package dranodor.net.req.department;

import modulebase.net.req.MBaseReq;

/**
 * desc   :查询医院科室
 */
public class HospitalDeptReq extends MBaseReq {
    public String service="smarthos.system.stddept.list";

    public String subDocType;
    public int deptLevel;
    public boolean hasDept;
    public boolean hasDoc;
}
