/*
 * Holds one nursing service offered by a hospital, read from JSON, including its price as raw
 * text; getServePrice turns that price into a display string through MoneyFormatter.
 */
package dranodor.net.res.nurse;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import modulebase.util.MoneyFormatter;

@JsonIgnoreProperties(ignoreUnknown = true)
public class NurseServiceRes  implements Serializable{

    /**
     * serveName : 新生儿服务
     * serveIntro : 新生儿服务新生儿服务新生儿服务新生...
     * serveContent : 新生儿服务新生儿服务新生儿服务新生儿服务1111
     * servePrice : 3000
     * serveIconUrl : /default/ic_newborn.png
     * hosId : 402880closee
     * serveModuleId : modeid102
     * id : 1000
     * sort : 1
     * appointmentNum : 1

     attention
     suitedCrowd

     */

    public String serveName;
    public String serveIntro;
    public String serveContent;
    public String servePrice;
    public String imageUrl;
    /**
     * Not in the sample above; the ServiceRes sample sends it as text like "01:00".
     */
    public String serveTime;
    public String serveIconUrl;
    public String hosId;
    public String serveModuleId;
    public String id;
    public int sort;
    public int  appointmentNum;

    public String attention;
    public String suitedCrowd;


    public String getServePrice() {

        // Null or empty returns "0" unformatted; the sample value "3000" is parsed to 3000L before
        // formatting.
        if(TextUtils.isEmpty(servePrice))
            return "0";

        return MoneyFormatter.formatMoney(Long.valueOf(servePrice));
    }
}
