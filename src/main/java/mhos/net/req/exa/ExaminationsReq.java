/*
 * Request for the inspection type list, with service preset to inspect.type.list and
 * inspectionType giving the item type.
 */
package mhos.net.req.exa;

import modulebase.net.req.MBasePageReq;

/**
 * describe：检查列表请求实体
 */

public class ExaminationsReq extends MBasePageReq {
    public String service="smarthos.referral.inspect.type.list";
    public String inspectionType;//检查项目类型
}
