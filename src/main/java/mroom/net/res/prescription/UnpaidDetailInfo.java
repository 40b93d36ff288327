/*
 * Holds one unpaid charge item, with its name, amount, count, unit price, unit and type, all as
 * strings read from JSON.
 */
package mroom.net.res.prescription;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 未缴费用
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class UnpaidDetailInfo implements Serializable {
    public String itemName;
    public String itemAmount;
    public String itemNumber;
    public String itemUnitPrice;
    public String itemUnit;
    public String itemType;
}
