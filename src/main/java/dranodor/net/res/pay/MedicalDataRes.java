/*
 * Holds a message and a code read from JSON by Jackson, ignoring unknown keys.
 */
package dranodor.net.res.pay;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MedicalDataRes {
    public String msg;
    public String code;
}
