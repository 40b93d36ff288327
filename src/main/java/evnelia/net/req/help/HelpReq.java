/*
 * A help query in which both the service name and the module name are left for the caller to set.
 */
package evnelia.net.req.help;

import modulebase.net.req.MBaseReq;

public class HelpReq extends MBaseReq {

    public String service;
    public String moduleName;

}
