/*
 * Request that looks up a system string parameter by key, with "1" as its default string.
 */
package dranodor.net.req.other;

import modulebase.net.req.MBaseReq;

public class SysCommentReq extends MBaseReq {

    public String service = "smarthos.system.param.string";
    public String key;
    public String defaultString = "1";
}
