/*
 * Continuation record enriched with attachments, continuation prescription orders and the related
 * history order. The three JsonIgnore getters give the patient's name, gender and age. They read
 * from historyRecipeOrder when it exists and otherwise from the inherited commpat fields. Being
 * JsonIgnore, they are not treated as JSON properties.
 */
package evnelia.net.res.continuation;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

import evnelia.net.res.prescriptions.PrescriptionsHosRes;

import modulebase.net.res.loading.AttaRes;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ContinuationsRes extends ContinuationBean {

    public List<AttaRes> attaList;
    public List<ContinuationPrescriptionOrder> continuationPrescriptionList;
    public PrescriptionsHosRes historyRecipeOrder; // 这个和处方有关

    // 续方与处方不一样，处方的患者姓名就用这个，但是续方的就诊人信息在 PrescriptionsHosRes（historyRecipeOrder） 里
    @JsonIgnore
    public String getContinPatName() {
        // Prefers the history order; for example with historyRecipeOrder null the method returns
        // commpatName, otherwise compatName, even when that is null.
        if (historyRecipeOrder != null) {
            return historyRecipeOrder.compatName;
        }
        return commpatName;
    }

    // 注释和上面相关
    @JsonIgnore
    public String getContinPatGender() {
        // Same fallback rule as the name getter.
        if (historyRecipeOrder != null) {
            return historyRecipeOrder.compatGender;
        }
        return commpatGender;
    }

    // 注释和上面相关
    @JsonIgnore
    public String getContinPatAge() {
        // Both sources are strings, unlike the int previousPrescriptionPatage.
        if (historyRecipeOrder != null) {
            return historyRecipeOrder.compatAge;
        }
        return commpatAge;
    }

}
