/*
 * Response body with eight per-state counts of the user's prescriptions, mapped from JSON with
 * unknown properties ignored; a count stays 0 when its field is absent.
 */
package evnelia.net.res.prescriptions.my;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import modulebase.net.res.MBaseResult;

/**
 * 我的处方数量返回类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyPresCountRes extends MBaseResult {


    public int allRecipeCount;//	所有处方

    public int waitHandleRecipeCount;//	待处方

    public int issueRecipeCount;//	已发处方

    public int recallRecipeCount;//	已召回

    public int waitReceivedRecipeCount;//	待收发

    public int refuseRecipeCount;//	已撤销

    public int waitSelfTakeRecipeCount;//	待自取

    public int refuseAllRecipeCount;//	已驳回
}
