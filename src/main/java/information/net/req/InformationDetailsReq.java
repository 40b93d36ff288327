/*
 * Paged request body for the details call: the details service name plus the article id.
 */
package information.net.req;

import modulebase.net.req.MBasePageReq;

/**
 * 健康资讯-详情请求参数
 */
public class InformationDetailsReq extends MBasePageReq {

    public String service = "smarthos.information.news.info";
    public String id;//健康资讯id

}
