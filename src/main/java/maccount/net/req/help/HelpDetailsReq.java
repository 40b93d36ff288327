/*
 * A plain request body whose two public fields are set by the caller before sending.
 */
package maccount.net.req.help;

import modulebase.net.req.MBaseReq;

/**
 * Body of one help article (by id) or of a system article looked up by its title.
 */
public class HelpDetailsReq extends MBaseReq {
    public String id;
    public String newsTitle;
}
