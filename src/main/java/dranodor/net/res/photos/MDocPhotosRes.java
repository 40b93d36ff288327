/*
 * Holds one photo record (url, docId, creator, description) read by Jackson with unknown keys
 * ignored. sort is a primitive int, so it is 0 when absent.
 */
package dranodor.net.res.photos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MDocPhotosRes implements Serializable{
    public String id;
    public String docId;
    public String url;
    public String enabled;
    public Date createTime;
    public String creatorId;
    public String creatorType;
    public String description;
    public int sort;
}
