package dranodor.net.res.evaluate;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * 描述:  评论类型:
 * ONE2ONEPIC: 图文咨询 PLATFORMPIC: 科室咨询 VIDEO: 视频咨询 NURSE: 专科护理 ONLINE_OUTPATIENT: 网络诊间
 * <p>
 * CONTINUATION_CONSULT: 复诊续方 CONTINUATION_PRESCRIPTION: 慢病续方
 * </p>
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SysComment implements Serializable {

    public String moudleId;//	string	订单ID


    public String moudleType;//	string	评论类型

    public String content;//		string	评论内容

    public String moduleDiyStr;
    public String commenteeType;//	string	评论人类型（诊间上下文）： DOCTOR, PATIENT
    public String commenteeId;//	number(id)	评论人id
    public String score;//		number(score)	评论分数

    public Date createTime;//		datetime	创建时间

    public String number;//		string	专家号

    public String auditStatus;

    /**
     * The mapping reads moudleType. An unmatched value gives an empty string.
     */
    public String getModuleDiyStr() {
        String s="";
        if ("ONE2ONEPIC".equals(moudleType))
            s="图文咨询";
        if ("PLATFORMPIC".equals(moudleType))
            s="科室咨询";
        if ("VIDEO".equals(moudleType))
            s="视频咨询";
        if ("NURSE".equals(moudleType))
            s="专科护理";
        if ("ONLINE_OUTPATIENT".equals(moudleType))
            s="网络诊间";
        if ("CONTINUATION_CONSULT".equals(moudleType))
            s="复诊续方";

        if ("CONTINUATION_PRESCRIPTION".equals(moudleType))
            s="慢病续方";

        return s;
    }
}
