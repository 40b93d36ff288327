/*
 * Request body of the real-name check: the fixed service name, the patient's compatId and the
 * uploaded picture's address.
 */
package com.brabetix.net.req.certification;

import modulebase.net.req.MBaseReq;

/**
 * 实名认证: the patient and the uploaded picture of the certificate.
 */
public class RealNameAuthReq extends MBaseReq {
    public String service = "smarthos.user.commpat.realname.auth";
    public String compatId;
    public String imageUrl;
}
