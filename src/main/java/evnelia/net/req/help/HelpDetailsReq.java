/*
 * Fetches one help article, selected by id or by module name and title, under a fixed service
 * name.
 */
package evnelia.net.req.help;

import modulebase.net.req.MBaseReq;

public class HelpDetailsReq extends MBaseReq {

    public String service = "smarthos.information.news.info";
    public String id;
    public String moduleName; // 续方说明使用 CONTINUATION_PRESCRIPTION
    public String newsTitle; // 续方时间使用 处方新规定

}
