/*
 * Request parameters for one news item's details, sent under a fixed service name.
 */
package dranodor.net.req.other;

import modulebase.net.req.MBaseReq;

public class HelpDetailsReq extends MBaseReq {

    public String id;
    public String service = "smarthos.information.news.info";
    public String moduleName;
    public String newsTitle;
}
