/*
 * Adds an error message, a success flag and string data to the base result, with unknown JSON keys
 * ignored.
 */
package dranodor.net.res.pay;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import modulebase.net.res.MBaseResult;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MedicalPayRes extends MBaseResult {
    public String errMsg;
    public boolean success;
    public String data;
}
