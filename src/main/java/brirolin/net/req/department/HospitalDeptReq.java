/*
 * Request for the standard department list, with level, sub-department, expert and sub-type
 * options.
 */
package brirolin.net.req.department;

import modulebase.net.req.MBaseReq;

/**
 * @描述 请求标准科室列表
 * HospitalDeptReq
 */
public class HospitalDeptReq extends MBaseReq {

    /**
     * Service name the server uses to route this request.
     */
    public String service = "smarthos.system.stddept.list";
    /**
     * 科室等级
     */
    public int deptLevel;
    /**
     * 是否包含子科室
     */
    public boolean hasDept;
    /**
     * 是否包含专家
     */
    public boolean hasDoc;
    /**
     * 二级子科室分类
     */
    public String subDocType;

}
