/*
 * Holds one consumable item read from JSON with its unit price as raw text; getConsumablePrice
 * passes that price through MoneyFormatter for display.
 */
package dranodor.net.res.nurse;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import modulebase.net.res.MBaseResult;
import modulebase.util.MoneyFormatter;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsumableRes extends MBaseResult {

    /**
     * id : 42ea426f648a44bca9abff6120d6b422
     * hosId : 1000023915
     * consumableName : 棉签
     * consumablePrice : 60
     * consumableNum : 2
     * consumableUnit : 包
     */

    public String id;
    public String hosId;
    public String consumableName;
    public String consumablePrice;
    public String consumableNum;
    public String consumableUnit;
    /**
     * Defaults to 1 when the payload omits it.
     */
    public int    count = 1;



    public String getConsumablePrice() {

        // Null or empty price returns "0" unformatted; non-numeric text makes Long.valueOf throw
        // NumberFormatException.
        if(TextUtils.isEmpty(consumablePrice))
            return "0";

        return MoneyFormatter.formatMoney(Long.valueOf(consumablePrice));
    }
}
