/*
 * Patient record read from JSON with unknown properties ignored. Every field is a String except
 * hzid, which is a Long.
 */
package lorrizo.net.res.hos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Hzxx implements Serializable {
    public String kh;
    public String zjhm;
    public String zjzl;
    public String hzxm;
    public String sjh;
    public String czygh;
    public String yymc;
    public String zcsj;

    public String yyid;
    public String xb;
    public String lxdz;
    public String zcqd;
    public String xyd;
    public String zcly;
    /**
     * A Long here, unlike the String hzid in YyghHzxx; it is null when the key is absent.
     */
    public Long hzid;
    public String klb;
    private String hzzt;
    public String ghzt;

    public String szmm;
    public String password;
}
