/*
 * Jackson-bound summary of inpatient payments: the paid amount and balance as strings, plus the
 * individual PayDetaile entries.
 */
package mhos.net.res.hospitalized;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HospitalizedPayRecordRes implements Serializable {
    public String payedamount;
    public String balance;
    public List<PayDetaile> paymentrecord;
}
