/*
 * Holds a map location's type and address text; both getters swap a null value for an empty string
 * and store it back, so callers never get null.
 */
package modulebase.ui.bean;

import java.io.Serializable;

/**
 * @describe：地图 Bean
 */

public class MapBean implements Serializable {
    public int tagType;//类型（1取货地址 2送货地址 3我的位置）

    public String tagCity;//地址
    public String tagAdrDetails;//详细地址

    public String getTagCity(){
        if(tagCity==null)
        {
            tagCity = "";
        }
        return tagCity;
    }

    public String getTagAdrDetails(){
    if(tagAdrDetails==null){
        tagAdrDetails = "";
    }
    return tagAdrDetails;
}



}
