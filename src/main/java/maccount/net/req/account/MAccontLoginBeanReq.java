/*
 * Login body. Unlike most sibling requests it has no default service, so the caller must set one.
 */
package maccount.net.req.account;

import modulebase.net.req.MBaseReq;

public class MAccontLoginBeanReq extends MBaseReq {
    public String service;
    public String patMobile;
    public String patPassword;
    public String captcha;
    public String cid;
    public String deviceId;
}
