/*
 * Carries a patient's private details, such as ID card, birthday, mobile and password, as a
 * serializable JSON object that ignores unknown properties.
 */
package maccount.net.res.user;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * 就诊人私密信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserPatPrivate implements Serializable {
    public String  patIdcard;
    public Date    patBirthday;
    public String  wechatOpenid;
    public String  patMobile; //就诊人手机号码
    public String  patPassword;
    public Boolean wechatSubscribe;
    public String patIdcardType;
}
