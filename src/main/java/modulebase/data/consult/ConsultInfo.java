/*
 * Consult record filled from JSON, with accessors that turn raw codes, counters and times into
 * display text. Several getters write defaults back into their fields, so reading a field directly
 * after one of those calls can give a value the server never sent. Two counters change in place:
 * reduceTime counts down the payment wait, and upDateReplynum uses up one patient reply. Getters
 * marked @JsonIgnore are left out when Jackson serializes the object.
 */
package modulebase.data.consult;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.library.baseui.util.date.DateDiff;
import com.library.baseui.util.date.DateUtil;
import com.library.baseui.util.number.MoneyFormat;
import com.library.baseui.util.number.NumberParser;

import java.io.Serializable;
import java.util.Date;

import modulebase.util.GenderUtils;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultInfo implements Serializable {

    public String id;
    public String creatorId;
    public String handlerId;//医生ID
    public String patId;
    public String deptId;
    public String deptName;
    public Date createTime;
    public String consulterName;
    public String consulterIdcard;
    public String consulterMobile;
    public String consultType;
    public String consultStatus;
    public String consultContent;
    public String consultInfoNo;
    public String consulterAge;
    public String consulterGender;
    public Date lastReplyTime;
    public Date consultTime;
    public Date completeTime;
    public Date payTime;
    public String hopeTime;//期望就诊时间
    public boolean isChoice;//是否是续方单
    public String payStatus;//	支付状态  0待支付  1已支付
    public String replyCount;
    public String channel;//渠道
    public boolean hasAtta;//	有无附件
    public int payWaitSeconds;//	待支付的剩余时间（秒）
    public boolean isTransfer;//	是否转诊
    public String lastReplierId;
    public String illnessName;//	病种
    public String creatorType;//	创建者类型
    public String betweenConsultTime;//	问诊间隔时间
    public String payFee;//	费用（分）
    public String refuseReason;//	拒绝原因
    public String readCount;//	阅读数
    public String praiseCount;//点赞
    public Integer patReplyRemainNumber;//患者回复剩余数
    public String isRead;//是否阅读




    /**
     * Like getReadCount below, this stores "0" in the field when the count is null or empty.
     */
    public String getPraiseCount() {
        if (TextUtils.isEmpty(praiseCount)) {
            praiseCount = "0";
        }
        return praiseCount;
    }

    public String getReadCount() {
        if (TextUtils.isEmpty(readCount)) {
            readCount = "0";
        }
        return readCount;
    }

    @JsonIgnore
    public String getPlanTime() {
        // Joins the date, an optional relative-day tag and the time, so a day difference of 1
        // gives date(明天)time. Differences other than 0, 1 and 2 add no tag.
        Date planTime = consultTime;
        String time = DateUtil.formatDate(planTime, DateUtil.PATTERN_DATE);
        int day = DateDiff.daysBetween(new Date(), planTime);
        String gh = "";
        if (day == 2) {
            gh = "(后天)";
        } else if (day == 1) {
            gh = "(明天)";
        } else if (day == 0) {
            gh = "(今天)";
        }
        return time + gh + DateUtil.formatDate(planTime, DateUtil.PATTERN_TIME);
    }


    public String getConsultStatus() {
        String str = "";
        // consultStatus must not be null, because switching on a null String throws
        // NullPointerException. Codes not listed, such as 5, give an empty string.
        switch (consultStatus) {
            case "-1":
                str = "已取消";
                break;
            case "0":
                str = "待支付";
                break;
            case "1":
                str = "待受理";
                break;
            case "2":
                str = "待处理";
                break;
            case "3":
                str = "进行中";
                break;
            case "4":
                str = "待评价";
                break;
            case "6":
                str = "已评价";
                break;
        }
        return str;
    }

    public String getConsultType() {
        String str = "";
        // Has the same non-null precondition as the status switch. Unlike
        // ChatConsultBean.getConsultType, an unknown code gives an empty string.
        switch (consultType) {
            case "PLATFORMPIC":
                str = "科室咨询";
                break;
            case "ONE2ONEPIC":
                str = "图文咨询";
                break;
            case "VIDEO":
                str = "视频咨询";
                break;
            case "CONTINUATION_CONSULT":
                str = "复诊续方";
                break;

        }
        return str;
    }


    public boolean isDocConsult() {
        return "ONE2ONEPIC".equals(consultType);
   }

    public String getIllnessName() {
        if (illnessName == null) illnessName = "";
        return illnessName;
    }

    public String getGender() {
        return GenderUtils.genderToText(consulterGender);
    }

    /**
     * Only null is replaced, and the replacement is not stored; an empty string is returned
     * unchanged.
     */
    public String getReplyCount() {
        if (replyCount == null) return "0";
        return replyCount;
    }





    /**
     * Passing true overwrites consulterName with the masked form, so every later call returns the
     * masked name whichever flag is passed.
     */
    public String getConsulterName(boolean needPatName) {
        if (needPatName) consulterName= getPatNameHint();
        return consulterName;
    }

    //保留首字，其余以*代替
    private String getPatNameHint() {
        // Keeps the first character and puts * for each later one, so a three-character name
        // becomes its first character followed by **. Null is stored as empty and gives an empty
        // string.
        StringBuffer strResult = new StringBuffer();
        if (consulterName == null) consulterName = "";
        for (int i = 0; i < consulterName.length(); i++) {
            if (i == 0) {
                strResult.append(consulterName.charAt(0));
            } else {
                strResult.append("*");
            }
        }
        return strResult.toString();
    }


    public String get48HowTime() {
        if (createTime == null) return "";
        long timeD = (System.currentTimeMillis() - createTime.getTime()) / (1000 * 60 * 60);
        // Gives the hours left of 48, counting elapsed hours by integer division. A consult
        // created 5.5 hours ago counts as 5 hours, which gives 43小时.
        return (48 - (System.currentTimeMillis() - createTime.getTime()) / (1000 * 60 * 60)) + "小时";
    }

    public int getOverTime() {
        return payWaitSeconds;
    }

    /**
     * Each call removes one second, and a value at or below zero is left unchanged.
     */
    public void reduceTime() {
        if (payWaitSeconds <= 0) return;
        payWaitSeconds--;
    }

    @JsonIgnore
    public int getReplynum() {
        if (patReplyRemainNumber == null) patReplyRemainNumber = 0;
        return patReplyRemainNumber;
    }

    @JsonIgnore
    public void upDateReplynum() {
        // Null, -1 and 0 are left unchanged, so only a positive count goes down, for example from
        // 2 to 1.
        if (patReplyRemainNumber == null || patReplyRemainNumber == -1 || patReplyRemainNumber == 0)
            return;
        patReplyRemainNumber--;
    }


    public String getPayFee() {
        // payFee is in cents, so 1250 becomes 12.5 before formatting; a missing or unparsable
        // value is read as 0.0.
        double daa= NumberParser.parseDouble(payFee, 0.0) / 100;
        return "付款"+ MoneyFormat.format(daa);
    }
    @JsonIgnore
    public int getVoidInTime() {
        // Passes 20 as the fallback for a missing or unparsable betweenConsultTime.
        return NumberParser.parseInt(betweenConsultTime, 20);
    }

}
