/*
 * Holds the medical history texts and attachment list of one registration record, read from JSON
 * with unknown properties ignored.
 */
package mroom.net.res.registered;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

import modulebase.net.res.loading.AttaRes;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RegistrationDataRes implements Serializable {
    public String id;
    public String presentingComplaint;//现病史
    /**
     * Each history getter here turns null into "" and stores it back, so the field is not null
     * after the first call; an empty string is kept.
     */
    public String getPresentingComplaint() {
        if (presentingComplaint==null){
            presentingComplaint="";
        }
        return presentingComplaint;
    }
    public String pastHistory;//既往史
    public String getPastHistory() {
        if (pastHistory==null){
            pastHistory="";
        }
        return pastHistory;
    }
    public String familyHistory;//家族史

    /**
     * Has no getter, so it can still be null when read.
     */
    public String diseaseDescription;//病情描述
    public String getFamilyHistory() {
        if (familyHistory==null){
            familyHistory="";
        }
        return familyHistory;
    }
    public String allergyHistory;//过敏史
    public String getAllergyHistory() {
        if (allergyHistory==null){
            allergyHistory="";
        }
        return allergyHistory;
    }
    public List<AttaRes> attaList;//附件
}
