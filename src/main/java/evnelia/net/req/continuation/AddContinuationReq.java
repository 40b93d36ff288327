/*
 * Holds the input for submitting a continuation prescription request under a fixed service name.
 * The current user, the chosen patient's identity and record, and details of the previous
 * prescription go into public fields. Attached images are listed by id, together with a remark.
 */
package evnelia.net.req.continuation;

import java.util.List;

import modulebase.net.req.MBaseReq;

public class AddContinuationReq extends MBaseReq {

    public String service = "smarthos.continuation.prescription.add";
    public String patId; // 当前用户ID
    public String compatId; // 就诊人ID
    public String commpatName; // 就诊人姓名
    public String commpatIdcard; // 就诊人身份证
    public String commpatMobile; // 就诊人手机号
    public String commpatMedicalRecord; // 就诊人病历
    public String previousPrescriptionDate; // 上次开药时间
    public String previousPrescriptionDoc; // 上次开药医生
    public String previousPrescriptionNo; // 上次开药单号
    public String previousPrescriptionDiagnosis; // 上次诊断结果
    public String previousPrescriptionDept; // 上次科室
    public String previousPrescriptionPatname; // 上次开药，就诊人姓名
    /**
     * Kept as a String here, while ContinuationBean reads the same previous age back as an int.
     */
    public String previousPrescriptionPatage; // 上次开药，就诊人年龄
    public String previousPrescriptionPatgender; // 上次开药，就诊人性别
    public String previousPrescriptionPatidcard; // 上次开药，就诊人身份证号
    public String replyType; // 回复类型（AUTO:自动回复、MANUAL:人工回复）

    /**
     * Image ids only, not image content.
     */
    public List<String> attaIdList; // 问诊图片列表
    public String remark; // 备注
}
