/*
 * Request body for changing a common patient, the one whose id is in commpatId.
 */
package lorrizo.net.req.cards;

import modulebase.net.req.MBaseReq;

public class CardModifyReq extends MBaseReq {

    /**
     * This has no default, so the caller must set the service name before sending.
     */
    public String service;
    public String cid;
    public String captcha;

    public String commpatIdcardType;
    public String commpatIdcard;
    public String commpatName;
    public String commpatGender;
    public String commpatAge;

    public String commpatBirthday;

    public String commpatId;
    public String mobile;
    public String relationship;
    public String areaCode;
}
