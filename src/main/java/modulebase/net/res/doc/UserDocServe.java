/*
 * One service a doctor offers, read from JSON; its getters replace missing values with defaults
 * and store them back into the fields.
 */
package modulebase.net.res.doc;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 医生服务
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserDocServe implements Serializable {
    public String docId;
    public String serveName;
    public String moduleId;
    public String serveReadme;
    public String servePrice;
    public Boolean isUsed;

    public String getServeName() {
        if (serveName == null) {
            serveName = "";
        }
        return serveName;
    }

    /**
     * An empty or null price becomes "0", whereas getServeName replaces only null, so an empty
     * name stays empty.
     */
    public String getServePrice() {
        if (TextUtils.isEmpty(servePrice)) {
            servePrice = "0";
        }
        return servePrice;
    }
    public Boolean getUsed() {
        if (isUsed == null) isUsed = false;
        return isUsed;
    }
}
