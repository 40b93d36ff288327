/*
 * Request body for adding a common patient: captcha, ID card type and number, name, gender, age
 * and birthday, all as strings.
 */
package lorrizo.net.req.cards;

import modulebase.net.req.MBaseReq;

public class CardAddReq extends MBaseReq {

    public String service="smarthos.user.commpat.add";
    public String cid;
    public String captcha;

    public String commpatIdcardType;
    public String commpatIdcard;
    public String commpatName;
    public String commpatGender;
    public String commpatAge;

    public String commpatBirthday;

}
