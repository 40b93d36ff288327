/*
 * Holds one nursing appointment read from JSON, covering the patient, the assigned staff, the
 * service record, payment state and location tracking. orderState maps appointmentStatus codes to
 * display labels, getServeFee and getConsumableFee format the integer fee fields through
 * MoneyFormatter, and getServiceDialog builds a departure reminder from serverTime.
 */
package dranodor.net.res.nurse;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.library.baseui.util.date.DateUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;

import modulebase.net.res.loading.AttaRes;
import modulebase.util.MoneyFormatter;

/**
 * desc : 护理预约对象
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class NurseAppointment implements Serializable {


    /**
     * id : ascfsdf
     * creatorId : ascfsdf
     * modifierId : ascfsdf
     * patId : ascfsdf
     * docId : ascfsdf
     * illnessName : ascfsdf
     * appointmentStatus : WAIT_CALL
     * serveId : ascfsdf
     * serveTitle : string
     * servePrice : 1000
     * location : string
     * entityName : string
     * longitude : 0
     * latitude : 0
     * remark : string
     * consigneeId : string
     * consigneeMobile : string
     * consigneeName : string
     * consigneeAddress : string
     * modifierType : 分页
     * refuseUserType : 分页
     * consigneeAddress : 分页
     * appointmentId : 分页
     */

    public String appointmentId;
    public String id;
    public String creatorId;
    public String modifierId;
    public Date   createTime;
    public Date   modifyTime;
    public String patId;
    public String patName;
    public String docId;
    public String docName;
    public String deptName;
    public String illnessName;
    public String projectFee;
    public String estimateEndTime;
    public String appointmentStatus;
    public Date   hopeTime;
    public String serveId;
    public String serveTitle;
    public String location;
    /**
     * Primitive doubles, so a missing coordinate reads as 0 rather than null.
     */
    public double latitude;
    public double longitude;
    //上门地点
    public String entityName;
    public String remark;
    public String consigneeId;
    public String consigneeMobile;
    public String consigneeName;
    public String consigneeAddress;
    public Date   serverTime;
    //实际服务人员
    public String compatName;
    public String compatGender;
    /**
     * Reads 0 when the payload omits the age.
     */
    public int    compatAge;
    public String compatId;

    //护理记录
    public String recordServeSummarize;
    public String recordRemark;
    public ArrayList<AttaRes> recordAttas;
    public Date   recordTime;

    //开始时间
    public Date   startTime;
    public Date   endTime;
    public String  creatorType;
    public String  modifierType;
    public String   refuseReason;
    public String   refuseUserType;

    /**
     * Boxed, so null (field absent) is distinct from false; the fees below are primitive ints and
     * default to 0.
     */
    public Boolean consumablePayStatus;
    public int     consumableFee;
    public Date    consumablePayTime;
    public int     serveFee;
    public Date    servePayTime;


    public String  docTitle;//职称

    public Date    locationStartTime;
    public Boolean openLocation;//true 开启定位追踪

    public boolean abnormalStatus;

    public ArrayList<ConsumableRes> consumables;

    /**
     * Widens the int fee to long and formats it with MoneyFormatter; a missing fee is 0 and is
     * formatted, not skipped.
     */
    public String  getServeFee(){
        return MoneyFormatter.formatMoney(Long.valueOf(serveFee));
    }
    public String  getConsumableFee(){
        return MoneyFormatter.formatMoney(Long.valueOf(consumableFee));
    }

    //前端自使用属性
    public int betweenStart;//开始时间没到

    /**
     * Both WAIT_COMMENT and FINISH show as served, and both CANCEL and REFUSE as cancelled; null,
     * empty or any unlisted status, WAIT_CALL from the sample included, returns an empty string.
     */
    public String orderState(){

        // Guards the switch, which would throw NullPointerException on a null string.
        if(TextUtils.isEmpty( appointmentStatus)) return "";

        switch (appointmentStatus){
            case "WAIT_ASSESS":
                return "待评估";
            case "WAIT_PAY":
                return "待支付";
            case "WAIT_SERVE":
                return "待服务";
            case "GOING":
                return "服务中";
            case "WAIT_COMMENT":
            case "FINISH":
                return "已服务";
            case "CANCEL":
            case "REFUSE":
                return "已取消";
        }
        return "";
    }


    /**
     * Formats serverTime twice, once with the date pattern and once with the time pattern, giving
     * a message that asks the reader to set out before that time on that day.
     */
    public String getServiceDialog(){
        return "请在"+ DateUtil.formatDate(serverTime,DateUtil.datePattern)+"  当天"+DateUtil.formatDate(serverTime,DateUtil.timePattern)+"之前出发";
    }
}
