/*
 * Body for editing the patient's profile. Service defaults to the modify call, and every field is
 * a String, including age and birthday.
 */
package maccount.net.req.account;

import modulebase.net.req.MBaseReq;

public class MAccountPatPatInfoUpdateReq extends MBaseReq {
    public String service = "smarthos.user.pat.infomation.modify";

    public String patAvatar;
    public String patName;
    public String patAge;
    public String gender;
    public String patIdcardType;
    public String patIdcard;
    public String patBirthday;

    public String areaCode;
}
