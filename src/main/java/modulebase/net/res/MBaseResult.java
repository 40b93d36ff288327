/*
 * Common response envelope: status code and succ flag, message, token, client string and optional
 * paging data, with unknown fields skipped.
 */
package modulebase.net.res;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MBaseResult implements Serializable {
    public String code;
    public boolean succ;
    public String msg;
    public String clientStr;
    public String token;
    public MBasePage page;
}
