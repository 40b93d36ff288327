package modulebase.db.area.entity;

import java.io.Serializable;

/** A stored city with its province; sort is its place in the province's list. */
public class CityEntity implements Serializable {
    public String cityId;
    public String cityName;
    public String provinceId;
    public String provinceName;
    public int sort;
}
