/*
 * Holds a patient's chief complaint and their past, family and allergy histories as strings, with
 * getters that never return null.
 */
package mmine.net.res.record;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecordHistoryRes implements Serializable {
    public String patId;
    public String presentingComplaint;//主诉
    public String pastHistory;//既往史
    public String familyHistory;//家族史
    public String allergyHistory;//过敏史

    /**
     * Each of these four getters replaces a null field with "" and stores it, so later direct
     * reads of the field also see the empty string.
     */
    public String getPresentingComplaint() {
        if(presentingComplaint ==null){
            presentingComplaint ="";
        }
        return presentingComplaint;
    }

    public String getPastHistory() {
        if(pastHistory ==null){
            pastHistory ="";
        }
        return pastHistory;
    }

    public String getFamilyHistory() {
        if(familyHistory ==null){
            familyHistory ="";
        }
        return familyHistory;
    }

    public String getAllergyHistory() {
        if(allergyHistory ==null){
            allergyHistory ="";
        }
        return allergyHistory;
    }
}
