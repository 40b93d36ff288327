package modulebase.db.area.entity;

import java.io.Serializable;

/** A stored province; sort is its place in the list. */
public class ProvinceEntity implements Serializable {
    public String provinceId;
    public String provinceName;
    public int sort;
}
