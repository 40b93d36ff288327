/*
 * Holds one bookable number slot, with getters that format its date and time for display or return
 * "暂无" when missing.
 */
package mroom.net.res.registered;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 可预约排班列表
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WsResNum implements Serializable {

    public String numid;
    public String numdate;
    /**
     * Inserts dashes into a yyyyMMdd string: "20170501" becomes "2017-05-01". The stored field
     * stays unformatted.
     */
    public String getNumdate(){
        if (numdate==null){
            return "暂无";
        }
        StringBuffer buffer = new StringBuffer(numdate);
        buffer.insert(4, "-");
        buffer.insert(7, "-");

        return buffer.toString();
    }

    public String numtime;
    public String getTime() {
        // Unlike getNumdate, an empty string also gives "暂无" here.
        if (TextUtils.isEmpty(numtime)) {
            return "暂无";
        }
        return numtime;
    }

    public String numstate;//已被占用时为0
    public String numno;//分时号源时的排序号
    public String numbegintime;
    public String numendtime;

}
