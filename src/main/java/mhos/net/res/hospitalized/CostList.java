/*
 * Jackson-bound line item in a cost breakdown, giving name, quantity, unit price, subtotal and
 * unit.
 */
package mhos.net.res.hospitalized;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 类描述：费用详细
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CostList implements Serializable {
    public String costName;// 名称
    public Double costQuantity;// 数量
    public Double costSubtotal;// 小计
    public Double costUnitPrice;// 单价
    public Double amount;
    public String costUnit;
    public String chargeName;
    /**
     * As a primitive, this reads false when the JSON omits it.
     */
    public boolean isGroup;
    public String getCostUnit() {
        // A null unit is replaced in the field by an empty string, so later reads never see null.
        if (costUnit == null) costUnit = "";
        return costUnit;
    }
}
