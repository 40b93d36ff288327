/*
 * Logout body; it adds nothing beyond the preset exit service string.
 */
package maccount.net.req.account;

import modulebase.net.req.MBaseReq;

/**
 * 注销已登录用户
 */
public class UserOutLoginReq extends MBaseReq {
    public String service = "smarthos.user.pat.exit";
}
