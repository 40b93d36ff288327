package modulebase.db.area.entity;

import java.io.Serializable;

/**
 * A stored district with its city and province, or an address picked down to any of the three
 * levels. areaCode is the district's code; name is the district's name.
 */
public class District implements Serializable {
    public String districtId;
    public String districtName;
    public String cityId;
    public String cityName;
    public String provinceId;
    public String provinceName;
    public String areaCode;
    public String name;
}
