/*
 * Middle level of the area tree; its subSysArea holds SubSysArea children, and unknown fields are
 * ignored.
 */
package modulebase.net.res.area;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CityRes {
    public String id;
    public String areaName;
    public String areaLevel;
    public List<SubSysArea> subSysArea;
}
