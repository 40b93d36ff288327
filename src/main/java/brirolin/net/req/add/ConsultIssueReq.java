package brirolin.net.req.add;

import java.util.List;

import modulebase.net.req.MBaseReq;

/**
 * @描述 发布会诊请求
 * ConsultIssueReq
 */
public class ConsultIssueReq extends MBaseReq {
    /**
     * No service value is set here, so the caller or base class must supply it. payFee is an
     * Integer, so it may be left null.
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
     * 科室 使用deptId
     */
    public String deptId;
    /**
     * 会诊费用
     */
    public Integer payFee;
    /**
     * 指定会诊 使用docId
     */
    public String docId;
}
