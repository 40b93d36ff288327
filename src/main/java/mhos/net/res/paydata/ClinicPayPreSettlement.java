package mhos.net.res.paydata;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 *门诊缴费项目预结算
 * */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClinicPayPreSettlement implements Serializable {
    /** 发票号  */
    public String invoicenumber;
    /** 总金额  */
    public String amount;
    /**订单编号  */
    public String ddid;
    /**保险类型描述  */
    public String insurancetypedes;
    /**保险类型;0:自费,1医保  */
    public String insurancetype;
    /** 就医方式说明  */
    public String settlementinstructions;
    /** 医保参数信息  */
    public Insuranceparameters insuranceparameters;
}
