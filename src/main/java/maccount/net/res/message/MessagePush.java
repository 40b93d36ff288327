/*
 * Serializable push payload parsed from JSON with unknown fields ignored. All thirteen fields are
 * Strings, including the ids for appointment, recipe order, follow-up and consult, so any of them
 * may be null after parsing.
 */
package maccount.net.res.message;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MessagePush implements Serializable {
    public String id;
    public String type;
    public String hosId;
    public String hosPatid;
    public String idcard;
    public String idcardtype;
    public String appointmentId;
    public String recipeOrderId;
    public String followId;
    public String consultId;
    public String consultType;
    public String serveTitle;
    public String alertBody;
}
