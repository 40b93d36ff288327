/*
 * Paged request body for the article list, choosing articles by moduleId.
 */
package information.net.req;

import modulebase.net.req.MBasePageReq;

public class InformationReq extends MBasePageReq {

    public String service = "smarthos.information.news.page";
    public String moduleId;
}
