/*
 * Books a nurse service. It names the service, patient, address and nurse, the hoped-for time,
 * notes and attachment ids, and carries the total fee as a BigDecimal with per-item charge
 * details.
 */
package dranodor.net.req.nurse;

import java.math.BigDecimal;
import java.util.List;

import modulebase.net.req.MBaseReq;

import dranodor.net.res.nurse.ChargesBean;

/**
 * desc   :预约服务
 */
public class ReservationServiceReq extends MBaseReq {
    /**
     * Only service is preset here, and the other fields start null until the caller fills them.
     */
    public String service="smarthos.nurse.appointment.regist";

    /**服务id*/
    public String serveId;
    /**患者信息id*/
    public String compatId;
    /**患者地址信息id*/
    public String addressId;
    /**(护士端)护士信息id*/
    public String docId;
    /**预约到工时间*/
    public String hopeTime;
    /** 其他疾病信息*/
    public String illnessName;
    /**附注信息*/
    public String remark;
    /**附件信息*/
    public List<String> attaIds;

    /**总金额*/
    public BigDecimal totalFee;

    /**服务项目费用明细*/
    public List<ChargesBean> chargesBeans;
}
