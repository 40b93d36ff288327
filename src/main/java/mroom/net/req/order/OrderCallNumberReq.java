/*
 * Request body fetching call-number lists for several online outpatient ids at once.
 */
package mroom.net.req.order;

import modulebase.net.req.MBaseReq;

public class OrderCallNumberReq extends MBaseReq {
    public String service = "smarthos.online.outpatient.callno.list";
    public String[] onlineOutpatientIds;
}
