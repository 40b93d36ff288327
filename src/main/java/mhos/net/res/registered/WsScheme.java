/*
 * Schedule of a doctor's clinic session, used both for the hospital system and for the platform
 * booking flow. It includes ids for both systems, counts, fees and per-slot states. getTime builds
 * a cached date, week and half-day label into the same time field that JSON can fill. The fee and
 * docid getters normalise values and write them back.
 */
package mhos.net.res.registered;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WsScheme implements Serializable {
    /**
     * 号别编码
     */
    public String schid;

    /**
     * 医院编码
     */
    public String orgid;

    /**
     * 科室编码
     */
    public String deptid;

    /**
     * 就诊医生编码
     */
    private String docid;

    /**
     * 就诊医生姓名
     */
    public String docname;

    /**
     * 性别
     */
    public String docsex;

    /**
     * 职称
     */
    public String title;

    /**
     * 就诊科室名称
     */
    public String deptname;

    /**
     * 出诊日期与时间
     */
    public String schdate;

    /**
     * 上下班 1:上午 2下午 3全天
     */
    public String ampm;

    /**
     * 周几类型
     */
    public String categor;

    /**
     * 剩余号数
     */
    public String numremain;

    /**
     * 号源总数
     */
    public String numcount;

    /**
     * 周数
     */
    public String weekNum;

    /**
     * 时间点
     */
    public String time;

    /**
     * 挂号费
     */
    public String regfee;

    /**
     * 自定义挂号费+处置费 前端支付用
     */
    public String fee;

    /**
     * Time and state entries for the slots of this session.
     */
    public List<StateBean> list;



    //调his参数

    public String patschid;

    /**
     * 我的医生返回 平台科室ID
     */
    public String platDeptId;
    /**
     * Hospital-side department id, next to the platform one.
     */
    public String hisDeptid;

    /**
     * 我的医生返回 平台医生ID
     */
    public String platDocId;
    /**
     * Hospital-side doctor id, next to the platform one.
     */
    public String hisDocid;

    /**
     * 平台预约排班ID
     */
    public Long platSchemeId;

    /**
     * 一般就是预约量
     */
    public Integer numWait;

    /**
     * 加塞上限
     */
    public Integer numUnlock;

    /**
     * 可能是周几
     */
    public Integer weekNo;

    /**
     * 是网上预约还是医院端自带的预约
     */
    public Boolean onlineScheme;

    /**
     * 预约地址
     */
    public String bookAddress;

    /**
     * 专家医院选择的，存在 bookSchemeId 就是使用，专家医院的逻辑了
     */
    public Integer bookSchemeId;

    /**
     * Schedule state. Only this class can set it, through the private setter.
     */
    private String schstate;

    /**
     * Private, so code outside this class can only read schstate.
     */
    private void setSchstate(String schstate) {
        this.schstate = schstate;
    }

    public String getSchstate() {
        return schstate;
    }


    /**
     * An empty schdate gives 未知. A time already present, from JSON or an earlier call, is returned
     * unchanged. Otherwise, for example, schdate "20170905", weekNum "周二" and ampm "1" give
     * "2017-09-05  周二  上午". A schdate shorter than 6 characters makes insert throw.
     */
    public String getTime() {
        if (TextUtils.isEmpty(schdate)) {
            return "未知";
        }

        if (TextUtils.isEmpty(time)) {
            StringBuffer buffer = new StringBuffer(schdate);
            buffer.insert(4, "-");
            buffer.insert(7, "-");
            String newText = buffer.toString();
            String ampmStr = "";
            // A null ampm is treated as empty. Values other than "1", "2" and "3"
            // give an empty label.
            switch (ampm == null ? "" : ampm) {
                case "1":
                    ampmStr = "上午";
                    break;
                case "2":
                    ampmStr = "下午";
                    break;
                case "3":
                    ampmStr = "全天";
            }
            time = newText;

            // weekNo is only defaulted to 0 and stored here. The week text comes from weekNum.
            if (weekNo == null) {
                weekNo = 0;
            }
            if (!TextUtils.isEmpty(weekNum)) {
                time += "  " + weekNum;
            }
            // Always appended, so an unrecognised ampm leaves two trailing spaces.
            time += "  " + ampmStr;
        }
        return time;
    }

    /**
     * numUnlock, with null counted as 0.
     */
    public int getNumUnlock() {
        return numUnlock == null ? 0 : numUnlock;
    }

    /**
     * Returns the combined fee, not regfee. A null fee is stored as "0".
     */
    public String getBookFee() {
        if (fee == null) fee = "0";
        return fee;
    }

    public void setDocid(String docid) {
        this.docid = docid;
    }

    /**
     * An id of "0" is stored and returned as an empty string. Null stays null.
     */
    public String getDocid() {
        if ("0".equals(docid)) {
            docid = "";
        }
        return docid;
    }

}
