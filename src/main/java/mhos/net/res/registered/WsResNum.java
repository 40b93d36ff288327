/*
 * One bookable appointment number with its date, time and availability state. Two helpers format
 * the date and time, with 暂无 for missing values.
 */
package mhos.net.res.registered;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**功能：预约出诊数据
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WsResNum implements Serializable {
    /**排班id全局唯一*/
    public String numid;

    /**预约日期2016080120160802*/
    public String numdate;

    /**预约号*/
    public String numno;

    /**状态 1:有号2:无号 3，已停诊*/
    public String numstate;

    /**预约时间13:00,15:00*/
    public String numtime;
    /**预约开始时间*/
    public String numbegintime;
    /**预约结束时间*/
    public String numendtime;


    /**
     * Inserts dashes at 4 and then 7, so "20160801" becomes "2016-08-01". Null gives 暂无, but an
     * input shorter than 6 characters makes insert throw.
     */
    public String getNumdate(){
        if (numdate == null){
            return "暂无";
        }
        StringBuffer buffer = new StringBuffer(numdate);
        buffer.insert(4,"-");
        buffer.insert(7, "-");
        return buffer.toString();
    }

    /**
     * Null or empty time gives 暂无.
     */
    public String getTime() {
        return TextUtils.isEmpty(numtime) ? "暂无" : numtime;
    }

}
