package dranodor.net.res.nurse;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import modulebase.util.MoneyFormatter;

/**
 * One charge line; servePrice is whole units that MoneyFormatter turns into display text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ChargesBean implements Serializable {

    /**
     * id : 0001
     * serveBody : 1.叶酸片 5瓶
     * 2.电子监护仪器 2次
     * 3.平车 4.吸痰器   3次 5.输液泵 6.心电监护仪
     * 以上材料费其实费用为50
     * serveTitle : 服务1
     * servePrice : 100
     * appointmentId : a
     */

    public String id;
    public String serveBody;
    public String serveTitle;
    public String servePrice;
    public String appointmentId;

    /**
     * Empty or null gives "0"; text that is not a whole number makes Long.valueOf throw
     * NumberFormatException.
     */
    public String getServePrice() {

        if(TextUtils.isEmpty(servePrice))
            return "0";

        return MoneyFormatter.formatMoney(Long.valueOf(servePrice));
    }
}
