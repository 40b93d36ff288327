/*
 * Carries a captcha reply parsed from JSON: its id, image string and code value, with unknown keys
 * skipped.
 */
package modulebase.net.res.code;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CaptchaVo implements Serializable {

    public String cid;  //验证码id
    public String imgStr;   //图片
    public String value;    //验证码
}
