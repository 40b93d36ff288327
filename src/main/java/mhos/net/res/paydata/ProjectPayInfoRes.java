/*
 * One payable project row as the server sends it, with fields for the patient, doctor, price and
 * cost state. After the server fields come display fields for grouping and selection. It also
 * holds a nested payment detail and a list of drug details.
 */
package mhos.net.res.paydata;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

import mhos.ui.bean.DrugDetails;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProjectPayInfoRes implements Serializable {
    /**
     * patientnaturedes : 普通病人
     * docname :
     * price : 2.0000
     * medcardtype :
     * patientname :
     * groupnumber :
     * patientcode : 1796388
     * costdate : 2017-09-05-11-12-01
     * patientnature : 1
     * coststate : 0
     * itemnumber : 09010107
     * deptname :
     * unit :
     * projecttype : 11
     * medcardno : microcard
     * identificationnumber :
     * totalcost : 6.0000
     * medicalprescription :
     */

    public String patientnaturedes;
    public String docname;
    public String price;
    public String medcardtype;
    public String patientname;
    public String groupnumber;
    public String patientcode;
    public String costdate;
    public String patientnature;
    public String coststate;
    public String itemnumber;
    public String deptname;
    public String unit;
    public String projecttype;
    public String medcardno;
    public String identificationnumber;
    public String totalcost;
    public String medicalprescription;


    /* 同一组别? 标注 */
    public String groupTime;
    /* 是否属于组别 */
    public boolean isGroup;
    /* 是否可选 */
    public boolean isOption;
    /* 判断本条数据是第几个同一组别数据 */
    public int groupIndex;
    /* 如果属于同一组别 增加size 与当前位置 */
    public int itemSize;
    /**
     * Position of this row within its group, paired with itemSize. Nothing in this class sets the
     * grouping fields, and Jackson fills them only if the payload has matching names.
     */
    public int itemIndex;


    /**
     * Nested exam payment detail. Its list holds Cost lines, unlike the drug list below.
     */
    public PayInfo payInfo;
    /**
     * Drug details of this project. This list is separate from any list that holds the rows
     * themselves.
     */
    public List<DrugDetails> list;


}
