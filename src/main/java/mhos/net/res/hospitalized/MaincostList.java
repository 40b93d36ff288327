/*
 * Jackson-bound cost category: a charge name and amount with the CostList items that make it up.
 */
package mhos.net.res.hospitalized;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：费用详细
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MaincostList implements Serializable {
    public String chargeName;// 检查费,
    public Double amount;
    public List<CostList> costList;
}
