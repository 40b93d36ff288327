/*
 * Holds one line of a completed payment's details: item name, price, unit and quantity.
 */
package mhos.ui.bean;

import java.io.Serializable;

public class PayCompleteDetailsData implements Serializable {
    public String projectName;//项目名称
    public String projectPrice;//项目价格
    public String unit;//单位
    public String quantity;//数量
    public int type;
    public String title;
}
