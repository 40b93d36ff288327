/*
 * Request for per-state consultation counts; it carries only the service name.
 */
package brirolin.net.req.cons;

import modulebase.net.req.MBaseReq;

/**
 * @描述 待处理，处理中，已处理
 * ConsultNohandleCountReq
 */
public class ConsultNohandleCountReq extends MBaseReq {
    public String service = "smarthos.consult.nohandle.count";
}
