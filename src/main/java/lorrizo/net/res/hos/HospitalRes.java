/*
 * Hospital details read from JSON with unknown properties ignored, plus a list of HospitalCard
 * entries. Most fields are strings, including several flag-like ones. The Integer fields are
 * boxed, so a missing key leaves them null.
 */
package lorrizo.net.res.hos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;

import modulebase.net.res.pat.HospitalCard;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HospitalRes implements Serializable {

    public String yymc;
    public String yyjc;
    public String yyms;
    public String yydj;
    public String yyid;
    public String yylb;
    public String jrsj;
    public String gxsj;
    public String yydz;

    public String gkdh;
    public String compatRecord;
    public String cityAreaId;
    public String regionAreaId;
    /**
     * These three flags are strings, not booleans, so compare them as text.
     */
    public String isAddUser;
    public String isWlzmType;
    public String isCmcc;

    /**
     * Boxed Integer: auto-unboxing a field left null by absent JSON throws NullPointerException.
     */
    public Integer yyzt;
    public Integer xsxh;
    public String yybm;
    public String gwdz;
    public String yytp;
    public String yyxz;
    public String qrcode;
    public String srm;
    public String provinceAreaId;
    public String apiType;
    public String ordinaryNumType;
    public Integer numSpecifiedTime;
    public String treebearId;
    public String spHosId;
    public String spId;
    public Integer bookCount;


    /**
     * Starts empty, so a response without this key leaves an empty list rather than null. An
     * explicit JSON null still replaces it with null.
     */
    public ArrayList<HospitalCard> list = new ArrayList<>();

}
