/*
 * Holds one transaction-history entry from the server: trade type, status, amount, time, serial
 * numbers, channel, and the patient and doctor involved. Two helpers turn the trade-type and
 * business-type codes into Chinese display labels. Both helpers are excluded from JSON handling,
 * so they are not read or written as properties.
 */
package mmine.net.res.pay;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * 交易流水
 **/
@JsonIgnoreProperties(ignoreUnknown = true)
public class PayRecordRes implements Serializable {
    public String tradeType; //交易类型	String	REFUND退款  PAY支付
    public String tradeStatus;  //交易状态	String
    public String tradeStatusName; //交易状态名称	String
    /**
     * The amount is kept as text and is never parsed here.
     */
    public String tradeAmount;  //交易金额
    public Date tradeTime;    //交易时间
    public String platNo;      //平台流水号	String
    public String thirdTradeNo; //第三方交易流水	String
    public String payChannel; //支付渠道	String
    public String paySubject;  //交易主题	String
    public String bizType;      //业务流水类型	String
    public String patId;    //	就诊人ID	String
    public String patName;   //	就诊人姓名	String
    public String patAvatar;   //	就诊人头像	String
    public String docId;    //	医生ID	String
    public String docName;   //	医生名	String
    public String docAvatar;
    /**
     * Marked as ignored so that this getter is not serialized as a payType property.
     */
    @JsonIgnore
    public String getPayType(){
       String type="";
       // PAY gives the payment label and REFUND the refund label; any other code or null leaves
       // the empty default.
       if ("PAY".equals(tradeType)){
           type="支付";
       }
        if ("REFUND".equals(tradeType)){
            type="退款";
        }
        return type;
    }

    @JsonIgnore
    public String getIncomeProject(){
        String  incomeProject="";
        // Each check compares bizType with a different literal, so at most one assignment takes
        // effect. For example, BOOK yields the registration label.
        if ("PLATFORMPIC".equals(bizType)){
            incomeProject="科室咨询";
        }
        if ("ONE2ONEPIC".equals(bizType)){
            incomeProject="图文咨询";
        }
        if ("VIDEO".equals(bizType)){
            incomeProject="视频咨询";
        }
        if ("BOOK".equals(bizType)){
            incomeProject="挂号";
        }
        if ("PHYSICAL_EXAMINATION".equals(bizType)){
            incomeProject="体检预约";
        }
        if ("INPATIENTPAY".equals(bizType)){
            incomeProject="住院预缴金";
        }
        if ("INTERDIAGNOSISPAY".equals(bizType)){
            incomeProject="诊间支付";
        }
        if ("MEDICAL_RECORD_SEND".equals(bizType)){
            incomeProject="病历邮寄";
        }
        if ("NURSE_SERVE".equals(bizType)){
            incomeProject="专科护理";
        }
        if ("RECIPE".equals(bizType)){
            incomeProject="处方";
        }
        if ("CONTINUATION_CONSULT".equals(bizType)){
            incomeProject="复诊续方";
        }
        // A null or unrecognised bizType returns an empty string.
        return incomeProject;
    }
}
