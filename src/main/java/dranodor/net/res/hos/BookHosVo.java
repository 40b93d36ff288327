package dranodor.net.res.hos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * Jackson response bean for a bookable hospital; unknown JSON keys are skipped, so extra server
 * fields never fail parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BookHosVo implements Serializable {

    /**
     * id : 9001d90e229c4151a8ec8ec6d906758d
     * bookHosId : 1001
     * hosBookCount : 99
     * platHosId : 1000
     * hosName : 北京大学第一医院
     * hosShortname : 北京大学第一医院
     * hosNickname : 北京大学第一医院
     * gbProvinceCode : 11
     * gbCityCode : 11
     * gbDistrictCode : 110102
     * hosAddress : 地址
     * hosLevel : 取值：一级；二级；三级
     * hosTelphone : 电话
     * hosNature : 取值：综合；专科
     * hosType : 取值：公立；私立；合资
     * hosWebsite : 网址
     * hosDescription : 描述
     * bookDays : 可预约天数
     * bookTime : 12:10 预约时间
     * hosPic : /obs/xxx.png logo
     * showIndex : 序号
     * autoSync : true
     * enable : true
     * isCollect : 0
     * isNew:false 是否是新医院 0 看过 1新医院
     */

    public String id;
    public Integer creator;
    public Integer modifier;
    public Date createTime;
    public Date modifyTime;
    public Integer bookHosId;
    public Integer hosBookCount;
    /**
     * Held as a String although the sample above shows a bare number.
     */
    public String platHosId;
    public String hosName;
    public String hosShortname;
    public String hosNickname;
    public String gbProvinceCode;
    public String gbCityCode;
    public String gbDistrictCode;
    public String hosAddress;
    public String hosLevel;
    public String hosTelphone;
    public String hosNature;
    public String hosType;
    public String hosWebsite;
    public String hosDescription;
    public Integer bookDays;
    /**
     * Parsed as a Date even though the sample shows only a clock time such as 12:10.
     */
    public Date bookTime;
    public String hosPic;
    public Integer showIndex;
    public Boolean autoSync;
    public Boolean enable;
    /**
     * A String here, unlike the Boolean isNew below, so compare it as text.
     */
    public String isCollect;
    public Integer collectId;
    public Boolean isNew;
}
