/*
 * Request body for a new medical-record mailing application. service and hosId are preset. The
 * other fields describe the consignee, the patient, the hospital stay dates, the copy purpose and
 * content, and the ID card image URLs; they stay null until the caller sets them.
 */
package mmine.net.req.mailing;

import java.util.Date;

import modulebase.net.req.MBaseReq;

/**
 * 描述：新增病历邮寄申请
 */

public class ApplyAddReq extends MBaseReq {

    public String service="smarthos.medical.record.send.apply.add";
    public String hosId="5329000001";

    public String consigneeName;

    public String consigneeMobile;

    public String consigneeAddress;

    public String appointmentType;

    public String commpatId;

    public String commpatName;

    public String commpatIdcard;

    public String commpatMobile;

    public Date inHospitalTime;

    public Date outHospitalTime;

    public String copyPurpose;

    public String copyContent;

    public String commpatIdcardAUrl;

    public String commpatIdcardBUrl;

    public String hospitalizedNo;

    public String remark;
}
