/*
 * Asks for the system string parameter named by key, sending defaultString as "1".
 */
package modulebase.net.req.code;

import modulebase.net.req.MBaseReq;

public class SysCommentReq extends MBaseReq {

    public String service = "smarthos.system.param.string";

    public String defaultString = "1";
    
    public String key;

}
