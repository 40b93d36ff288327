/*
 * Holds a hospital or pickup site with contact, location and audit fields and a list of
 * SysAdSetting images, and formats distance for display. Longitude and latitude are strings.
 * getDistan is @JsonIgnore, so it is not serialized as a property.
 */
package evnelia.net.res.prescriptions;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import evnelia.net.res.homebanner.SysAdSetting;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SysHos implements Serializable {

    /**
     * 主键
     */
    public String id;

    /**
     * 医院名称
     */
    public String hosName;

    /**
     * 医院短名称
     */
    public String hosShortname;

    /**
     * 医院图片
     */
    public String hosPic;

    /**
     * 科室特色
     */
    public String characteristicDept;

    /**
     * 交通情况
     */
    public String hosTraffic;

    /**
     * 医院电话
     */
    public String hosPhone;

    /**
     * 医院地址
     */
    public String hosAddress;

    /**
     * 经度
     */
    public String longitude;

    /**
     * 纬度
     */
    public String latitude;

    /**
     * 医院类型
     */
    public String hosType;


    /**
     * 医院介绍
     */
    public String hosContent;

    /**
     * 区域编码
     */
    public String areaCode;


    //----------------

    /**
     * 是否有效
     */
    public java.lang.Boolean enabled;

    /**
     * 创建者主键
     */
    public String creatorId;

    /**
     * 创建日期
     */
    public java.util.Date createTime;

    /**
     * 修改者主键
     */
    public String modifierId;

    /**
     * 修改日期
     */
    public java.util.Date modifyTime;
    public String creatorType;
    public String modifierType;

    public List<SysAdSetting> hosImageList;

    //前端参数
    public Double distance;

    @JsonIgnore
    public String getDistan() {
        // A null distance shows 未知.
        if (distance == null) {
            return "未知";
        }
        // Under 1000 the value is taken as meters and truncated, so 999.9 gives 999米.
        if (distance < 1000) {
            return distance.intValue() + "米";
        }
        // Otherwise the value is divided by 100, rounded half-to-even by Math.rint and divided by
        // 10, keeping one decimal of km. For example, 1250 gives 12.5, then 12.0, then 1.2km; 1350
        // gives 1.4km; and 2000 gives 2.0km.
        return (Math.rint(distance / 100) / 10) + "km";
    }
}
