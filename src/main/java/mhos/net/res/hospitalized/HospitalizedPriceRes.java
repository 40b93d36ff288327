/*
 * Jackson-bound inpatient cost response: the total as a string plus the MaincostList categories,
 * each holding CostList items.
 */
package mhos.net.res.hospitalized;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HospitalizedPriceRes implements Serializable {
    public List<MaincostList> maincostlist;//费用列表
    public String totalcost;//总费用
}
