/*
 * Delivery address record read from JSON with unknown properties ignored. ExpressAddrItem carries
 * one of these to the UI together with its list position and view type.
 */
package lorrizo.net.res.express;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExpressAddrRes implements Serializable {


    public String id;
    public String patId;
    public String areaCode;
    public String areaName;
    public String address;
    public String name;
    public String mobile;
    /**
     * Coordinates are kept as strings, so any numeric use needs parsing.
     */
    public String latitude;
    public String longitude;
    public String location;
    public Date createTime;
    public String creatorId;
    public String creatorType;

    public Date modifyTime;
    public String modifierId;
    public String modifierType;
    /**
     * Both flags stay false when the JSON omits them.
     */
    public boolean enabled;
    public boolean isDefault;
}
