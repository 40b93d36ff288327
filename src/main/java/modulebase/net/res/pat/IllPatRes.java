/*
 * Patient archive read from JSON, with per-hospital records kept in userCommonPatRecords and
 * display getters for binding state, ID, age, gender and card types. updatePatRecord,
 * onPatRecordUnbound and getCommonPatRecord all search that list by bookHosId and act on the first
 * match; the first two create the list when it is null, while the lookup returns null instead. The
 * bound-hospital count is the string hosPatCount, which getILlNumberInfo and isBindRecord parse
 * with NumberParser.
 */
package modulebase.net.res.pat;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.library.baseui.util.number.NumberParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import modulebase.util.GenderUtils;

/**
 * 病人档案
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IllPatRes implements Serializable {


    public String modifierType;
    public String patId;
    public Date modifyTime;
    public Date commpatBirthday;

    public String medcardtype;


    public String commpatMobile;
    public Date createTime;
    public String creatorId;
    public String id;
    public String modifierId;
    public String recordNumber;
    public String creatorType;
    public String commpatName;//病人姓名
    public String commpatIdcard;
    public String commpatIdcardType;
    public String commpatAgeDesc;//病人年龄描述
    public String commpatAge;//病人年龄
    public String commpatGender;//病人性别
    public String areaCode;
    public String hosPatCount;
    public boolean self;
    public String relationship;
    public String areaName;
    public boolean authStatus;

    public List<UserCommonPatRecord> userCommonPatRecords;

    public List<HospitalCard> hospitalCardList;

    @JsonIgnore
    public void updatePatRecord(UserCommonPatRecord bean) {
        String bookHosId = bean.bookHosId;
        boolean hasRecord = false;
        if (userCommonPatRecords == null) {
            userCommonPatRecords = new ArrayList<>();
        }
        for (int i = 0; i < userCommonPatRecords.size(); i++) {
            UserCommonPatRecord userCommonPatRecord = userCommonPatRecords.get(i);
            if (bookHosId.equals(userCommonPatRecord.bookHosId)) {
                userCommonPatRecords.set(i, bean);
                hasRecord = true;
                break;
            }
        }
        if (!hasRecord) userCommonPatRecords.add(bean);
    }

    @JsonIgnore
    public void onPatRecordUnbound(String bookHosId) {
        if (userCommonPatRecords == null) {
            userCommonPatRecords = new ArrayList<>();
        }
        for (int i = 0; i < userCommonPatRecords.size(); i++) {
            UserCommonPatRecord userCommonPatRecord = userCommonPatRecords.get(i);
            if (bookHosId.equals(userCommonPatRecord.bookHosId)) {
                userCommonPatRecords.remove(i);
                break;
            }
        }
    }


    public String getILlNumberInfo() {
        String hint = "";
        // For "3" the last check wins and gives the bound text with 3 hospitals and a leading
        // space. "0" gives the not-bound text, and a negative count keeps the plain bound text
        // from the first check.
        if (TextUtils.isEmpty(hosPatCount)) return "暂未绑定病案号";
        if (NumberParser.parseInt(hosPatCount) != 0) hint = "已绑定";
        if (NumberParser.parseInt(hosPatCount) == 0) hint = "暂未绑定病案号";
        if (NumberParser.parseInt(hosPatCount) > 0) hint = " 已绑定" + hosPatCount + "家医院";
        return hint;
    }

    public String getHosName(String bookHosId) {
        UserCommonPatRecord record = getCommonPatRecord(bookHosId);
        // No matching record gives "", while a match returns its bookHosName as is, which may be
        // null.
        if (record != null) return record.bookHosName;
        return "";
    }

    public String getCompatRecordNumber(){
        if(TextUtils.isEmpty(recordNumber)){
            return "";
        }else{
            return recordNumber;
        }
    }

    @JsonIgnore
    public String getPatRecordNumber() {
        // An empty number yields the not-bound placeholder here, whereas getCompatRecordNumber
        // returns "" for the same case.
        if (TextUtils.isEmpty(recordNumber)) return "暂未绑定";
        return recordNumber;
    }

    @JsonIgnore
    public String getPatIdCard() {
        if (TextUtils.isEmpty(commpatIdcard)) return "";
        return commpatIdcard;
    }


    @JsonIgnore
    public UserCommonPatRecord getCommonPatRecord(String bookHosId) {
        // A null list returns null without touching bookHosId; otherwise bookHosId must be
        // non-null.
        if (userCommonPatRecords == null) return null;
        UserCommonPatRecord bean = null;
        for (int i = 0; i < userCommonPatRecords.size(); i++) {
            UserCommonPatRecord userCommonPatRecord = userCommonPatRecords.get(i);
            if (bookHosId.equals(userCommonPatRecord.bookHosId)) {
                bean = userCommonPatRecord;
                break;
            }
        }
        return bean;
    }

    @JsonIgnore
    public boolean isBindRecord() {
        if (TextUtils.isEmpty(hosPatCount)) return false;
        boolean isBind = false;
        // Any nonzero parsed count counts as bound, negative ones included; an empty or null count
        // is unbound.
        if (NumberParser.parseInt(hosPatCount) != 0) isBind = true;
        return isBind;
    }


    public String getPatAge() {
        if (TextUtils.isEmpty(commpatAge)) return "0";
        return commpatAge;
    }

    public String getPatGender() {
        return GenderUtils.genderToText(commpatGender);
    }

    //证件类型
    @JsonIgnore
    public String getCertType() {
        // Both the type and the number must be non-empty, or the none text is returned. Known
        // codes map to labels, and unknown codes give the unknown text.
        if (TextUtils.isEmpty(commpatIdcardType) || TextUtils.isEmpty(commpatIdcard)) return "暂无";
        String certType = "未知";
        switch (commpatIdcardType) {
            case "CN":
                return "大陆身份证";
            case "HK":
                return "香港通行证";
            case "TW":
                return "台湾通行证";
            case "PASSPORT":
                return "护照";
            case "OTHER":
                return "其他";
        }
        return certType;
    }


    //证件 就诊卡类型 0：省医保 1:市医保 2:市民卡 3：农保 4：就诊卡
    @JsonIgnore
    public String getMedCardType() {
        // Uses the same codes as HospitalCard's card type, but an unknown code gives "" here
        // rather than the card label.
        if (TextUtils.isEmpty(medcardtype)) return "";
        String certType = "";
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
        return certType;
    }


    //HIS添加患者时的证件类型
    @JsonIgnore
    public String getHisCardType() {
        String hisCardType = "3";
        // A null commpatIdcardType keeps the default, since a switch on a null String is not allowed.
        // Only "CN" maps to "0"; every other type stays "3".
        if (commpatIdcardType == null) return hisCardType;
        switch (commpatIdcardType) {
            case "CN":
                hisCardType = "0";
                break;
            case "HK":
            case "TW":
            case "PASSPORT":
                hisCardType = "3";
                break;
        }
        return hisCardType;
    }
}
