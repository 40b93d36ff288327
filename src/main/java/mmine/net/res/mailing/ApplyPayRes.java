/*
 * Result of a payment application, with a data string, a success flag and an error message;
 * unknown JSON properties are skipped.
 */
package mmine.net.res.mailing;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 申请支付
 **/
@JsonIgnoreProperties(ignoreUnknown = true)
public class ApplyPayRes {
    public String data;
    public boolean success;
    public String errMsg;
}
