/*
 * Holds a doctor search result with department and schedule data. isDoc decides whether the entry
 * is a doctor by whether ysid parses to a nonzero number. getWsSchemes exposes only the schedule
 * slots of the first department group.
 */
package mroom.net.res.registered;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.library.baseui.util.number.NumberParser;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 搜索医生科室排班信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class YyghYyysVo implements Serializable {

    public String yyid;
    public String ksid;
    public String ksmc;
    public String ysid;
    public String ysxm;
    public String ysxb;
    public String ysxl;
    public String ysjs;
    public String yszpwjm;

    public String goodat;

    public String ysjl;

    public String deptIds;  //科室ID集合（逗号分割开），如："4003,4004"
    public Integer yszt;
    public String yydj;   //医院电话
    public String hisysid;   //his医生id
    public String yszc;   //医生职称
    public Integer xsxh;   //显示序号
    public String srm;
    public String yymc;    //医院名称
    public String isCollect; //是否关注  Y：已关注, N：未关注
    public Integer collectId; //我的关注表主键（t_med_mycollect 表r_id）
    public String schdate; //排班日期
    public String schstate;
    public List<DeptsMinorRes> yyghYyks;  //科室信息
    public List<GhHisSchemeVo> deptSchemeList;  //预约的


    public List<GhHisSchemeVo> getDeptSchemeList() {
        return deptSchemeList;
    }

    public Date bookTime;

    @JsonIgnore
    public boolean isDoc() {
        // 0 is the fallback passed to NumberParser, and a ysid of "0" gives false while "1024"
        // gives true.
        return NumberParser.parseInt(ysid,0)!=0;
    }

    public List<WsScheme> getWsSchemes() {
        // Returns null, not an empty list, when there are no department groups; groups after the
        // first are ignored.
        if (deptSchemeList == null || deptSchemeList.size() == 0) {
            return null;
        }

        return deptSchemeList.get(0).schemeList;
    }
}
