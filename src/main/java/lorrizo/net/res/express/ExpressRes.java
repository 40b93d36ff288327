/*
 * Shipping record for a prescription, read from JSON with unknown properties ignored. Its fields
 * hold the raw codes and text from the server. getLogisticsCompany turns the stored courier code
 * into a display name.
 */
package lorrizo.net.res.express;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ExpressRes implements Serializable {
    public String id;
    public String prescriptionId;//处方ID
    public String invoiceNo;//投保单号
    public String logisticsCompany;  //快递公司
    public String logisticsNo;  //快递单号
    public String medicalRecordNo;  //就诊卡号
    public String patId;  //就诊人ID
    public String compatName;//就诊人
    public String areaName;//就诊人地址
    public String areaCode;
    public String shippingStatus;//邮寄状态 审核失败检查处方信息后重试 待审核  审核通过  审核失败
    public String shippingName;  //收货人
    public String shippingMobile;  //收货人电话
    public String shippingAddress;  //快递地址

    public Date createTime;
    public String creatorId;
    public String creatorType;
    public boolean enabled;

    /**
     * Maps the codes SF, YT, ZT and YD to their display names. Null or empty returns an empty
     * string, and any other code such as "XX" also returns an empty string. The checks are
     * separate ifs, but the codes differ, so at most one matches. When Jackson serializes this
     * object it reads this getter, so the output holds the display name instead of the code.
     */
    public String getLogisticsCompany() {
        String logisticsCompanyS = "";
        if (TextUtils.isEmpty(logisticsCompany)) {
            return "";
        }
        if ("SF".equals(logisticsCompany)) {//顺丰
            logisticsCompanyS = "顺丰快递";
        }
        if ("YT".equals(logisticsCompany)) {//圆通
            logisticsCompanyS = "圆通快递";
        }
        if ("ZT".equals(logisticsCompany)) {//中通
            logisticsCompanyS = "中通快递";
        }
        if ("YD".equals(logisticsCompany)) {//韵达
            logisticsCompanyS = "韵达快递";
        }
        return logisticsCompanyS;
    }
}
