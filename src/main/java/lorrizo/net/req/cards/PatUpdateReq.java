/*
 * Request body for changing the user's own patient data: area code, avatar, ID card number and
 * name.
 */
package lorrizo.net.req.cards;

import modulebase.net.req.MBaseReq;

public class PatUpdateReq extends MBaseReq {
    public String service = "smarthos.user.pat.infomation.modify";


    public String areaCode;
    public String patAvatar;
    public String patIdcard;
    public String patName;

}
