/*
 * Body for changing the bound phone number. It holds the patMobile value and a captcha/cid pair,
 * plus a second pair named newCaptcha and newCid.
 */
package maccount.net.req.account;

import modulebase.net.req.MBaseReq;

/**
 * 更换绑定手机号
 */
public class PhoneBindingReq extends MBaseReq {

    public String service = "smarthos.user.pat.mobile.modify";

    public String patMobile;
    /**
     * 字符串	验证码
     */
    public String captcha;

    public String cid;

    public String newCaptcha;

    public String newCid;

}
