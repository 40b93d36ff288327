/*
 * Holds one hospital record as public fields that Jackson fills, skipping unknown properties.
 * Numeric fields such as yyzt, bookCount and xsxh are Integers, so they stay null when missing.
 * getHosLevel turns the yydj code into a Chinese grade label and is @JsonIgnore, so it is not
 * written out as a property.
 */
package evnelia.net.res.hospitals;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class YyghYyxx implements Serializable {

    public String yyid;

    public String yybm;

    public String yymc;

    public String yyxz;

    public String yyjc;

    public String spId;

    public String regionAreaId;

    public String cityAreaId;

    public String provinceAreaId;

    public String srm;

    public String compatRecord;

    public Integer yyzt;

    public String yydj;

    public String yylb;

    public String yydz;

    public String gxsj;

    public String jrsj;

    public String spHosId;

    public Integer bookCount;

    public Integer xsxh;

    public String gwdz;

    public String yyms;

    public String treebearId;

    public String apiType;

    public String isCmcc;

    public String gkdh;

    public Integer numSpecifiedTime;

    public String qrcode;

    public String yytp;


    /**
     * Each if tests one code and at most one can match, so their order doesn't matter. A null or
     * unlisted code comes back unchanged: "31" gives 三级甲等, "99" gives "99", and null gives null.
     */
    @JsonIgnore
    public String getHosLevel() {
        String levelName = yydj;
        if ("30".equals(yydj)) {
            levelName = "三级特等";
        }
        if ("31".equals(yydj)) {
            levelName = "三级甲等";
        }
        if ("32".equals(yydj)) {
            levelName = "三级乙等";
        }
        if ("21".equals(yydj)) {
            levelName = "二级甲等";
        }
        if ("22".equals(yydj)) {
            levelName = "二级乙等";
        }
        if ("23".equals(yydj)) {
            levelName = "二级丙等";
        }
        if ("11".equals(yydj)) {
            levelName = "一级甲等";
        }
        if ("12".equals(yydj)) {
            levelName = "一级乙等";
        }
        if ("13".equals(yydj)) {
            levelName = "一级丙等";
        }
        if ("00".equals(yydj)) {
            levelName = "暂无";
        }
        return levelName;
    }

}
