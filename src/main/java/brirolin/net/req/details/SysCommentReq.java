/*
 * Request for a server string parameter by key, with a default value.
 */
package brirolin.net.req.details;

import modulebase.net.req.MBaseReq;

/**
 * @描述 通用服务段字段获取
 */
public class SysCommentReq extends MBaseReq {
    public String service = "smarthos.system.param.string";
    public String key;
    /**
     * Sent as "1" unless the caller changes it.
     */
    public String defaultString= "1";
}
