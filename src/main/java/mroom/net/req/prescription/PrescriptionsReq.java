package mroom.net.req.prescription;

import modulebase.net.req.MBaseReq;

/**
 * @描述 查询处方详情
 **/
public class PrescriptionsReq extends MBaseReq {

    /**
     * No service name is set here, so the caller has to supply it.
     */
    public String orgid;//	院区
    public String hosid,idcard,idcardtype;
    public String hosPatid,patid;//	编号	患者病历号，（可传病历号或 patid）
    /**
     * Leaving this empty returns every visit under the record number, newest visit first.
     */
    public String patvisitid;//		编号	患者门诊号 （不传时，传递患者病历号，会按就诊次数降序，查询指定病历号下的所有）



}
