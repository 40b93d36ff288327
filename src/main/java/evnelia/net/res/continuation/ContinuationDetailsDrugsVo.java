/*
 * Holds a drug list together with two totals, one as a BigDecimal and one as a double. The drug
 * list is reached only through its getter and setter. Nothing in the class ties the totals to the
 * list.
 */
package evnelia.net.res.continuation;

import java.math.BigDecimal;
import java.util.List;

import evnelia.net.res.prescriptions.DrugsRes;

public class ContinuationDetailsDrugsVo {

    private List<DrugsRes> drugsRes;
    public BigDecimal bigTotalPprice;
    public double totalPprice;

    public List<DrugsRes> getDrugsRes() {
        return drugsRes;
    }

    public void setDrugsRes(List<DrugsRes> drugsRes) {
        this.drugsRes = drugsRes;
    }

}
