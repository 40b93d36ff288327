/*
 * Request that carries a device id to the device-id modify service.
 */
package modulebase.net.req.push;

import modulebase.net.req.MBaseReq;

public class PushIdReq extends MBaseReq {

    public String service = "smarthos.user.tokenstore.deviceid.modify";

    public String deviceId;

}
