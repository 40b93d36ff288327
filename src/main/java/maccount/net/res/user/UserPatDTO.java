/*
 * Holds one patient record parsed from JSON, ignoring unknown properties, with a public patient
 * part, a common view and a private part; setPatIdCard copies private ID card and mobile onto the
 * public part.
 */
package maccount.net.res.user;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import modulebase.net.res.pat.IllPatRes;
import modulebase.net.res.pat.UserPat;

/**
 * 用户就诊人总的DTO
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserPatDTO implements Serializable {

    public UserPat pat;
    public IllPatRes userCommonPatVo;
    public UserPatPrivate patPrivate;

    public String getPatId(){
        // Returns an empty string instead of null when no patient is loaded.
        if (pat == null) return "";
        return pat.id;
    }
    public void setPatIdCard(){
        // Needs both parts; a field is overwritten only when its private value is non-empty.
        if (patPrivate == null || pat == null) return;
        if (!TextUtils.isEmpty(patPrivate.patIdcard)){
            pat.patIdcard=patPrivate.patIdcard;
        }
        if (!TextUtils.isEmpty(patPrivate.patMobile)){
            pat.patMobile=patPrivate.patMobile;
        }
    }
}
