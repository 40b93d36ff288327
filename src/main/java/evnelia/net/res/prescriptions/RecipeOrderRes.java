/*
 * Holds one prescription order as the server returns it, on top of MBaseResult's fields: status,
 * delivery mode, prices, drug lines, patient, doctor, audit and signature data. Its display
 * methods turn codes into Chinese text without changing any field. getOrderStatus labels status,
 * and for WAITTAKE and SHIPPING it also reads takeMode. getOrderStatusInfo builds the hint shown
 * with the status, sometimes as a two-color span, and quotes autoCancelDays. getDrugType labels
 * orderType, getOrderPresType labels bizType, and getOrderStateImage picks a drawable for three
 * final states. PharmacyDetailsVo extends this class.
 */
package evnelia.net.res.prescriptions;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.library.baseui.util.number.MoneyFormat;

import java.util.Date;
import java.util.List;

import evnelia.R;

import modulebase.net.res.MBaseResult;
import modulebase.net.res.doc.DocRes;

import lorrizo.net.req.express.InvoiceInfo;

/**
 * 处方信息 处方订单
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecipeOrderRes extends MBaseResult {

    /**
     * 处方主键
     */
    public String id;

    /**
     * 下单处方ID
     */
    public String compatId;

    /**
     * 订单编号 VARCHAR
     */
    public String orderNo;

    /**
     * 处方状态 varchar
     * 待审核：ISSUE
     * 已审核：AUDIT
     * 已作废：CANCEL
     * 已完成：COMPLETE
     * 审核拒绝：REFUSE
     * 已失效  RECALL
     */
    public String status;

    /**
     * 处方类型 VARCHAR
     * 西药处方：WESTERN_RECIPE
     * 中药处方：CHINESE_RECIPE
     */
    public String orderType;

    /**
     * 订单来源 VARCHAR
     */
    public String orderOrigin;

    /**
     * 医院ID GUID
     */
    public String hosId;

    /**
     * 科室ID GUID
     */
    public String deptId;

    /**
     * 科室名称
     */
    public String deptName;

    /**
     * 诊断
     */

    public String diagnosis;

    /**
     * 业务ID
     */
    public String bizId;

    /**
     * 业务类型 VARCHAR
     * 视频咨询：CONSULT_VIDEO
     * 图文问诊：CONSULT_PIC
     * 网络诊间：ONLINE_OUTPATIENT
     * 慢病续方：CONTINUATION_PRESCRIPTION
     * 复诊咨询：CONSULT_CONTINUATION
     */
    public String bizType;

    /**
     * 订单金额  任务单总价
     */
    public Integer totalPrice;

    /**
     * 用药记录
     */
    public List<RecipeOrderInfo> drugList;


    /**
     * 配送方式 VARCHAR
     * 药店自取:SELF
     * 医院自提:HOS_SELF
     * 快递物流:LOGISTICS
     */
    public String takeMode;

    /**
     * 快递物流主键
     */
    public String shippingId;

    /**
     * 取药地址主键
     */

    public String takeHosId;

    /**
     * 取药地址
     */
    public SysHos takeHosInfo;

    /**
     * 物流费用
     */
    public Integer logisticsPrice;

    /**
     * 配送方式参数
     */
    public String takeModeParam;


    /**
     * 第三方流水单号
     */
    public String thirdTradeNo;

    /**
     * 快递信息
     */
    public InvoiceInfo onlineShipping;

    /**
     * 到院日期
     */
    public Date takeTime;

    /**
     * 是否可再开  0  否    1  是
     */
    public Boolean reopenFlag;

    /*
     * 排除标记  0 否 1 是
     * */
    public Boolean exclusionFlag;

    /*
     * 排除描述原因
     * */
    public String exclusionRemark;


    /*
     * 拒绝描述原因
     * */
    public String refuseReason;

    /*
     * 药品数量
     * */
    public Integer drugCount;

    /*
    *  中药煎法
    * */
    public String tcmAdmission;

    /*
    *   付数
    * */
    public Integer tcmDosage;

    /**
     * compatAge here is an Integer, as is tcmDosage above, while PrescriptionsHosRes keeps both as
     * Strings, so values need converting when moved between the two classes.
     */
    public String compatName;
    public Integer compatAge;
    public String compatGender;
    public String compatMobile;
    public String compatAddress;
    public String patId;

    // 医生 参数

    public String drugNameStr;

    public String dosageForm;

    public String docId;

    public String docName;

    /**
     * None of the display methods read auditTime; PrescriptionsHosRes formats its own audit time
     * through DateUtil instead.
     */
    public Date auditTime;

    public String auditorId;

    public String auditorName;

    /**
     * userDoc holds the doctor as a DocRes object next to the plain docId and docName strings, and
     * nothing here keeps them in step.
     */
    public DocRes userDoc;

    /**
     * 煎药费用
     */
    public int decoctingPrice;

    /**
     * 支付创建时间 DATETIME
     */
    public Date payCreateTime;

    /**
     * 订单支付时间 DATETIME
     */
    public Date payTime;
    /**
     * 订单完成时间 DATETIME
     */
    public Date completeTime;


    /**
     * 自动取消天数
     */
    public int autoCancelDays;

    /******
     *
     * 公用参数
     *
     *******************/
    /**
     * 是否有效
     */
    public Boolean enabled;

    /**
     * 创建者主键
     */
    public String creatorId;

    /**
     * 创建时间
     */
    public Date createTime;

    /**
     * 修改者主键
     */
    public String modifierId;

    /**
     * 修改日期
     */
    public Date modifyTime;
    public String creatorType;
    public String modifierType;
    public Date createDate;

    /**
     * 过敏史
     */
    public String allergyHistory;

    /**
     * 开方电子签名PDF
     */
    public String openSignedPdf;

    /**
     * 开方签名唯一id
     */
    public String openUniqueid;

    /**
     * 开方签名章
     */
    public String openStamp;

    /**
     * 开方电子签名状态
     */
    public Boolean openSignature;


    /**
     * 审方电子签名PDF
     */
    public String auditSignedPdf;

    /**
     * 审方签名唯一id
     */
    public String auditUniqueid;

    /**
     * 审方签名章
     */
    public String auditStamp;

    /**
     * 审方电子签名状态
     */
    public Boolean auditSignature;


    /**
     * 中文字符状态
     */
    @JsonIgnore
    public String getOrderStatus() {
        /*待审核:ISSUE
        已审核:AUDIT
        已作废:CANCEL
        已完成:COMPLETE
        审核拒绝：REFUSE
        已失效  RECALL*/
        if (TextUtils.isEmpty(status)) {
            // Returning here matters: a switch on a null String throws NullPointerException, and
            // an empty status gets no label either.
            return "";
        }
        String orderStatus;
        // Labels can differ from the field comment: AUDIT shows 审核通过 rather than 已审核.
        switch (status) {
            case "ISSUE":
                orderStatus = "待审核";
                break;
            case "AUDIT":
                orderStatus = "审核通过";
                break;
            case "CANCEL":
                orderStatus = "已作废";
                break;
            case "COMPLETE":
                orderStatus = "已完成";
                break;
            case "REFUSE":
                orderStatus = "审核拒绝";
                break;
            case "RECALL":
                orderStatus = "已失效";
                break;
            // WAITTAKE and SHIPPING are not in the status field comment and depend on takeMode.
            // SELF or HOS_SELF gives 待取药, LOGISTICS gives 待配送, and any other or null mode falls
            // back to the 已作废 label. Both comparisons tolerate a null takeMode.
            case "WAITTAKE":
                if (TextUtils.equals("SELF", takeMode) || TextUtils.equals("HOS_SELF", takeMode)) {
                    orderStatus = "待取药";
                } else if ("LOGISTICS".equals(takeMode)) {
                    orderStatus = "待配送";
                } else {
                    orderStatus = "已作废";
                }
                break;
            // For SHIPPING, the pickup modes give 待确认 and LOGISTICS gives 配送中; an unknown mode
            // shows 审核通过, the same text as AUDIT.
            case "SHIPPING":
                if (TextUtils.equals("SELF", takeMode) || TextUtils.equals("HOS_SELF", takeMode)) {
                    orderStatus = "待确认";
                } else if ("LOGISTICS".equals(takeMode)) {
                    orderStatus = "配送中";
                } else {
                    orderStatus = "审核通过";
                }
                break;
            default:
                // Any unlisted code yields an empty label, not the raw code.
                orderStatus = "";
                break;
        }
        return orderStatus;
    }

    /**
     * 状态信息
     */
    public CharSequence getOrderStatusInfo() {
        /*待审核:ISSUE
        已审核:AUDIT
        已作废:CANCEL
        已完成:COMPLETE
        审核拒绝：REFUSE
        已失效  RECALL*/
        if (TextUtils.isEmpty(status)) {
            // Same guard as getOrderStatus, so a null status never reaches the switch.
            return "";
        }
        // info stays "" for COMPLETE, which returns it as is. CANCEL, and WAITTAKE with an
        // unmatched mode, break out of the switch and build the voided text after it.
        String info = "";
        switch (status) {
            case "ISSUE":
                return "请耐心等待审方医生审核";
            case "AUDIT":
                // autoCancelDays is a primitive int, so a response without it reads 请在0天内…; with 7
                // the hint reads 请在7天内选择取药方式并取药否则处方将作废.
                return "请在" + autoCancelDays + "天内选择取药方式并取药否则处方将作废";
            case "CANCEL":
                break;
            case "COMPLETE":
                return info;
            case "SHIPPING":
                // SELF and HOS_SELF get the same confirm-pickup hint and LOGISTICS says the drugs
                // have shipped. Any other mode falls to the AUDIT-style reminder.
                if ("SELF".equals(takeMode)) {
                    return " 确认药品全部领取后，请点击下方确认取药按钮";
                } else if ("LOGISTICS".equals(takeMode)) {
                    return "药品已发出，耐心等待收货";
                } else if (TextUtils.equals("HOS_SELF", takeMode)) {
                    return " 确认药品全部领取后，请点击下方确认取药按钮";
                }
                // 其他配送方式按已审核处理
                return "请在" + autoCancelDays + "天内选择取药方式并取药否则处方将作废";

            case "REFUSE":
                return "您的处方存在问题，被审核医生拒绝";
            case "RECALL":
                return "您的处方存在问题，已召回";
            case "WAITTAKE":
                // colors[i] styles strs[i]: the pickup instruction takes the first color and the
                // reminder to bring an ID or medical insurance card takes the second.
                // MoneyFormat.getColorSpanned turns the pair into the returned CharSequence.
                String[] colors = {"#333333", "#ff0000"};
                String[] strs = new String[2];
                if ("SELF".equals(takeMode)) {
                    strs[0] = "请尽快前往药店取药";
                    strs[1] = "且务必携带患者身份证或医保卡";
                    return MoneyFormat.getColorSpanned(colors, strs);
                } else if ("LOGISTICS".equals(takeMode)) {
                    return "药房正在为您准备药品中";
                } else if (TextUtils.equals("HOS_SELF", takeMode)) {
                    strs[0] = "请尽快前往医院药房取药";
                    strs[1] = "且务必携带患者身份证或医保卡";
                    return MoneyFormat.getColorSpanned(colors, strs);
                }
                // WAITTAKE with any other or null takeMode breaks out and gets the voided text
                // below, just like CANCEL.
                break;
            default:
                return "";
        }
        // 已作废
        if ("SELF".equals(takeMode)) {
            // Only SELF reports drugs not collected within autoCancelDays. Every other mode,
            // HOS_SELF and null included, reports non-payment; for example, LOGISTICS with 3 days
            // gives 您的处方3天内未支付，已作废！
            info = "您的处方" + autoCancelDays
                    + "天内未取药，已作废！";
        } else {
            info = "您的处方" + autoCancelDays
                    + "天内未支付，已作废！";
        }
        return info;
    }

    /**
     * 配方类型
     */
    @JsonIgnore
    public String getDrugType() {
        if (TextUtils.isEmpty(orderType)) {
            return "";
        }
        // Only WESTERN_RECIPE and CHINESE_RECIPE get a label, and any other type returns ""; the
        // two ifs can't both match.
        String drugType = "";
        if ("WESTERN_RECIPE".equals(orderType)) {
            drugType = "西药方";
        }
        if ("CHINESE_RECIPE".equals(orderType)) {
            drugType = "中药方";
        }
        return drugType;
    }

    /**
     * 业务类型
     */
    @JsonIgnore
    public String getOrderPresType() {
        // The guard keeps a null bizType out of the switch.
        if (TextUtils.isEmpty(bizType)) {
            return "";
        }
        String drugType = "";
        switch (bizType) {
            case "CONSULT_VIDEO":
                drugType = "视频咨询";
                break;
            case "CONSULT_PIC":
                drugType = "图文问诊";
                break;
            case "ONLINE_OUTPATIENT":
                drugType = "网络诊间";
                break;
            case "CONTINUATION_PRESCRIPTION":
                drugType = "慢病续方";
                break;
            case "CONSULT_CONTINUATION":
                drugType = "复诊咨询";
                break;
            default:
                drugType = "";
                break;
        }
        return drugType;
    }

    /**
     * 状态图标
     */
    @JsonIgnore
    public int getOrderStateImage() {
        // 0 is returned for every status other than REFUSE, CANCEL and RECALL; Android never
        // assigns 0 as a resource id, so 0 means no icon.
        int stateImg = 0;
        // status must be non-null here: unlike the other methods there is no empty check, and
        // switching on a null String throws NullPointerException.
        switch (status) {
            case "REFUSE":
                stateImg = R.drawable.evnelia_pre_refuse;
                break;
            case "CANCEL":
                stateImg = R.drawable.evnelia_pre_cancel;
                break;
            case "RECALL":
                stateImg = R.drawable.evnelia_pre_recall;
                break;
            default:
                break;
        }
        return stateImg;
    }
}
