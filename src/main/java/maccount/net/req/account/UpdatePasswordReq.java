/*
 * Password-reset body with its service preset; the caller fills the captcha, cid and new password.
 */
package maccount.net.req.account;

import modulebase.net.req.MBaseReq;

public class UpdatePasswordReq extends MBaseReq {
    public String service = "smarthos.user.pat.passowrd.reset";
    public String captcha;
    public String cid;
    public String patPassword;
}
