/*
 * Result of the payment-items query: a department, date and cost state on the base result, plus
 * the list of payable project rows. The sample rows mix outpatient entries (medcardtype 门诊, a
 * short costdate like "11-04 17:02", groupnumber set) with inpatient entries (住院, a long costdate
 * like "2017-09-01-11-19-22", groupnumber empty). Code that reads the rows must therefore expect
 * both date formats and empty group numbers.
 */
package mhos.net.res.paydata;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

import modulebase.net.res.MBaseResult;

/**
 * 功能:支付接口
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProjectPayRes extends MBaseResult implements Serializable {

    /**
     * deptname :
     * costdate :
     * coststate :
     * list : [{"patientnaturedes":"普通病人","docname":"","price":"0.0100","medcardtype":"门诊","patientname":"","groupnumber":"1","patientcode":"125506","costdate":"11-04 17:02","patientnature":"1","coststate":"0","itemnumber":"","deptname":"","unit":"","projecttype":"0","medcardno":"","identificationnumber":"1","totalcost":"0.3000","medicalprescription":""},{"patientnaturedes":"普通病人","docname":"","price":"0.0100","medcardtype":"门诊","patientname":"","groupnumber":"2","patientcode":"125506","costdate":"11-04 17:02","patientnature":"1","coststate":"0","itemnumber":"08010001","deptname":"","unit":"","projecttype":"02","medcardno":"","identificationnumber":"1","totalcost":"0.03","medicalprescription":""},{"patientnaturedes":"普通病人","docname":"","price":"1.0000","medcardtype":"住院","patientname":"","groupnumber":"","patientcode":"125506","costdate":"2017-09-01-11-19-22","patientnature":"2","coststate":"0","itemnumber":"01010001","deptname":"","unit":"","projecttype":"11","medcardno":"001700144838","identificationnumber":"","totalcost":"0.3000","medicalprescription":""},{"patientnaturedes":"普通病人","docname":"","price":"0.0100","medcardtype":"门诊","patientname":"","groupnumber":"1","patientcode":"125506","costdate":"11-06 14:58","patientnature":"1","coststate":"0","itemnumber":"","deptname":"","unit":"","projecttype":"0","medcardno":"","identificationnumber":"3","totalcost":"0.0300","medicalprescription":""},{"patientnaturedes":"普通病人","docname":"","price":"1.0000","medcardtype":"住院","patientname":"","groupnumber":"","patientcode":"125506","costdate":"2017-09-05-11-49-29","patientnature":"2","coststate":"0","itemnumber":"09010504","deptname":"","unit":"","projecttype":"11","medcardno":"001700145228","identificationnumber":"","totalcost":"98.0000","medicalprescription":""},{"patientnaturedes":"普通病人","docname":"","price":"2.0000","medcardtype":"","patientname":"","groupnumber":"","patientcode":"1796396","costdate":"2017-09-06-11-35-23","patientnature":"1","coststate":"0","itemnumber":"09010101","deptname":"","unit":"","projecttype":"11","medcardno":"microcard","identificationnumber":"","totalcost":"2.0000","medicalprescription":""}]
     */

    public String deptname;
    /**
     * Top-level date. It is blank in the sample, so row-level costdate values carry the real
     * times.
     */
    public String costdate;
    /**
     * Top-level cost state. Each row also carries its own coststate, "0" in every sample row.
     */
    public String coststate;
    /**
     * Payable rows. Rows can share a groupnumber, as two sample rows with "1" do, while inpatient
     * rows leave it empty.
     */
    public List<ProjectPayInfoRes> list;

}
