/*
 * Request for popular standard departments; it carries only the service name.
 */
package brirolin.net.req.department;

import modulebase.net.req.MBaseReq;

/**
 * @描述 请求热门科室
 * HotDeptReq
 */
public class HotDeptReq extends MBaseReq {

    public String service = "smarthos.system.hot.std.dept.list";

}
