/*
 * Quick registration request carrying the patient, the pay type and the case notes: complaint,
 * description, attachments and histories.
 */
package mroom.net.req.registered;

import java.util.List;

import modulebase.net.req.MBaseReq;

/**
 * @描述 快捷挂号请求类
 **/
public class FastRegisterReq extends MBaseReq {

    public String service = "smarthos.online.outpatient.register";
    public String bind;
    public String bookHosId = "087202"; //平台医院id
    public String compatId;            //患者id
    /**
     * This is a plain int, so it is 0 when never set, which is neither 1 (paid) nor 2 (free).
     */
    public int payType;               //支付类型 （ 1付费 2免费）

    public String presentingComplaint;    //主诉
    public String diseaseDescription;     //病历描述
    public List<String> attaIdList;
    public String allergyHistory;        //过敏史
    public String familyHistory;        //家族史
    public String pastHistory;          //既往史

}
