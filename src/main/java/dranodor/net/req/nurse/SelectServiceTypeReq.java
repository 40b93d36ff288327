/*
 * Paged request for the list of nurse service types, and it adds no parameters.
 */
package dranodor.net.req.nurse;

import modulebase.net.req.MBasePageReq;

/**
 * desc   :服务类型
 */
public class SelectServiceTypeReq extends MBasePageReq{
    public String service="smarthos.nurse.serve.list";
}
