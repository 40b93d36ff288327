/*
 * Holds one application for record copies as sent by the server: applicant and recipient details,
 * hospital stay dates, fees, logistics and status, with unknown JSON properties skipped. Plain
 * getters and setters expose the fields, and three helpers turn stored values into display text.
 * getAppointmentTypeTest maps the SEND or TAKE code to a Chinese label. getCopyPurposeText and
 * getCopyContentText both pass a JSON array string through getJsoArraytoString to get a
 * comma-joined list, falling back to an empty string.
 */
package mmine.net.res.mailing;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

import modulebase.net.res.MBaseResult;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 我的申请
 **/
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyapplyListRes extends MBaseResult {
    /**
     * Raw status code from the server; no mapping to display text is done in this class.
     */
    private String applyStatus; //	申请状态
    private Date applyTime;    //	申请时间	Date
    /**SEND,TAKE**/
    private String appointmentType; //	预约类型
    /**
     * Applicant patient fields; the consignee fields below hold the recipient and can differ from
     * them.
     */
    private String commpatId;  //	就诊人ID	String
    private String commpatIdcard;    //证件号	String
    /**
     * Links to the images of the front and back of the ID document, stored as received.
     */
    private String commpatIdcardAUrl;           //证件正面	String
    private String commpatIdcardBUrl;           //证件反面	String
    private String commpatMobile;  //	就诊人手机号码	String
    private String commpatName;    //	就诊人姓名	String
    private String consigneeAddress;    //	收件人地址	String
    private String consigneeMobile; //	收件人手机号码	String
    private String consigneeName;    //	收件人姓名	String
    private String hosId;          //	医院ID	String
    private String hospitalizedNo;   //	住院号	String
    /**
     * Id of the application itself, distinct from the patient id and the hospital id.
     */
    private String id;             //申请单Id	String
    private Date inHospitalTime;              //入院日期	Date
    private Date outHospitalTime;             //出院日期	Date
    /**
     * Fees are whole numbers and no unit conversion or formatting is applied here.
     */
    private int copyFee; //	复印费	Int
    private int expressFee; //	快递费	Int
    private String hosName;  //  医院名称
    private String refuseReason;  //  拒绝原因
    /**
     * Expected to hold a JSON array string such as ["A","B"]; getCopyContentText turns it into
     * display text.
     */
    private String copyContent; //复印内容
    /**
     * Same JSON array format as copyContent, read through getCopyPurposeText.
     */
    private String copyPurpose;//复印用途
    private String remark;
    private String logisticsCompany;//物流公司
    private String logisticsNo;//物流单号

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public Date getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(Date applyTime) {
        this.applyTime = applyTime;
    }

    /**
     * Returns the raw code; use getAppointmentTypeTest for the display label.
     */
    public String getAppointmentType() {
        return appointmentType;
    }

    public void setAppointmentType(String appointmentType) {
        this.appointmentType = appointmentType;
    }

    public String getCommpatId() {
        return commpatId;
    }

    public void setCommpatId(String commpatId) {
        this.commpatId = commpatId;
    }

    public String getCommpatIdcard() {
        return commpatIdcard;
    }

    public void setCommpatIdcard(String commpatIdcard) {
        this.commpatIdcard = commpatIdcard;
    }

    public String getCommpatIdcardAUrl() {
        return commpatIdcardAUrl;
    }

    public void setCommpatIdcardAUrl(String commpatIdcardAUrl) {
        this.commpatIdcardAUrl = commpatIdcardAUrl;
    }

    public String getCommpatIdcardBUrl() {
        return commpatIdcardBUrl;
    }

    public void setCommpatIdcardBUrl(String commpatIdcardBUrl) {
        this.commpatIdcardBUrl = commpatIdcardBUrl;
    }

    public String getCommpatMobile() {
        return commpatMobile;
    }

    public void setCommpatMobile(String commpatMobile) {
        this.commpatMobile = commpatMobile;
    }

    public String getCommpatName() {
        return commpatName;
    }

    public void setCommpatName(String commpatName) {
        this.commpatName = commpatName;
    }

    public String getConsigneeAddress() {
        return consigneeAddress;
    }

    public void setConsigneeAddress(String consigneeAddress) {
        this.consigneeAddress = consigneeAddress;
    }

    public String getConsigneeMobile() {
        return consigneeMobile;
    }

    public void setConsigneeMobile(String consigneeMobile) {
        this.consigneeMobile = consigneeMobile;
    }

    public String getConsigneeName() {
        return consigneeName;
    }

    public void setConsigneeName(String consigneeName) {
        this.consigneeName = consigneeName;
    }

    public String getHosId() {
        return hosId;
    }

    public void setHosId(String hosId) {
        this.hosId = hosId;
    }

    public String getHospitalizedNo() {
        return hospitalizedNo;
    }

    public void setHospitalizedNo(String hospitalizedNo) {
        this.hospitalizedNo = hospitalizedNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getInHospitalTime() {
        return inHospitalTime;
    }

    public void setInHospitalTime(Date inHospitalTime) {
        this.inHospitalTime = inHospitalTime;
    }

    public Date getOutHospitalTime() {
        return outHospitalTime;
    }

    public void setOutHospitalTime(Date outHospitalTime) {
        this.outHospitalTime = outHospitalTime;
    }

    public int getCopyFee() {
        return copyFee;
    }

    public void setCopyFee(int copyFee) {
        this.copyFee = copyFee;
    }

    public int getExpressFee() {
        return expressFee;
    }

    public void setExpressFee(int expressFee) {
        this.expressFee = expressFee;
    }

    public String getHosName() {
        return hosName;
    }

    public void setHosName(String hosName) {
        this.hosName = hosName;
    }

    public String getRefuseReason() {
        return refuseReason;
    }

    public void setRefuseReason(String refuseReason) {
        this.refuseReason = refuseReason;
    }

    public String getCopyContent() {
        return copyContent;
    }

    public void setCopyContent(String copyContent) {
        this.copyContent = copyContent;
    }

    public String getCopyPurpose() {
        return copyPurpose;
    }

    public void setCopyPurpose(String copyPurpose) {
        this.copyPurpose = copyPurpose;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public String getLogisticsNo() {
        return logisticsNo;
    }

    public void setLogisticsNo(String logisticsNo) {
        this.logisticsNo = logisticsNo;
    }

    /**
     * SEND gives the home-delivery label and TAKE the counter pick-up label. Null or any other
     * code yields an empty string, because equals is called on the literal.
     */
    public String getAppointmentTypeTest(){
        if ("SEND".equals(appointmentType)){
            return "快递到家";
        }else if ("TAKE".equals(appointmentType)){
            return "窗口自取";
        }
        return "";
    }
    /**
     * 复印用途
     * @return
     */
    public String getCopyPurposeText(){
        // Comma-joined purposes, or an empty string if the field is empty or does not parse as a
        // JSON array.
        return getJsoArraytoString(copyPurpose);
    }

    /**
     * 复印内容
     * @return
     */
    public String getCopyContentText(){
        // Same conversion, applied to the copy content field.
        return getJsoArraytoString(copyContent);
    }

    /**
     * Parses jsArray as a JSON array and joins the string form of each element with commas and no
     * spaces. For example, ["Insurance","Visa",3] becomes Insurance,Visa,3, and [] becomes an
     * empty string because the loop never runs.
     */
    private String getJsoArraytoString(String jsArray){
        // Null or empty input returns early, before the parser can reject it.
        if (TextUtils.isEmpty(jsArray)){
            return "";
        }
        StringBuilder stringBuilder=new StringBuilder();
        try {
            // Text that is not a JSON array, such as a plain a,b, makes this constructor throw,
            // which is handled by the catch below.
            JSONArray js=new JSONArray(jsArray);
            for (int i = 0; i < js.length(); i++) {
                // A comma follows every element except the last, so the result has no trailing
                // comma.
                if (i==js.length()-1){
                    // A nested object or array shows up as its JSON text, and a number shows up as
                    // its digits.
                    stringBuilder.append(js.get(i).toString());
                }else {
                    stringBuilder.append(js.get(i).toString());
                    stringBuilder.append(",");
                }

            }
            return String.valueOf(stringBuilder);
        } catch (JSONException e) {
            // A parse failure is only logged. The caller then gets an empty string from the final
            // return, never a partly built list.
            e.printStackTrace();
        }
        return "";
    }
}
