/*
 * Doctor-patient follow relation read from JSON. Its accessors replace a null VIP status with
 * false and a null display name with an empty string, so those getters never return null.
 */
package modulebase.data.chat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FollowDocpat implements Serializable {
    public String id;
    public String docId;
    public String patId;
    public String lastMsgId;
    public Boolean vipStatus;
    public String patDisplayname;
    public Date lastMsgTime;
    public Date vipExpireTime;

    /**
     * Stores false in place of null, so the Boolean field stays non-null after the first call.
     */
    public boolean getVipStatus() {
        if (vipStatus == null) {
            vipStatus = false;
        }
        return vipStatus;
    }

    public void setVipStatus(boolean vipStatus) {
        this.vipStatus = vipStatus;
    }

    public String getPatDisplayname() {
        if (patDisplayname == null) {
            patDisplayname = "";
        }
        return patDisplayname;
    }

    /**
     * A null argument is stored as an empty string, which matches the getter.
     */
    public void setPatDisplayname(String patDisplayname) {
        if (patDisplayname == null) {
            patDisplayname = "";
        }
        this.patDisplayname = patDisplayname;
    }
}
