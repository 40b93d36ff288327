/*
 * Inspection appointment sheet list request extending MBasePageReq; service is preset and type
 * starts null for the caller.
 */
package mhos.net.req.exa;

import modulebase.net.req.MBasePageReq;

/**
 * describe：检查预约请求实体
 */

public class ExaMeDataReq extends MBasePageReq {
    public String service = "smarthos.appiontment.inspection.sheet.list";
    public String type;
}
