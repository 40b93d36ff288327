/*
 * Payment detail for a physical exam: a summary of totals, department and doctor, plus the cost
 * lines.
 */
package mhos.net.res.paydata;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 体检支付信息
 * */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PayInfo implements Serializable{

    public String totalcost;

    public String costremark;

    public String deptname;

    public String docname;

    public String costname;

    /**
     * Individual priced lines, such as drugs, that make up the total.
     */
    public List<Cost> list;


}
