/*
 * Holds one registration booking order as read from JSON, with unknown properties ignored, and
 * turns its raw fields into display text. Most getters replace a missing value with a default and
 * write that default back into the public field. Reading the field after calling its getter
 * therefore gives the default too. The order status code is parsed to an int and mapped to a
 * Chinese label.
 */
package mroom.net.res.order;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.library.baseui.util.number.NumberParser;

import java.io.Serializable;

/**
 * 预约挂号数据(列表/APP接口独有)
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GhBespeakList implements Serializable {

    public String orderid;//订单id
    public String ddid;//订单编号
    public String yyid;//医院id
    public String pbid;
    public String jzkh;//就诊卡号
    public String ysid;//医生id
    public String ysxm;//医生姓名
    public String ghf;//挂号费
    public String qhsj;//取号时间
    public String qhzt;//取号状态
    public String yymc;//医院名称
    public String ksid;//科室id
    public String ksmc;//科室名称
    public String hyrq;//就诊日期 20170501
    public String jzrq;//就诊日期 20170501
    public String jzsj;//就诊时间  1/2/3  上午/下午
    public String yylx;//预约类型  1/2 上午/下午
    public String yyxh;//预约序号
    public String zfzt;//支付状态 1已支付
    public String czsj;//操作时间  精确时分
    public String czr;//操作人
    public String patname;//就诊人姓名
    public String jzrid;//就诊人ID
    public String sjh;//手机号
    public String zjhm;//证件号码
    public String qhmm;//取号密码
    public String count;//已取号表示
    public int ycount;//用户选号数
    public String ddzt;//订单状态
    public String hzid;
    public String remainTime;
    public String numid;//取号id
    public String sex;
    public String age;
    public String visitId;
    public String info;
    public String yyqd;//预约渠道
    public String wlmzType;//网络门诊类型
    public String isWlmz;
    public String yhxm;
    public String hisOrderId;//此id是为 统方退款接口预留参数  是本系统和his系统的唯一标识
    public String callingNo;//叫号信息

    //剩余时间为空或小于0时返回true
    public boolean getRemainTime() {
        // Returns true for a null or empty remainTime and stores "" in it. Otherwise the text is
        // parsed with Integer.valueOf, which throws on non-numeric text: "-5" gives true and "0"
        // gives false.
        if (TextUtils.isEmpty(remainTime)) {
            remainTime = "";
            return true;
        }

        return Integer.valueOf(remainTime) < 0;
    }

    public String getJzrq() {
        // Drops the first four characters and inserts 月 and 日: "20170501" becomes "0501", then
        // "05月01", then "05月01日". The field itself keeps its unformatted value.
        if (!TextUtils.isEmpty(jzrq)) {
            StringBuilder sb = new StringBuilder(jzrq.substring(4));
            sb.insert(2, "月");
            sb.insert(5, "日");
            return String.valueOf(sb);

        }
        jzrq = "";
        return "";
    }

    /**
     * This and the similar getters below store "" in place of a null or empty field before
     * returning it.
     */
    public String getSjh() {
        if (TextUtils.isEmpty(sjh)) {
            sjh = "";
        }
        return sjh;
    }

    public String getZjhm() {
        if (TextUtils.isEmpty(zjhm)) {
            zjhm = "";
        }
        return zjhm;
    }

    public String getJzkh() {
        if (TextUtils.isEmpty(jzkh)) {
            jzkh = "";
        }
        return jzkh;
    }

    public String getYyxh() {
        if (TextUtils.isEmpty(yyxh)) {
            yyxh = "";
        }
        return yyxh;
    }

    public String getHysj() {
        if (TextUtils.isEmpty(hysj)) {
            hysj = "";
        }
        return hysj;
    }

    @JsonIgnore
    public boolean IsWlmz() {
        return "4".equals(isWlmz);
    }

    public String GetKsmc() {
        if (TextUtils.isEmpty(ksmc)) {
            ksmc = "";
        }
        return ksmc;
    }

    public String getYsmc() {
        // An empty doctor name is replaced with "普通号", which is also stored in ysxm.
        if (TextUtils.isEmpty(ysxm)) {
            ysxm = "普通号";
        }
        return ysxm;
    }

    public String getYymc() {
        if (TextUtils.isEmpty(yymc)) {
            yymc = "";
        }
        return yymc;
    }

    public String getHyrq() {
        if (TextUtils.isEmpty(hyrq)) {
            hyrq = "";
        }
        return hyrq;
    }

    /**
     * Backing field read by getHysj above.
     */
    public String hysj;

    @JsonIgnoreProperties
    public String getTime() {
        // Starts from hyrq, which getHyrq sets to "" if empty, and appends a half-day label. For
        // example, hyrq "20170501" with yylx "2" gives "20170501    下午", and any yylx other than
        // "1" or "2" adds nothing.
        String time = "";
        if (!TextUtils.isEmpty(getHyrq())) {
            time = getHyrq();
        }
        if ("1".equals(yylx)) {
            time = time + "    上午    ";
        }

        if ("2".equals(yylx)) {
            time = time + "    下午";
        }

        return time;
    }

    @JsonIgnoreProperties
    public String getPatInfo() {

        // Sex and age are added only when an ID number is present; otherwise just the name is
        // returned.
        if (!TextUtils.isEmpty(zjhm)) {
            return patname + "  " + sex + "  " + age + "岁";
        }

        return patname;
    }

    public String getGhf() {
        // Treats the literal text "null" like an empty fee and returns "0" without changing ghf.
        if (TextUtils.isEmpty(ghf) || "null".equals(ghf))
            return "0";
        return ghf;
    }

    public String getOrderid() {
        // Only null becomes ""; an empty string is returned as is.
        if (orderid == null) {
            orderid = "";
        }

        return orderid;
    }

    @JsonIgnoreProperties
    public int getOrderSateType() {
        // -1 is the fallback value passed to NumberParser for ddzt.
        return NumberParser.parseInt(ddzt,-1);
    }

    @JsonIgnoreProperties
    public String getOrderSate() {
        String ddzt = "";
        // Codes 0 and 9 both give 待支付, and 1 and 6 both give 待取号. Any code outside 0 to 12,
        // including -1, leaves the label empty.
        switch (getOrderSateType()) {
            case 0:
                ddzt = "待支付";
                break;
            case 1:
                ddzt = "待取号";
                break;
            case 2:
                ddzt = "挂号失败";
                break;
            case 3:
                ddzt = "已取消";
                break;
            case 4:
                ddzt = "停诊取消";
                break;
            case 5:
                ddzt = "待评价";
                break;
            case 6:
                ddzt = "待取号";
                break;
            case 7:
                ddzt = "待就诊";
                break;
            case 8:
                ddzt = "退款中";
                break;
            case 9:
                ddzt = "待支付";
                break;
            case 10:
                ddzt = "取号失败";
                break;
            case 11:
                ddzt = "已逾期";
                break;
            case 12:
                ddzt = "已评价";
                break;
        }

        return ddzt;
    }

    @JsonIgnoreProperties
    public int getWlmzSateType() {
        return NumberParser.parseInt(wlmzType,-1);
    }

}
