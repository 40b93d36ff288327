/*
 * Holds one hospital record decoded from JSON, skipping unknown properties, and turns its grade
 * code into a readable grade label. The public fields are read directly by callers. The only logic
 * is getHosLevel, which depends only on yydj.
 */
package mhos.net.res.registered;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class YyghYyxx implements Serializable {

    //医院id
    public String yyid;
    //医院编码
    public String yybm;
    //医院名称
    public String yymc;
    //医院类别
    public String yylb;
    //医院等级
    public String yydj;
    //医院地址
    public String yydz;
    //医院照片
    public String yytp;
    public String yyxz;
    //医院简称
    public String yyjc;
    public Integer xsxh;
    public String srm;
    public String gxsj;
    public Integer yyzt;
    //网址
    public String gwdz;
    //医院描述
    public String yyms;
    //再次挂号指定时间
    public Integer numSpecifiedTime;
    //默认预约条数
    public Integer bookCount;
    public String qrcode;
    //省id
    public String provinceAreaId;
    //市id
    public String cityAreaId;
    public String regionAreaId;
    //主健康云ID
    public String spId;
    //子健康云ID
    public String spHosId;
    public String apiType;
    public String isCmcc;
    //客户端电话
    public String gkdh;

    //是否兼容就诊卡
    public String compatRecord;
    //医院机构代码
    public String treebearId;

    //加入时间
    public String jrsj;

    @JsonIgnore
    public String getHosLevel() {
        String hosLevel = yydj;
        // 制定医院登记
        if ("30".equals(yydj)) {
            hosLevel = "三级特等";
        }

        if ("31".equals(yydj)) {
            hosLevel = "三级甲等";
        }

        if ("32".equals(yydj)) {
            hosLevel = "三级乙等";
        }

        if ("21".equals(yydj)) {
            hosLevel = "二级甲等";
        }

        if ("22".equals(yydj)) {
            hosLevel = "二级乙等";
        }

        if ("23".equals(yydj)) {
            hosLevel = "二级丙等";
        }

        if ("11".equals(yydj)) {
            hosLevel = "一级甲等";
        }

        if ("12".equals(yydj)) {
            hosLevel = "一级乙等";
        }

        if ("13".equals(yydj)) {
            hosLevel = "一级丙等";
        }

        if ("00".equals(yydj)) {
            hosLevel = "暂无";
        }

        return hosLevel;
    }
}
