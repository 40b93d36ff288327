/*
 * Registration body with the register service preset. It carries both password and patPassword,
 * and both the captcha and cid fields; nothing in this class fills any of them.
 */
package maccount.net.req.account;

import modulebase.net.req.MBaseReq;

public class MAccountRegisterReq extends MBaseReq {
    public String service = "smarthos.user.pat.register";

    public String openid;
    public String phone;
    public String captcha;
    public String password;
    public String cid;
    public String patName;
    public String patAge;
    public String gender;
    public String patIdcardType;
    public String patIdcard;
    public String patBirthday;

    public String patPassword;

    //手机的唯一识别
    public String deviceId;
}
