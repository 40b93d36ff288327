/*
 * Request for the current app version of a fixed bundle id.
 */
package modulebase.net.req.app;

import modulebase.net.req.MBaseReq;

public class AppUpdateReq extends MBaseReq {
    public String service = "smarthos.system.appversion.current";
    public String bundleId = "com.hospital.patients";

}
