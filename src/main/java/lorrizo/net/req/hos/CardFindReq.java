/*
 * Request body for finding hospital cards by hospital, patient and one visit id or an array of
 * them.
 */
package lorrizo.net.req.hos;

import modulebase.net.req.MBaseReq;

public class CardFindReq extends MBaseReq {

    public String hosId;

    public String hzid;
    public String patid;
    public String patvisitId;
    public String[] patvisitIds;

}
