package evnelia.net.req.homebanner;

import modulebase.net.req.MBaseReq;

/**
 * Asks for the banner list on one fixed layout for patient users.
 */
public class HomeBannerReq extends MBaseReq {
    public String service = "smarthos.system.adsetting.list";
    public final String adLayout;
    public final String userType;
    /**
     * Both values are final and set only here, so every instance sends the same layout and user
     * type.
     */
    public HomeBannerReq() {
        adLayout="CONTINUATION_PRESCRIPTION";
        userType="PAT";
    }
}
