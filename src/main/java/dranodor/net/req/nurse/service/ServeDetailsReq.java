/*
 * Requests the details of one nurse service by id, and ServeDetailsFetcher fills in that id.
 */
package dranodor.net.req.nurse.service;

import modulebase.net.req.MBaseReq;

/**
 * desc   :服务详情
 */
public class ServeDetailsReq extends MBaseReq {
    public String service = "smarthos.nurse.serve.details";
    public String id;
}
