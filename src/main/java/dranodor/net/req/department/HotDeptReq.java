/*
 * Requests the hot standard department list and adds no parameters beyond service.
 */
package dranodor.net.req.department;

import modulebase.net.req.MBaseReq;

/**
 * desc   :热门科室列表
 */
public class HotDeptReq extends MBaseReq {
    public String service="smarthos.system.hot.std.dept.list";
}
