package dranodor.net.res.hos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Extends BookHosVo, so one object carries both the BookHosVo fields and these short-named ones.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class YyghYyxx extends BookHosVo {

    /**
     * yybm :  +yybm+
     * yymc :  +yymc+
     * yyjc :  +yyjc+
     * gxsj :  +gxsj+
     * qrcode :  +qrcode+
     * jrsj :  +jrsj+
     * apiType :  +apiType+
     * spId :   +spId+
     * spHosId : 是互联网医院的医院id
     * yyxz : 医院性质
     * yyzt : 医院状态
     * yydz : 医院地址
     * yytp : 医院图片
     * xsxh : 显示序号
     * srm : 首字母
     * gkdh : 公开电话
     * regionAreaId : 区域省id
     * cityAreaId : 区域市id
     * yyms : 医院描述
     * yydj : 医院等级
     * yylb : 医院类型
     * gwdz : 官网地址
     * bookCount : 共用字段 包含bookDays 可预约天数
     * numSpecifiedTime : 共用字段 包含bookTime 经常去的医院时间
     * provinceAreaId : 区域区id
     * treebearId : 预约挂号机构id
     * isCmcc : 是否是中国移动
     * compatRecord : 机构
     */

    public String yybm;
    public String yymc;
    public String yyjc;
    public String gxsj;
    public String qrcode;
    public String jrsj;
    public String apiType;
    public String spId;
    public String spHosId;
    /**
     * Not listed in the sample above; expect null when the server omits it.
     */
    public String yyid;
    public String yyxz;
    public Integer yyzt;
    public String yydz;
    public String yytp;
    public Integer xsxh;
    public String srm;
    public String gkdh;
    public String regionAreaId;
    public String cityAreaId;
    public String yyms;
    public String yydj;
    public String yylb;
    public String gwdz;
    /**
     * Shared field that also covers bookDays from the parent, so the two may hold the same value.
     */
    public Integer bookCount;
    /**
     * Shared field that also covers bookTime from the parent, but as an Integer rather than a
     * Date.
     */
    public Integer numSpecifiedTime;
    public String provinceAreaId;
    public String treebearId;
    public String isCmcc;
    public String compatRecord;

}
