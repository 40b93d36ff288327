/*
 * Doctor profile read from JSON, with unknown keys skipped. Its getters turn raw fields into
 * display text: fixed labels for gender, staff type, score and review count; "0" defaults for the
 * fan, serve and patient counts; a money-formatted fee; and a prescription flag. Getters marked
 * @JsonIgnore are left out when Jackson writes the object.
 */
package modulebase.net.res.doc;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.library.baseui.util.number.NumberParser;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import modulebase.util.MoneyFormatter;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocRes implements Serializable {
    public String docScoure;//得分
    public String docDegree;//学历
    public String docCardPic;//医生胸牌
    public String outpatientTime;//门诊时间
    public String averageReplyTime;//平均回复时间
    public String bookDeptId;
    public String bookHosId;
    public String deptName;
    public String docGender;//性别
    public String docResume;//简介
    public String creatorId;
    public String hosId;
    public String docSkill;//擅长
    public List<UserDocServe> userDocServes;
    public String commentNum;

    public String docStatus;
    public String docId;
    public String deptId;
    public String docName;
    public String docType;
    public Date createTime;
    public String docTitle;//职称名称
    public String id;
    public String hosName;

    public String teamId;
    public int consultCanReplyNumber;
    public int continuationCanReplyNumber;//随访咨询可回复数
    public String bookHosName;
    public String bookDocId;
    public String creatorType;
    public String docQrcode;//医生二维码url
    public String docAvatar;
    public String showIndex;//排序顺序
    public int hourFee;//咨询单价
    public String docRecipeAuthority;//处方权限
    public boolean famous;//是否是名家专区医生
    public boolean isInDocNames;//是否在名家专区页面上方滚动的头像列表中
    public boolean isRecommend;//是否是主页推荐医生
    public boolean hasFollow;//添加关注标记
    public Boolean follow;//是否已关注
    public boolean netNurse;//护士

    public String docWords;//医生个人介绍语音的文字表述

    public String memLevel;//会员等级


    public String subDocType;


    public String docWordsMedia;//医生介绍语音

    /**
     * "M" and "F" map to their labels; any other value, including null, keeps the unknown label.
     */
    public String getGender() {
        String sex = "未知";
        if ("M".equals(docGender)) {
            sex = "男";
        }
        if ("F".equals(docGender)) {
            sex = "女";
        }
        return sex;
    }

    /**
     * Only subDocType "NURSE" gives the nurse label; every other value, null included, gives the
     * doctor label.
     */
    public String getIsDocNusText() {
        String NUSE = "医生";
        if ("NURSE".equals(subDocType)) {
            NUSE = "护士";
        }
        return NUSE;
    }


    @JsonIgnore
    public String getDocScoureHint() {
        // Returns docScoure unchanged unless NumberParser yields 0.0 for it, in which case the
        // no-review text replaces it; 0.0 is also the fallback passed in.
        String HINT = docScoure;
        if (NumberParser.parseDouble(docScoure, 0.0) == 0.0) {
            HINT = "暂无评价";
        }
        return HINT;
    }


    @JsonIgnore
    public String getEvaluateHint() {
        // For commentNum "12" the result is "12" followed by the review suffix; a count that
        // parses to 0.0 gives the no-review text instead.
        String HINT = commentNum + "个评价";
        if (NumberParser.parseDouble(commentNum, 0.0) == 0.0) {
            HINT = "暂无评价";
        }
        return HINT;
    }

    private String fansNum;

    /**
     * An empty or null value is replaced by "0" in the field itself, so later reads also see "0";
     * getServeNum and getPatNum work the same way.
     */
    public String getFansNum() {
        if (TextUtils.isEmpty(fansNum)) {
            fansNum = "0";
        }
        return fansNum;
    }

    private String serveNum;

    public String getServeNum() {
        if (TextUtils.isEmpty(serveNum)) {
            serveNum = "0";
        }
        return serveNum;
    }

    private String patNum;

    public String getPatNum() {
        if (TextUtils.isEmpty(patNum)) {
            patNum = "0";
        }
        return patNum;
    }

    public String getHourFee() {
        // hourFee is boxed as a Long before MoneyFormatter formats it.
        return MoneyFormatter.formatMoney(Long.valueOf(hourFee));
    }

    public boolean isDocRecipeAuth(){
        // True when docRecipeAuthority contains "OPEN" anywhere as a substring; an empty or null
        // value gives false before contains is reached.
        return !TextUtils.isEmpty(docRecipeAuthority)&&docRecipeAuthority.contains("OPEN");
    }
}
