/*
 * Requests the illness choices for the standard department given by stdDeptId.
 */
package dranodor.net.req.department;

import modulebase.net.req.MBaseReq;

/**
 * desc   :选择病种
 */
public class GetIllnessReq extends MBaseReq {
    public String service = "smarthos.consult.choice.illness";

    public String stdDeptId;
}
