/*
 * Serializable medical-record entry mapped from JSON, whose medical time falls back to its
 * creation time.
 */
package mmine.net.res.record;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RecordDetailsRes implements Serializable{
    public String id;
    public String patId;
    public Date createTime;
    public String medContent;
    public String hasAtta;
    public Date medicalTime;
    /**
     * When medicalTime is null, it is set to createTime on first read and kept; if both are null,
     * the result is null.
     */
    public Date getMedicalTime(){
        if(medicalTime==null){
            medicalTime=createTime;
        }
        return medicalTime;
    }
}
