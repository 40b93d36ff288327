/*
 * Holds one invoice detail line (category, description, fee, price, quantity, unit) plus index,
 * type and title fields.
 */
package mroom.net.res.prescription;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InvoiceDetailInfo {

    @JsonIgnoreProperties
    public int index=-1;//容器的索引
    @JsonIgnoreProperties
    public int type;
    @JsonIgnoreProperties
    public String title;//标题

    public String itemCateDesc;
    public String itemDesc;
    public String fee;
    public String price;
    public String qty;
    public String uom;
}
