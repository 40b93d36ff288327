/*
 * Request body for binding a hospital card to a patient; hosPatid and HosPatid are two distinct
 * fields, because Java names are case sensitive.
 */
package lorrizo.net.req.hos;

import modulebase.net.req.MBaseReq;

public class CardBoundReq extends MBaseReq {

    public String hosId;
    public String hosPatid;
    public String medcardno;
    public String patvisitId;
    public String medcardtype;

    public String hzid;
    public String idcard;


    public String HosPatid;
}
