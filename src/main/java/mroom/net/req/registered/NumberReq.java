package mroom.net.req.registered;

import modulebase.net.req.MBaseReq;

/**
 * @描述 拿号code
 **/
public class NumberReq extends MBaseReq {
    public String service = "smarthos.yygh.apiQueryNumberService.selectNum";
    public String hosid;		//必填	平台医院ID
    public String schid;		//必填	对应排班ID
    public String ampm;		//必填	上下午
    /**
     * Every field here is required; sfSsPb takes "0" or "1".
     */
    public String sfSsPb;		//必填	是否专家号（0-否，1-是）
}
