package com.brabetix.net.req.certification;

import modulebase.net.req.MBaseReq;

/**
 * 证件识别: the picture of a certificate, as Base64 text; the service names the kind of
 * certificate (set by IdCardCertifier).
 */
public class IdCardReq extends MBaseReq {
    public String imageBase64;
}
