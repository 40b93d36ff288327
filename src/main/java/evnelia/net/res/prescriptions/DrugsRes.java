package evnelia.net.res.prescriptions;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 药品信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DrugsRes implements Serializable {

    /**
     * 处方主键
     */
    public String orderId;

    /**
     * 药品名称
     */
    public String drugName;

    /**
     * 药品规格
     */
    public String drugSpecification;

    /**
     * 用药方法
     */
    public String admission;

    /**
     * 用药数量
     */
    public int amount;

    /**
     * 药品产地
     */
    public String drugOrigin;

    /**
     * 药品小计价格
     */
    public int drugTotalPrice;

    /**
     * 药品单价
     */
    public int drugUnitPrice;

    /**
     * 用法用量备注
     */
    public String remarks;
    /**
     * 药品单位
     */
    public String drugUnit;
}
