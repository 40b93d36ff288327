/*
 * Doctor page list request, service preset to doc.expand.page; serverModule is left null for
 * callers to set.
 */
package mhos.net.req.medical;

import modulebase.net.req.MBasePageReq;

/**
 * describe：医生分页列表请求
 */

public class MedicalsDocReq extends MBasePageReq {
    public String service="smarthos.consult.doc.expand.page";
    public String serverModule;
}
