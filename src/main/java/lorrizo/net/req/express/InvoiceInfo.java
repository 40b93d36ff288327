/*
 * Invoice and shipping data that Jackson fills from JSON, plus a few fields and getters kept only
 * in memory. Unknown JSON keys are skipped rather than failing the parse, and members marked
 * JsonIgnore never go to or from JSON. getType also sets invoiceTypeI, so invoiceTypeI is only
 * current after getType has run.
 */
package lorrizo.net.req.express;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import modulebase.net.res.pat.IllPatRes;

@JsonIgnoreProperties(ignoreUnknown = true)
public class  InvoiceInfo implements Serializable {
    public String id;
    public String areaCode;

    public String invoiceNo;

    public String invDate;

    public String chargeFlag;

    public String invoiceCateInfo;
    public String invoiceCateDesc;

    public String invNo;

    public String invID;

    public String admLoc;

    public String bizType;
    public String bizId;
    public String invoiceType;
    public String compatName;

    @JsonIgnore
    public String invoiceTypeI="ALL";
    // maps the invoice type text to a code (-10 if unknown) and updates invoiceTypeI
    @JsonIgnoreProperties
    public int getType(){
        // Matches are exact, so an invoiceType of "处方" sets invoiceTypeI to PRESCRIPTION and
        // returns 2. Any other text, or null, returns -10 and leaves invoiceTypeI as it was, which
        // starts as ALL.
        if("检查".equals(invoiceType)) {
            invoiceTypeI="INSPECT";
            return 1;
        }
        if("处方".equals(invoiceType)) {
            invoiceTypeI="PRESCRIPTION";
            return 2;
        }

        if("处方+检查".equals(invoiceType)) {
            invoiceTypeI="ALL";
            return 3;
        }
        return -10;
    }

    @JsonIgnore
    public String hosId;
    @JsonIgnore
    public String hosName;

    public String totalAmount;

    /**
     * A null description is replaced by an empty string and stored, so later reads of the field
     * also see the empty string.
     */
    public String getInvoiceCateDesc() {
        if(invoiceCateDesc==null)
            invoiceCateDesc="";
        return invoiceCateDesc;
    }

    public String logisticsCompany;//快递公司
    public String logisticsNo;//快递单号
    public Integer logisticsPrice;//快递费

    @JsonIgnore
    public String getLogisticsNoStr() {
        return "快递单号："+logisticsNo;
    }
    @JsonIgnore
    public String getLogisticsCompanyStr() {
        return logisticsCompany+"快递";
    }

    public String shippingStatus;//物流状态
    public String shippingMobile;//收货人联系电话
    public String shippingName;//收货人联系人
    public String shippingAddress;//收货地址
    public String medicalRecordNo;//病案号

    public String patId;//患者id


    @JsonIgnore
    public IllPatRes pat;
}
