/*
 * Extends RecipeOrderRes with shortageDrugFlag and its own takeHosInfo, drugList and totalPrice,
 * which hide the inherited fields of those names; this totalPrice is an int, not an Integer, so it
 * reads 0 when absent.
 */
package evnelia.net.res.pharmacy;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import evnelia.net.res.prescriptions.RecipeOrderInfo;
import evnelia.net.res.prescriptions.RecipeOrderRes;
import evnelia.net.res.prescriptions.SysHos;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PharmacyDetailsVo extends RecipeOrderRes {

    /**
     * 取药地址
     */
    public SysHos takeHosInfo;

    /**
     * 用药记录
     */
    public List<RecipeOrderInfo> drugList;

    /**
     * 订单总价
     */
    public int totalPrice;

    public boolean shortageDrugFlag;
}
