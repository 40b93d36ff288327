/*
 * Request body for publishing a video consultation: illness, content, patient details, attachment
 * ids, hoped-for time and doctor.
 */
package brirolin.net.req.add;

import java.util.List;

import modulebase.net.req.MBaseReq;

/**
 * @描述 视频问诊发布
 */
public class ConsultAddVideoReq extends MBaseReq {
    /**
     * Illness name as entered for the consultation.
     */
    public String illnessName;
    /**
     * 会诊内容
     */
    public String consultContent;
    /**
     * 患者姓名
     */
    public String consulterName;
    /**
     * 患者性别
     */
    public String consulterGender;
    /**
     * 患者年龄
     */
    public String consulterAge;
    /**
     * 身份证号
     */
    public String consulterIdcard;
    /**
     * 手机号
     */
    public String consulterMobile;
    /**
     * 图片id
     */
    public List<String> attaIdList;
    /**
     * 期待咨询时间
     */
    public String hopeTime;
    /**
     * 使用docId
     */
    public String docId;
}
