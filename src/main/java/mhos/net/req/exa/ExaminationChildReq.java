/*
 * Request for the child inspection items under the first-level item given by inspectTypeId, with
 * service preset.
 */
package mhos.net.req.exa;

import modulebase.net.req.MBasePageReq;

/**
 * describe：检查子列表
 */

public class ExaminationChildReq extends MBasePageReq {
    public String service = "smarthos.referral.inspect.list";
    public String inspectTypeId;//一级检查项目id
}
