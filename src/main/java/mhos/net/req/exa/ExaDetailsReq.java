/*
 * Extends MBasePageReq and asks for one inspection sheet's detail by id, with service preset to
 * sheet.detail.
 */
package mhos.net.req.exa;

import modulebase.net.req.MBasePageReq;

/**
 * describe：检查报告详情请求实体
 */

public class ExaDetailsReq extends MBasePageReq {
    public String service = "smarthos.appiontment.inspection.sheet.detail";
    public String id;
}
