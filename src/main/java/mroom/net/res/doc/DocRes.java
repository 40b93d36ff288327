/*
 * Doctor profile parsed from JSON, with unknown fields ignored. Its getters turn missing values
 * into display defaults: false for follow, a Chinese gender label, an empty score, and 0 for each
 * of the three private counts. Each getter writes its default back into the field, so later direct
 * reads see it too.
 */
package mroom.net.res.doc;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocRes implements Serializable{
    public String docName,docAvatar,hosId,hosName,docWords,docWordsMedia,docGender,
    deptId,deptName,docSkill,docResume,docTitle,docType,id,showIndex,docScoure,//空 0-10 评分
    teamId,docStatus,memLevel,creatorType,bookHosId,bookDeptId,bookDocId,docQrcode
            ,creatorId;//创建人
    public Boolean hasFollow;//是否关注
    public Date createTime;
    public boolean famous;// 知名医生
    /**
     * A null hasFollow becomes false and is stored, so the Boolean unboxing on return cannot meet
     * null.
     */
    public boolean getFollow() {
        if (hasFollow == null) hasFollow = false;
        return hasFollow;
    }
    /**
     * Maps M to 男 and F to 女; any other value, null included, gives 未知.
     */
    public String getGender(){
        String docSex="未知";
        if ("M".equals(docGender)){
            docSex="男";
        }
        if ("F".equals(docGender) ){
            docSex="女";
        }
        return docSex;
    }
    public String getDocScoure(){
        if (TextUtils.isEmpty(docScoure)) docScoure="";
        return docScoure;
    }


    private String fansNum;
    private String serveNum;
    private String patNum;



    /**
     * A null or empty count becomes 0 and is written back, the same way getDocScoure turns null
     * into an empty string.
     */
    public String getFansNum() {
        if (TextUtils.isEmpty(fansNum)) fansNum="0";
        return fansNum;
    }

    public String getServeNum() {
        if (TextUtils.isEmpty(serveNum)) serveNum="0";
        return serveNum;
    }

    public String getPatNum() {
        if (TextUtils.isEmpty(patNum)) patNum="0";
        return patNum;
    }
}
