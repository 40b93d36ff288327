/*
 * Request body carrying the service name that MsgRequester posts.
 */
package com.app.net.req;

import modulebase.net.req.MBaseReq;

public class MsgReq extends MBaseReq {

    public String service = "smarthos.user.pat.index";
}
