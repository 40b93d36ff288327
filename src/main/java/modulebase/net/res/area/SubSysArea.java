/*
 * Leaf area entry; unlike the upper levels, areaLevel here is parsed as an int.
 */
package modulebase.net.res.area;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SubSysArea {
    public String id;
    public String areaName;
    public int areaLevel;
}
