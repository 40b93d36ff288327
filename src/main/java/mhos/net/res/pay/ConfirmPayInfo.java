package mhos.net.res.pay;

import android.graphics.Bitmap;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

import mhos.net.res.paydata.ProjectPayInfoRes;

/**
 * 功能:确认支付信息
 */

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConfirmPayInfo implements Serializable {
    /**
     * Fixed version id so serialized instances stay readable while the field set is unchanged.
     */
    public static final long serialVersionUID = 1L;

    /**时间*/
    public String costdate;

    /**中心名称*/
    public String costname;

    /**住院卡号/缴费单号*/
    public String jzkh;

    /**发票号*/
    public String invoicenumber;

    /**收费员姓名*/
    public String cashierclerk;

    /**患者姓名*/
    public String patientname;

    /**总计*/
    public String totalcost;

    /**状态*/
    public String executionstatus;

    /**备注*/
    public String remark;

    /** 项目信息*/
    public List<ProjectPayInfoRes> list;

    /**
     * Not part of the JSON payload; holds a rendered code image for display and is not
     * serialized along with the object.
     */
    public transient Bitmap codeBit;
}
