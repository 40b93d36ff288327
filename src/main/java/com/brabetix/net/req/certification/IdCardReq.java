/*
 * Request body for recognising a certificate picture sent as Base64 text in imageBase64.
 */
package com.brabetix.net.req.certification;

import modulebase.net.req.MBaseReq;

/**
 * 证件识别: the picture of the certificate; the service names its kind.
 */
public class IdCardReq extends MBaseReq {
    public String imageBase64;
}
