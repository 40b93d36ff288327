/*
 * Home page request body, scoped to the hospital given in appHosId.
 */
package mroom.net.req.home;

import modulebase.net.req.MBaseReq;

/**
 * @描述 主页请求
 **/
public class HomeReq extends MBaseReq{
    public String service = "smarthos.user.pat.index";
    public String appHosId;
}
