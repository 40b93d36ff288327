/*
 * Paged request body that searches doctors by name.
 */
package mroom.net.req.doc;

import modulebase.net.req.MBasePageReq;

public class DocSearchReq extends MBasePageReq {
    public String name;
    public String service = "smarthos.yygh.ApiDoctorService.ysxxByname";
}
