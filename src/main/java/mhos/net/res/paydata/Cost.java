package mhos.net.res.paydata;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 药品
 * */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Cost implements Serializable{
    /** 药品价格 */
    public String price;

    /** 药品规格 */
    public String plasters;

    /** 处方数量  */
    public String amount;

    /**处方项目编码  */
    public String itemnumber;

    /**单位 */
    public String unit;

    /**费用名称 */
    public String costname;

}
