/*
 * Jackson-bound single inpatient payment: amount, payment time as a string, and its inpatient
 * record number.
 */
package mhos.net.res.hospitalized;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PayDetaile implements Serializable {
    public Double payAmount;
    public String payedTime;
    public String inHospitalRecordNumber;
}
