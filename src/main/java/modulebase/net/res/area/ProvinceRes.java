/*
 * Top level of the area tree; here subSysArea holds CityRes children, while in CityRes the same
 * name holds SubSysArea.
 */
package modulebase.net.res.area;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProvinceRes {
    public String id;
    public String areaName;
    public String areaLevel;
    public List<CityRes> subSysArea;
}
