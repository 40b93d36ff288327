package maccount.net.req.help;

import modulebase.net.req.MBaseReq;

/**
 * Body of the hospital guide list; service and hosId are set by HelpListRequest.setHospitalId.
 */
public class HelpReq extends MBaseReq {
}
