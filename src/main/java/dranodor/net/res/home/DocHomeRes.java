/*
 * Gathers the home-screen data returned together in one response: counters, news, ads, doctor
 * lists, articles, knowledge and activity. Four slots arrive as raw JSON strings, and getNj,
 * getTj, getZh and getSz parse them into DocAction objects on each call. getCOnsultPrice turns
 * deptPrice into a price code and a label, and stores the list when there are several prices.
 */
package dranodor.net.res.home;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.library.baseui.util.number.MoneyFormat;
import com.library.baseui.util.number.NumberParser;
import com.jalvalio.utils.JsonUtil;

import information.net.res.SysAdSetting;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import modulebase.util.DataStore;
import modulebase.net.res.doc.DocRes;

import dranodor.net.res.article.DocArticleRes;
import dranodor.net.res.dynamic.DynamicRes;
import dranodor.net.res.know.DocKnowPlateRes;
import dranodor.net.res.know.DocKnowRes;

/**
 * 描述:  app首页主接口数据所有一起查询
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocHomeRes implements Serializable {

    /**
     * 医生消息条目数
     */

    public String countUnReadMessage;


    /**
     * 图文未阅读条数
     */
    public String noReadCConsultMessage;


    /**
     * 会诊未阅读条数
     */
    public String noReadOutpatientMessage;

    /**
     * 消息盒子未读条数
     */
    public String countMessageBox;

    /**
     * 门诊条数
     */

    public String countOutpatient;
    /**
     * 最新的系统公告
     */

    public List<DocNews> newsList;




    public List<SysAdSetting> adsettings;


    public List<DocRes> docRecommendList;// 推荐医生列表



    public List<DocRes> docFamousList;// 著名医生列表


    public List<DocArticleRes> articleList;

    public List<DocKnowRes> knowledge;//: [知识模块列表]		实际是教育资源
    public List<DocKnowPlateRes> knowledgeModuleList;//: [{模块
    public List<DynamicRes> sysDynamicList;// 医生动态
    public String endoscope;// 电子内窥镜图文排版
    public String reproductive;//: {关爱生殖运营位}
    public String smart;//: {智慧诊间}
    public String healthcheck;//: {专家体检}

    @JsonIgnoreProperties
    public DocAction getNj() {
        // An empty or missing string gives null without a parse attempt, so callers must check for
        // null. Nothing is cached, so each call parses again.
        if (TextUtils.isEmpty(endoscope)) return null;
        return (DocAction) JsonUtil.fromJson(endoscope, DocAction.class);
    }

    @JsonIgnoreProperties
    public DocAction getTj() {
        if (TextUtils.isEmpty(healthcheck)) return null;
        return (DocAction) JsonUtil.fromJson(healthcheck, DocAction.class);
    }

    @JsonIgnoreProperties
    public DocAction getZh() {
        if (TextUtils.isEmpty(smart)) return null;
        return (DocAction) JsonUtil.fromJson(smart, DocAction.class);
    }

    @JsonIgnoreProperties
    public DocAction getSz() {
        if (TextUtils.isEmpty(reproductive)) return null;
        return (DocAction) JsonUtil.fromJson(reproductive, DocAction.class);
    }







    public List<String> deptPrice;//部门价格

    /**
     * 获取部门的价格，通过部门取得价格
     *
     * @return 返回价格和文案
     */
    @JsonIgnoreProperties
    public String[] getCOnsultPrice() {

        // Index 0 holds a mode and an amount joined by '&'; index 1 holds the label text.
        String s[] = new String[2];

        List<String> list = this.deptPrice;

        // A missing or empty list is treated as a single price of 0, which leads to the free case.
        if (list == null || list.size() == 0) {
            list = new ArrayList<>();
            list.add("0");
        }

        String price = list.get(0);
        double db = NumberParser.parseDouble(price, 0d);

        if (list.size() == 1 && db == 0)//price字段是0
        {
            s[0] = "1&" + 0;
            s[1] = "快速咨询 免费";
        }

        // The amount is divided by 100 before formatting. For example, a single price of 1500
        // gives code 2&1500 and a label formatted from 15.0.
        if (list.size() == 1 && db > 0) {
            s[0] = "2&" + price;
            s[1] = "快速咨询 " + MoneyFormat.format(db / 100);
        }

        // Two or more entries give code 3&-1 and the voluntary-pay label. Only in this case is the
        // whole list saved, as a String array, under DataStore.priceKey.
        if (list.size() > 1) {

            s[0] = "3&-1";
            s[1] = "快速咨询 自愿付费";
            DataStore.saveObject(list.toArray(new String[list.size()]), DataStore.priceKey);

        }

        return s;
    }
}
