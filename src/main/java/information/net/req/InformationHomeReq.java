/*
 * Request body for the ad settings list: its service name plus the userType and adLayout filters.
 */
package information.net.req;

import modulebase.net.req.MBaseReq;

/**
 * 首页广告设置查询请求参数
 */
public class InformationHomeReq extends MBaseReq {

    public String userType;//用户类型
    public String adLayout;
    public String service = "smarthos.system.adsetting.list";

}
