package com.brabetix.net.req.certification;

import modulebase.net.req.MBaseReq;

/**
 * 实名认证: the patient and the url of the uploaded photo of the certificate.
 */
public class RealNameAuthReq extends MBaseReq {
    public String compatId;
    public String imageUrl;
}
