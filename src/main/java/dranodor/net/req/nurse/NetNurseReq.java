/*
 * Paged request for the home-page nurse list, and it adds no parameters.
 */
package dranodor.net.req.nurse;

import modulebase.net.req.MBasePageReq;

/**
 * desc   :请求首页护工
 */
public class NetNurseReq extends MBasePageReq {
    public String service="smarthos.user.pat.nurse.index";
}
