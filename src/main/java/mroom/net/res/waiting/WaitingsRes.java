/*
 * Holds one waiting record; unknown JSON fields are ignored during deserialisation, and the getter
 * turns the raw status code into display text.
 */
package mroom.net.res.waiting;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import modulebase.net.res.MBaseResult;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WaitingsRes extends MBaseResult {
    public String id;//候诊记录ID
    public String module;
    public String compatId;
    public String compatName;//就诊人姓名
    public String patAvatar;//就诊人头像
    public String patGender;//就诊人性别
    public String patId;//就诊人ID
    public String waitingStatus;//候诊状态 WAITING WAITING_INTOVIDEO INTOVIDEO
    public String outpatientNo;//门诊流水号

    //候诊状态的显示文字
    public String getWaitingStatus() {
        // A null or empty status gives empty text, which also keeps the switch from receiving
        // null.
        if (TextUtils.isEmpty(waitingStatus)) return "";
        switch (waitingStatus){
            case "WAITING":
                // Plain WAITING has no label, so it shows as empty text.
                return "";
            case "WAITING_INTOVIDEO":
                return "已进入视频等待";
            case "INTOVIDEO":
                return "就诊中";
        }
        // Any status not listed above also gives empty text.
        return "";
    }
}
