/*
 * One booking schedule slot for a doctor, with its counts, fee and date. The getters turn nullable
 * fields into display values and write those defaults back. getTime builds and caches a date,
 * weekday and half-day label.
 */
package mhos.net.res.registered;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookScheme implements Serializable {
    /**
     * 平台排班ID
     */
    public Long platSchemeId;


    /**
     * 第三方医院系统的排班ID
     */
    public String hosSchemeId;

    /**
     * 预约排班ID
     */
    public Integer bookSchemeId;

    /**
     * 科室ID
     */
    public Integer bookDeptId;

    /**
     *     平台科室ID
     */
    public String platDeptId;

    /**
     * 医生ID
     */
    public Integer bookDocId;

    /**
     *     平台医生ID
     */
    public String platDocId;

    /**
     * 所属机构ID
     */
    public Integer bookHosId;

    /**
     * 排班星期索引,若为0表示每天
     */
    public Integer weekNo;

    /**
     * 预约状态
     */
    public int schemeStats;
    /**
     * 号源总数
     */
    public Integer numCount;

    /**
     * 号源等待数
     */
    public Integer numWait;

    /**
     * 号源解锁数
     */
    public Integer numUnlock;

    /**
     * 排班日期与时间
     */
    public String schemeDate;

    /**
     * 上午(am)下午(pm)
     */
    public String schemeAmpm;

    /**
     * 挂号费
     */
    public Integer bookFee;

    /**
     * 医生姓名
     */
    public String docName;

    /**
     *     预约地址
     */
    public String bookAddress;

    /**
     *     科室
     */
    public String deptName;



    /**
     *     医生性别
     */
    public String docSex;

    /**
     *     医生职称
     */
    public String docTitle;


    /**
     *     是否是网络排班(是/否)
     */
    public Boolean onlineScheme;

    /**
     * Cached label from getTime. Being non-public, Jackson does not fill it.
     */
    private String time;

    /**
     * Requires a non-null schemeDate, since split is called on it. Only the part before the first
     * space is kept. For example, "2017-09-05 08:00" with weekNo 2 and schemeAmpm "am" gives
     * "2017-09-05  周二  上午". The result is cached, so later field changes are not reflected.
     */
    public String getTime() {
        if (TextUtils.isEmpty(time)) {
            String[] arr = schemeDate.split(" ");
            // Only "am" gives morning. Null, "pm" or anything else gives afternoon.
            String timeStr = "am".equals(schemeAmpm) ? "上午" : "下午";
            time = arr[0];
            // A null weekNo is set to 0 and kept, since the switch would unbox null and throw. Per
            // the field's doc, 0 means every day.
            if (weekNo == null) {
                weekNo = 0;
            }
            String week = "";
            // 0 and values outside 1 to 7 leave week empty, so no weekday is added.
            switch (weekNo) {
                case 1:
                    week = "一";
                    break;
                case 2:
                    week = "二";
                    break;
                case 3:
                    week = "三";
                    break;
                case 4:
                    week = "四";
                    break;
                case 5:
                    week = "五";
                    break;
                case 6:
                    week = "六";
                    break;
                case 7:
                    week = "日";
                    break;
            }
            if (!TextUtils.isEmpty(week)) {
                time += "  周" + week;
            }
            time += "  " + timeStr;
        }
        return time;
    }

    /**
     * A null count is stored as 0 before it is returned.
     */
    public int getNumUnlock() {
        if (numUnlock == null) {
            numUnlock = 0;
        }
        return numUnlock;
    }

    /**
     * A null fee is stored as 0, so callers always get an int.
     */
    public int getBookFee() {
        if (bookFee == null) {
            bookFee = 0;
        }
        return bookFee;
    }
}
