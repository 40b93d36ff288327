/*
 * Number-query request with a preset service name; schid, ampm, hosid and sfSsPb start null.
 */
package mhos.net.req.registered;

import modulebase.net.req.MBaseReq;

public class NumberReq extends MBaseReq {
    public String service = "smarthos.yygh.apiQueryNumberService.selectNum";

    public String schid;

    public String ampm;

    public String hosid;

    public String sfSsPb;

}
