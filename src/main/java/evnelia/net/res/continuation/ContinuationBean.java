/*
 * Holds one continuation prescription record as read from JSON. It covers the patient, the
 * previous prescription, who handled the request, the reply and its status, delivery and payment
 * times, and the linked orders and comment. continuationState turns the reply status code into the
 * Chinese label shown to users. Subclasses add the attachments and the history order.
 */
package evnelia.net.res.continuation;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import evnelia.net.res.prescriptions.RecipeOrderRes;

/**
 * Jackson skips JSON properties that no field matches instead of failing, so extra server fields
 * do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ContinuationBean implements Serializable {

    public String id;
    public String hosId; // 医院ID
    public String commpatName; // 续方就诊人姓名
    public String commpatGender; // 续方就诊人性别 FEMALE(女)、MALE(男)
    public String commpatIdcard; // 续方就诊人身份证
    public String commpatMobile; // 续方就诊人手机号
    public String commpatAge; // 续方就诊人年龄
    public String commpatMedicalRecord; // 续方就诊人病历
    public String previousPrescriptionDate; // 上次开药时间
    public String previousPrescriptionDoc; // 上次开药医生
    public String previousPrescriptionNo; // 上次开药单号
    public String previousPrescriptionDiagnosis; // 上次诊断结果
    public String previousPrescriptionDept; // 上次科室
    public String previousPrescriptionPatname; // 上次开药，就诊人姓名
    /**
     * Primitive int, so a missing JSON value leaves 0 rather than null.
     */
    public int previousPrescriptionPatage; // 上次开药，就诊人年龄
    public String previousPrescriptionPatgender; // 上次开药，就诊人性别
    public String previousPrescriptionPatidcard; // 上次开药，就诊人身份证号

    public String handlerId; // 处理人
    public String handlerDeptName; // 处理人科室
    public String handlerDocName; // 处理人姓名
    public Date handleTime; // 处理时间
    public String handleResult; // 处理结果
    public String replyType; // 回复类型（AUTO:自动回复、MANUAL:人工回复）
    public String replyStatus; // 回复状态（"APPLYING","申请中"，"CONTINUATION","已续方"，"CANCEL","已拒绝"）
    public Date replyTime; // 回复时间
    public String replyerId; // 回复人ID
    public String remark; // 备注
    public String logisticsCompany; // 快递公司
    public String logisticsNo; // 快递单号
    public String cancelReason; // 拒绝原因
    public Date payTime; // 支付时间
    public Date compeleteTime; // 完成时间
    public List<RecipeOrderRes> recipeOrders;
    /**
     * Wrapper whose only field is the SysComment itself.
     */
    public SysCommentVo sysCommentDTO;// 评论

    /**
     * Checks the three known codes in turn; for example "APPLYING" returns 申请中, while null or any
     * other code falls through to an empty string.
     */
    public String continuationState() {
        if ("CANCEL".equals(replyStatus)) {
            return "已拒绝";
        } else if ("APPLYING".equals(replyStatus)) {
            return "申请中";
        } else if ("CONTINUATION".equals(replyStatus)) {
            return "已续方";
        }
        return "";
    }

}
