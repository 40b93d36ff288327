package mhos.ui.bean;

import java.io.Serializable;

/**
 * Patient and stay details passed between payment screens.
 */
public class PayHospitalData implements Serializable {
    public String hosId;//医院id
    public String hospitalizedNumber;//住院号
    public String patName;//患者名称
    public String patCardId;//患者身份证号
    public String patNumberType;//患者证件类型
    public String patNumberId;//患者证件id
    public String inhospitaltype;//去脉
    public String deptname;//部门科室ID
    public String hospitalizedTime;//住院时间
    public String medcardno;//卡号(可空)
    /**
     * Total amount as a double, not a string.
     */
    public double price;//总价格
    /**
     * The bed and patient ids carry no stated format.
     */
    public String bedid;
    public String patId;
}
