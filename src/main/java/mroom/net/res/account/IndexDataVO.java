/*
 * Home page payload holding the visit reminder and the banner list. Unknown JSON fields are
 * skipped instead of failing the parse.
 */
package mroom.net.res.account;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

import mroom.net.res.bananer.SysAdSetting;
import mroom.net.res.order.GhBespeakList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class IndexDataVO implements Serializable {
    private static final long serialVersionUID = 1L;
    public GhBespeakList onlineOutpatient; //就诊提醒
    public List<SysAdSetting> adsettings; //首页banner列表
}
