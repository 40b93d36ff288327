/*
 * Verification-code request whose service name starts empty for the caller to set. setToken
 * forwards the token only when isTokenNull is true and passes null otherwise.
 */
package modulebase.net.req.code;

import com.fasterxml.jackson.annotation.JsonIgnore;

import modulebase.net.req.MBaseReq;

public class CodeRestReq extends MBaseReq {

    @Override
    public void setToken(String token) {
        super.setToken(!isTokenNull ? null : token);
    }

    public String service = "";
    @JsonIgnore
    public boolean isTokenNull;

    public String captcha;
    public String cid;
    public String commpatId;
    public String mobile;
}
