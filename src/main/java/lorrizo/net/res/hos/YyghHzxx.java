/*
 * Patient entry returned in lists by CardFindRes.getList. It holds ids, card and contact fields,
 * plus its own HospitalCard list. Two @JsonIgnore helpers turn the medcardtype and bindingState
 * codes into display text without adding JSON properties.
 */
package lorrizo.net.res.hos;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

import modulebase.net.res.pat.HospitalCard;

@JsonIgnoreProperties(ignoreUnknown = true)
public class YyghHzxx implements Serializable {
    public String patid;
    public String patvisitId;
    public String patname;
    public String hosPatCount;
    public String hosType;
    public String medcardtype;
    public String medcardno;
    public String bindingState;
    public String idcard;//证件号码
    public String mobileno;//手机号
    public String patsex;//性别
    public String hosPatid;//所在医院病人id

    public String yyid;
    public String yymc;
    public String hzid;
    public String zjhm;
    public String kh;

    public List<HospitalCard> list;


    /**
     * Maps medcardtype codes "0" through "4" to labels. Null, empty or any other code, such as
     * "5", returns an empty string.
     */
    @JsonIgnore
    public String getMedCardType() {

        // This check must come before the switch, because a switch on a null String throws
        // NullPointerException.
        if (TextUtils.isEmpty(medcardtype)) {
            return "";
        }
        switch (medcardtype) {
            case "0":
                return "省医保";
            case "1":
                return "市医保";
            case "2":
                return "市民卡";
            case "3":
                return "农保";
            case "4":
                return "就诊卡";
        }
        return "";
    }

    /**
     * Only a bindingState of exactly "1" returns the click-to-bind prompt. Null, empty or any
     * other value, such as "0", returns the unbind label.
     */
    @JsonIgnore
    public String getBindingStateStr() {
        if (TextUtils.isEmpty(bindingState)) {
            return "解绑";
        } else if (TextUtils.equals("1", bindingState)) {
            return "点击绑定";
        } else {
            return "解绑";
        }

    }

}
