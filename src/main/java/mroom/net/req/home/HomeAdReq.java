/*
 * Request body listing ad settings, preset to the online outpatient layout for patient users.
 */
package mroom.net.req.home;

import modulebase.net.req.MBaseReq;

public class HomeAdReq extends MBaseReq {
    public String service = "smarthos.system.adsetting.list";
    public String adLayout = "ONLINE_OUTPATIENT";
    public String userType="PAT";
}
