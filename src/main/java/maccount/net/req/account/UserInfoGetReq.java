/*
 * Body for the user-get call; its preset service is the only field it adds.
 */
package maccount.net.req.account;

import modulebase.net.req.MBaseReq;

public class UserInfoGetReq extends MBaseReq {
    public String service = "smarthos.user.pat.get";
}
