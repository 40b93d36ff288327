/*
 * Wraps one record detail with its attachment list, the creator's name and a canOper flag.
 */
package mmine.net.res.record;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

import modulebase.net.res.loading.AttaRes;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecordVoRes implements Serializable {
    public RecordDetailsRes medicalHistory;
    public List<AttaRes> attaList;
    public String creatorName;
    public boolean canOper;

    /**
     * Delegates to the nested record's id; throws NullPointerException if medicalHistory was
     * absent from the response.
     */
    public String getId(){
        return medicalHistory.id;
    }
}
