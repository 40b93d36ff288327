/*
 * Paged list of the service items one nurse offers, chosen by docId and filled by
 * ServiceListFetcher.
 */
package dranodor.net.req.nurse.service;

import modulebase.net.req.MBasePageReq;

/**
 * desc   :服务项目
 */
public class ServiceReq extends MBasePageReq {
    public  String service="smarthos.nurse.doc.serve.list";
    public String docId;
}
