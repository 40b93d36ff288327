/*
 * Fields sent in every JSON request body; subclasses add the fields of their operation.
 */
package modulebase.net.req;

import java.io.Serializable;

/**
 * The JSON body every request sends: the service names the operation on the one endpoint, the
 * token is the login the request is sent under.
 */
public class MBaseReq implements Serializable {
    public String service;
    public String hosId;
    /**
     * Overwritten with the stored token by ApiRequest.request on every send, so setting it earlier
     * has no lasting effect.
     */
    public String token;
    public String version;

    public void setToken(String token) {
        this.token = token;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
