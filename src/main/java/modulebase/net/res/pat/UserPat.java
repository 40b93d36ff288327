/*
 * User account profile from JSON with a linked IllPatRes archive. The mobile and ID-card setters
 * copy each value into patRecord only when patRecord is already set, so setPatRes must run first
 * for the copy to happen. The remaining getters mask the ID card, phone and name, or build small
 * string arrays of gender, age and area for display.
 */
package modulebase.net.res.pat;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 用户档案
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserPat implements Serializable {

    public String id;
    public String patNickname;
    public String patAvatar;
    public String patAge;
    public String patGender;
    public String channel;
    public String patName;
    @JsonIgnore
    public String loginTime;
    @JsonIgnore
    public String patCardType;
    public String patStatus;
    public String areaCode;
    @JsonIgnore
    public IllPatRes patRecord;

    @JsonIgnore
    public String getPatIdcard(){
        if(TextUtils.isEmpty(patIdcard))return "";
        return patIdcard;
    }

    @JsonIgnore
    public String patMobile;

    public void setPatMobile(String patMobile){
        this.patMobile=patMobile;
        if(patRecord!=null){
            patRecord.commpatMobile=patMobile;
        }
    }



    @JsonIgnore
    public String patIdcard;

    public void setPatIdcard(String patIdcard){
        this.patIdcard=patIdcard;
        if(patRecord!=null){
            patRecord.commpatIdcard=patIdcard;
        }
    }

    public void setPatRes(IllPatRes patRecord) {
        // A null argument is swapped for an empty IllPatRes, so patRecord is non-null after this
        // call.
        if (patRecord == null) patRecord = new IllPatRes();
        this.patRecord = patRecord;
    }

    @JsonIgnoreProperties
    public String getPatMobile(){
        if(TextUtils.isEmpty(patMobile))return "";
        return patMobile;
    }

    @JsonIgnoreProperties
    public String[] getUserInfo() {
        String[] strings = new String[2];
        if (TextUtils.isEmpty(patIdcard)) return new String[]{"", ""};
        // Reached only with a non-empty patIdcard, and it reads patRecord without a check, so
        // patRecord must be set by then.
        strings[0] = patRecord.getPatGender();
        strings[1] = patRecord.getPatAge() + "岁";
        return strings;
    }


    @JsonIgnoreProperties
    public String getHintCard() {
        if (TextUtils.isEmpty(patIdcard)) return "缺失";
        int length = patIdcard.length();
        String first = "";
        if (length > 3) {
            first = patIdcard.substring(0, 3);
        }
        String last = "";
        if (length > 7) {
            last = patIdcard.substring(length - 4, length);
        }
        // Keeps the first three and last four characters and inserts length minus ten stars. An
        // 18-character number gives 3 + 8 + 4 = 15 characters, and at 10 or fewer characters no
        // stars are added.
        for (int i = 0; i < (length - 10); i++) {
            first += "*";
        }
        return first + last;
    }

    @JsonIgnoreProperties
    public String getHintPhone() {
        // An empty value returns patMobile itself, whether null or "". An 11-digit number gives
        // the first three digits, five stars and the last three, 11 characters in all.
        if (TextUtils.isEmpty(patMobile)) return patMobile;
        int length = patMobile.length();
        String first = "";
        if (length > 3) {
            first = patMobile.substring(0, 3);
        }
        String last = "";
        if (length > 6) {
            last = patMobile.substring(length - 3, length);
        }
        for (int i = 0; i < (length - 6); i++) {
            first += "*";
        }
        return first + last;
    }


    @JsonIgnore
    public String[] getData() {
        // A missing gender or ID card gives three empty strings. Otherwise the result is the
        // gender label, then the age with its suffix and the area name from patRecord, or two
        // blanks when patRecord is null.
        if (TextUtils.isEmpty(patGender) || TextUtils.isEmpty(getPatIdcard()))
            return new String[]{"", "", ""};
        String[] string = new String[3];
        String sex = "未知";
        if ("M".equals(patGender)) {
            sex = "男";
        }
        if ("F".equals(patGender)) {
            sex = "女";
        }
        string[0] = sex;
        if (patRecord == null) {
            string[1] = "";
            string[2] = "";
        } else {
            string[1] = patRecord.commpatAge + "岁";
            string[2] = patRecord.areaName;
        }
        return string;
    }

    @JsonIgnore
    public String getPatNameHint() {
        StringBuffer buffer = new StringBuffer();
        // A null name is stored as "", and every character after the first becomes a star, so
        // "ABC" gives "A**".
        if (patName == null) patName = "";
        for (int i = 0; i < patName.length(); i++) {
            if (i == 0) {
                buffer.append(patName.charAt(0));
            } else {
                buffer.append("*");
            }
        }
        return buffer.toString();
    }

    @JsonIgnore
    public String getPatName(boolean isHide) {
        // Hiding returns the masked name; patName keeps the full one.
        if (isHide) return getPatNameHint();
        return patName;
    }
}
