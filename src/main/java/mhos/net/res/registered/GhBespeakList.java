/*
 * Appointment record with a countdown, a derived order state and display text. The countdown lives
 * in a non-JSON int: it is parsed from remainTime on first use and ticked down by setTimeSubtract.
 * getState computes a status code once from orderid, id and orderState and then caches it. The
 * date helpers turn an eight-digit numdate into readable text.
 */
package mhos.net.res.registered;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.library.baseui.util.number.NumberParser;

import java.io.Serializable;

/**
 * 功能:预约信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GhBespeakList implements Serializable {
    /**主键*/
    public String id;

    /**预约标记*/
    public String ddid;

    /**预约日期*/
    public String numdate;

    /**上下班**/
    public String ampm;
    /**预约号*/
    public String numid;

    /**预约号:1*/
    public String numno;

    /**预约时间**/
    public String numtime;

    /**病人姓名*/
    public String patname;

    /**就诊日期 */
    public String visittime;

    /**性别**/
    public String sex;

    /**年龄*/
    public String age;

    /**就诊医生姓名*/
    public String docname;

    /**就诊科室名称 */
    public String deptname;

    /**挂号费*/
    public String regfee;

    /**医院名称*/
    public String hospitalname;

    /**医院编码*/
    public String orgid;

    /**患者id*/
    public String patid;

    /**
     * Another patient id alongside patid and jzrid.
     */
    public String hzid;

    /**号别编码*/
    public String schid;

    /**身份证号*/
    public String idcard;

    /**就诊号码*/
    public String mzh;

    /**医生科室*/
    public String deptid;

    /**医生编码*/
    public String docid;

    /**转诊科室*/
    public String zlks;

    /**预约码*/
    public String qhmm;

    /**处置费*/
    public String treatfee;

    /** 订单id */
    public String orderid;
    /** 订单状态 */
    public String orderState;

    /** 患者 id */
    public String jzrid;

    /**支付状态 :0未支付 1已支付*/
    public String paystate;

    /**手机号*/
    public String mobileno;

    /** 剩余时间*/
    public String remainTime;


    /**
     * Remaining seconds or units. -1 means not yet derived from remainTime.
     */
    @JsonIgnore
    private int time = -1;
    /**
     * A negative time triggers a parse of remainTime, with unparsable or missing text giving 0. A
     * parsed negative is clamped to 0. For example, remainTime "90" gives 90 on the first call,
     * and later calls return the stored value without reparsing.
     */
    public @JsonIgnore int getTime() {
        if (time < 0) {
            time = NumberParser.parseInt(remainTime, 0);
        }
        if (time < 0) {
            time = 0;
        }
        return time;
    }
    /**
     * Setting a negative value makes the next getTime re-derive the countdown from remainTime.
     */
    public @JsonIgnore void setTime(int time) {
        this.time = time;
    }
    /**
     * Stops at 0. On a fresh object it derives the value first, so remainTime "3" becomes 2. With
     * remainTime "0" the field goes from -1 to 0 and then to -1, and the next getTime re-derives
     * 0.
     */
    public @JsonIgnore void setTimeSubtract() {
        if (time == 0) return;
        time = getTime();
        time--;
    }

    /**
     * For numdate "20170905", ampm "1" and numno "3" the result is "2017-09-05   上午   3号". A
     * numdate shorter than 8 omits the date, and ampm values other than "1" and "2" add no
     * half-day.
     */
    public String getAMPM() {
        String date = "";
        if (!TextUtils.isEmpty(numdate) && numdate.length() >= 8) {
            date += numdate.substring(0, 4);
            date += "-" + numdate.substring(4, 6);
            date += "-" + numdate.substring(6, 8);
        }

        if ("1".equals(ampm)) {
            date += "   上午";
        }

        if ("2".equals(ampm)) {
            date += "   下午";
        }
        return date + "   " + numno + "号";
    }

    /**
     * For numdate "20170905" the result is "2017年09月05日". Missing or shorter input gives an empty
     * string.
     */
    public String getDate() {
        String date = "";
        if (!TextUtils.isEmpty(numdate) && numdate.length()>=8) {
            date += numdate.substring(0,4);
            date += "年" + numdate.substring(4,6);
            date += "月" + numdate.substring(6,8);
            date += "日";
        }
        return date;
    }

    /**
     * Cached status code. 0 means not computed, so a computed 0 is recomputed on every call.
     */
    private @JsonIgnore int state;

    /**
     * Runs onStateOrder first and then onStateOrderDay, so with both orderid and id set, the day
     * mapping wins for orderState "0" to "7". For example, orderState "2" becomes 2 and then 10.
     * With only id set and orderState "8", state stays 0.
     */
    public @JsonIgnore int getState() {
        if (state != 0) return state;
        if (!TextUtils.isEmpty(orderid)) onStateOrder();
        if (!TextUtils.isEmpty(id))  onStateOrderDay();
        return state;
    }
    public void setState(int state) {
        this.state = state;
    }

    /**
     * A null or non-numeric orderState gives 0.
     */
    private @JsonIgnore void onStateOrder() {
    /*
        0已删除，null未知，1 待支付 默认待支付 2 待复诊，3：已完成
	    待退款，已退款，退款失败，待取号，已取号，未取号，待复诊，已完成，挂号失败，到院失败
	    0 1 2 3 4 5 6 7 8 9 10    （label）
	    ddlbdd:(订单类别1由his返回，2预约)
     */
    /*
    0：终端用户预约
    1：HIS单向同步：待费用结算
    2：HIS单向同步：待诊疗
    3：HIS单向同步：待费用结算提醒
    4：回院处理
    5：双向同步：待费用结算
    6：双向同步：待诊疗
    7：双向同步：待费用结算提醒
    8：退号申请
    9：退号成功
    10退号失败
    */
        state = NumberParser.parseInt(orderState, 0);
    }

    /**
     * Maps orderState "0" to "7" onto 0, 9, 10, 11, 12, 13, 14 and 15. Any other value leaves
     * state as it was, whether 0 or the value parsed by onStateOrder.
     */
    private @JsonIgnore void onStateOrderDay() {
        if ("0".equals(orderState)) {
            state = 0;
            return;
        }
        // 待支付
        if ("1".equals(orderState)) {
            state = 9;
            return;
        }
        // 待复诊
        if ("2".equals(orderState)) {
            state = 10;
            return;
        }
        // 已完成
        if ("3".equals(orderState)) {
            state = 11;
            return;
        }
        // 退款
        if ("4".equals(orderState)) {// 待退款
            state = 12;
        }
        if ("5".equals(orderState)) {// 已退款
            state = 13;
        }
        if ("6".equals(orderState)) {// 退款失败
            state = 14;
        }
        // 预约
        if ("7".equals(orderState)) {// 待取号
            state = 15;
        }
    }


    /**
     * A fee that parses to zero shows the pickup-only text. Any other amount shows pay-and-pickup.
     */
    public String payFeeText() {
        if (NumberParser.parseDouble(treatfee) == 0) {
            return "取号";
        }
        return  "支付取号";
    }

    /**
     * A missing doctor name means an ordinary number, shown as 普通号.
     */
    public String getDocName() {
        if (TextUtils.isEmpty(docname)) {
            return "普通号";
        } else {
            return docname;
        }
    }

    /**
     * A null name is stored as an empty string. An existing empty string is returned as is.
     */
    public String getHospitalname() {
        if (hospitalname == null) {
            hospitalname = "";
        }
        return hospitalname;
    }
}
