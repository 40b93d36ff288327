package evnelia.net.res.prescriptions;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Objects;

import modulebase.util.MoneyFormatter;

/**
 * Equality uses drugId, dosage, drugName, admission and remarks only, so two entries differing in
 * amount or price count as equal in sets and lists.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RecipeOrderInfo implements Serializable, Cloneable {


    /***
     * 订单ID
     */
    public String orderId;

    /**
     * 药品ID
     */
    public String drugId;

    /**
     * 药品名称
     */
    public String drugName;

    /**
     * 药品规格
     */
    public String drugSpecification;

    /**
     * 用药数量
     */
    public int amount;

    /**
     * 用药方法
     */
    public String admission;

    /**
     * 计量单位
     */
    public String drugUnit;

    /**
     * 服用剂量
     */
    public String dosage;

    /**
     * 剂量单位
     */
    public String dosageUnit;

    /**
     * 用药天数
     */
    public int useDays;

    /**
     * 频次Id
     */
    public String frequencyCode;

    /**
     * 频次名称
     */
    public String frequencyName;

    /**
     * 备注
     */
    public String remarks;

    /**
     * HIS药品单价
     */
    public int drugUnitPrice;

    /**
     * 药品总金额
     */
    public int drugTotalPrice;

    /**
     * 用法
     */
    public String drugAdmission;


    /**
     * 产地
     */
    public String drugOrigin;

    /**
     * 医院药品绑定信息
     */
    public RecipeHosDrug recipeHosDrug;


    @JsonIgnore
    public String getDrugTotalPrices() {
        // drugTotalPrice is widened to long before formatting; a missing value formats as 0.
        return MoneyFormatter.formatMoney(Long.valueOf(drugTotalPrice));
    }

    @Override
    @JsonIgnore
    public boolean equals(Object o) {
        // An argument of a different type, or null, is never equal.
        if (!(o instanceof RecipeOrderInfo)) {
            return false;
        }
        RecipeOrderInfo info = (RecipeOrderInfo) o;
        // Normalizing dosage to "" changes the object itself and keeps equals from failing on a
        // null dosage on this side only; drugId, drugName, admission and remarks may be null.
        if (dosage == null) {
            dosage = "";
        }
        return Objects.equals(drugId, info.drugId) && dosage.equals(info.dosage)
                && Objects.equals(drugName, info.drugName) && Objects.equals(admission, info.admission)
                && Objects.equals(remarks, info.remarks);
    }

    @Override
    @JsonIgnore
    public int hashCode() {
        // String concatenation turns nulls into "null", so a null dosage and an unequalized ""
        // dosage give different hashes, which can break hash-based collections.
        return (drugId + dosage + drugName + admission + remarks).hashCode();
    }

    @Override
    public Object clone() {
        RecipeOrderInfo stu = null;
        try {
            // A shallow copy, so recipeHosDrug is shared between the original and the clone.
            stu = (RecipeOrderInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen because the class implements Cloneable; if it did, the method
            // would return null.
            e.printStackTrace();
        }
        return stu;
    }
}
