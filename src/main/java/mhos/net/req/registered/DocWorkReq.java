/*
 * Doctor schedule request with service preset and hosId defaulting to a fixed code.
 */
package mhos.net.req.registered;

import modulebase.net.req.MBaseReq;

public class DocWorkReq extends MBaseReq {
    public String service = "smarthos.yygh.ApiDoctorService.yspbinfo";

    public String ysType;

    public String docId;

    public String hosId = "087202";

}
