/*
 * Holds one bookable schedule entry for a doctor and department, read from JSON with unknown
 * properties ignored. getTime builds a display string from the schedule date, the optional weekday
 * text and the half-day code, caches it in the private time field, and returns the cached value on
 * later calls. Other getters supply defaults: "0" for a null fee, 0 for a null numUnlock, and an
 * empty doctor id in place of "0".
 */
package mroom.net.res.registered;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**可预约排班列表
 * 在线预约的GhHisSchemeVo
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WsScheme implements Serializable {

    public String orgid;  //医院编号
    private String docid; //医生编号

    public String deptid; //科室编号
    public String schdate; //排班日期
    public String ampm;//时间段（上午1/下午2/全天3
    public String docname; //医生姓名
    public String title; //号别（专家，普通等）
    public Boolean onlineScheme;

    public String docsex;
    public String categor;//医生职称
    public String fee;//挂号费 = 号费+诊疗费
    public String regfee;//号费
    public String getBookFee(){
        // Only null becomes "0", and it is stored in fee; an empty string passes through
        // unchanged.
        if (fee==null){
            fee="0";
        }
        return  fee;
    }

    private String time;
    public String getTime() {
        if (TextUtils.isEmpty(time)) {
            // Treats schdate as yyyyMMdd. For example, "20170501" with ampm "1" and empty weekNum
            // gives "2017-05-01  上午".
            StringBuffer buffer = new StringBuffer(schdate);
            buffer.insert(4, "-");
            buffer.insert(7, "-");
            String time_=buffer.toString();
            String ampms="";
            // A null ampm is treated as empty; unknown codes leave the period label blank.
            switch (ampm == null ? "" : ampm){
                case "1":
                    ampms="上午";
                    break;

                case "2":
                    ampms="下午";

                    break;
                case "3":
                    ampms="全天";

                    break;
            }

            time = time_;

            // weekNo is defaulted to 0 here but is not used in the built string.
            if (weekNo == null) {
                weekNo = 0;
            }

            String weekNumS = weekNum ;
            if(!TextUtils.isEmpty(weekNum)){
                time += "  " +weekNumS;
            }

            // The separator is appended even when ampms is blank, so an unknown code leaves two
            // trailing spaces.
            time += "  " +ampms;


        }

        return time;
    }

    public Integer weekNo;//星期
    public String weekNum;

    public String schid;//排班主键
    public String deptname;
    public String numcount;//排班总数量（已被占用则为0）
    public String numremain;//排班剩余数量
    /**
     * numUnlock, with null counted as 0.
     */
    public int getNumUnlock(){
       return numUnlock == null ? 0 : numUnlock;
    }

    private String schstate;

    private void setSchstate(String schstate) {
        this.schstate = schstate;
    }

    public String getSchstate() {
        return schstate;
    }

    public String bookAddress;
    public String platDeptId;
    public String platDocId;

    public Integer bookSchemeId;
    public Integer numWait;
    public Integer numUnlock;
    public Long platSchemeId;

    public void setDocid(String docid) {
        this.docid = docid;
    }

    public String getDocid() {
        // A docid of "0" is cleared to "" and stored that way.
        if ("0".equals(docid))
            docid = "";
        return docid;
    }

    
}
