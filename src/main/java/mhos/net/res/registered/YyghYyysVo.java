/*
 * Holds one doctor or department schedule entry decoded from JSON. Its booking views are built
 * from the first element of deptSchemeList. getAM and getPM each make a new copy through getDoc,
 * take the first or second scheme of that element as bookScheme, and replace ksmc and ysmc with
 * that element's values. getWsSchemes reads the same first element but caches its scheme list in
 * wsSchemes. As a result, a list set later through setDeptSchemeList is not seen by it once the
 * cache is filled.
 */
package mhos.net.res.registered;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.library.baseui.util.number.NumberParser;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class YyghYyysVo implements Serializable {
    /**
     * Private, with a plain setter and getter. Only its first element is ever read by the helpers
     * below.
     */
    private List<GhHisSchemeVo> deptSchemeList;
    //预约科室信息
    public List<DeptsMinorRes> yyghYyks;
    //排班日期
    public String schdate;
    public Date bookTime;
    // 门诊2科室id,专家1医生id
    public String deptIds;
    public String ksid;
    public String ksmc;
    //排班状态  0/停诊 1/无号 2/有号
    public String schstate;
    /**
     * Set only on copies made by getAM and getPM, each holding the single slot that copy
     * represents. getScheme returns it.
     */
    public WsScheme bookScheme;
    //上下午
    private List<WsScheme> wsSchemes;
    public String srm;
    //本院医生id
    public String ysid;
    //his医生id
    public String hisysid;
    //医生姓名
    public String ysxm;
    //医生性别
    public String ysxb;
    //医生介绍
    public String ysjs;
    //医生职称
    public String yszc;
    //医生系列
    public String ysxl;
    //医生简历
    public String ysjl;
    public String yszpwjm;
    public String goodat;
    public Integer yszt;
    public Integer xsxh;
    public String yymc;
    public String yydj;
    public String ysmc;
    public String yyid;

    public Integer collectId;
    public String isCollect;

    public void setDeptSchemeList(List<GhHisSchemeVo> deptSchemeList) {
        this.deptSchemeList = deptSchemeList;
    }

    public List<GhHisSchemeVo> getDeptSchemeList() {
        return deptSchemeList;
    }

    public WsScheme getScheme() {
        return bookScheme;
    }

    @JsonIgnore
    public boolean isDoc() {
        int result = NumberParser.parseInt(ysid, 0);
        if (result == 0) {
            return false;
        }
        return true;
    }

    /**
     * Returns null while deptSchemeList is null or empty, without filling the cache. Once filled,
     * the cache is returned as is, even if deptSchemeList changes later.
     */
    public List<WsScheme> getWsSchemes() {
        if (deptSchemeList == null || deptSchemeList.size() == 0) {
            return null;
        }
        if (wsSchemes == null) {
            GhHisSchemeVo ghHisSchemeVo = deptSchemeList.get(0);
            wsSchemes = ghHisSchemeVo.schemeList;
        }
        return wsSchemes;
    }

    /**
     * Index 0 of the first element's scheme list is taken as the morning slot. With no element, or
     * an empty scheme list, it returns null. ksmc falls back to "" only inside this method, but
     * that value is never used, because the null return comes first.
     */
    public YyghYyysVo getAM() {
        String ksmc = "";
        String ysmc = "";
        List<WsScheme> schemes = null;
        if (deptSchemeList != null && deptSchemeList.size() > 0) {
            GhHisSchemeVo ghHisSchemeVo = deptSchemeList.get(0);
            ksmc = ghHisSchemeVo.ksmc;
            ysmc = ghHisSchemeVo.ysmc;
            schemes = ghHisSchemeVo.schemeList;
        }

        if (schemes != null && schemes.size() > 0) {
            YyghYyysVo yyghYyysVo = getDoc();
            yyghYyysVo.bookScheme = schemes.get(0);
            yyghYyysVo.ksmc = ksmc;
            yyghYyysVo.ysmc = ysmc;
            return yyghYyysVo;
        }
        return null;
    }

    /**
     * Same as getAM but needs at least two schemes and uses index 1. A list holding only a morning
     * slot gives null here.
     */
    public YyghYyysVo getPM() {
        String ksmc = "";
        String ysmc = "";
        List<WsScheme> schemes = null;
        if (deptSchemeList != null && deptSchemeList.size() > 0) {
            GhHisSchemeVo ghHisSchemeVo = deptSchemeList.get(0);
            ksmc = ghHisSchemeVo.ksmc;
            ysmc = ghHisSchemeVo.ysmc;
            schemes = ghHisSchemeVo.schemeList;
        }

        if (schemes != null && schemes.size() > 1) {
            YyghYyysVo yyghYyysVo = getDoc();
            yyghYyysVo.bookScheme = schemes.get(1);
            yyghYyysVo.ksmc = ksmc;
            yyghYyysVo.ysmc = ysmc;
            return yyghYyysVo;
        }
        return null;
    }

    /**
     * Builds a fresh object with doctor, hospital and department fields copied by reference, so
     * the copy shares the same yyghYyks list. bookTime, schstate, bookScheme, deptSchemeList,
     * collectId and isCollect are left unset. The copied ksmc is then overwritten by the callers.
     */
    private YyghYyysVo getDoc() {
        YyghYyysVo yyghYyysVo = new YyghYyysVo();
        yyghYyysVo.ysid = ysid;
        yyghYyysVo.yyid = yyid;
        yyghYyysVo.hisysid = hisysid;
        yyghYyysVo.ysxm = ysxm;
        yyghYyysVo.ysxb = ysxb;
        yyghYyysVo.ysjs = ysjs;
        yyghYyysVo.yszc = yszc;
        yyghYyysVo.ysxl = ysxl;
        yyghYyysVo.ysjl = ysjl;
        yyghYyysVo.yszpwjm = yszpwjm;
        yyghYyysVo.yszt = yszt;
        yyghYyysVo.xsxh = xsxh;
        yyghYyysVo.srm = srm;
        yyghYyysVo.goodat = goodat;
        yyghYyysVo.deptIds = deptIds;

        yyghYyysVo.yyghYyks = yyghYyks;
        yyghYyysVo.yymc = yymc;
        yyghYyysVo.yydj = yydj;
        yyghYyysVo.ksmc = ksmc;
        yyghYyysVo.ksid = ksid;
        yyghYyysVo.schdate = schdate;
        return yyghYyysVo;
    }
}
