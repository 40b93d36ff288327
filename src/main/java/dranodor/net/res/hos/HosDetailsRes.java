/*
 * Holds one hospital's detail record read from JSON, keyed by bookHosId; unknown JSON keys are
 * skipped.
 */
package dranodor.net.res.hos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HosDetailsRes implements Serializable {

    /**
     * id : 9001d90e229c4151a8ec8ec6d906758d
     * bookHosId : 1002
     * hosAddress : 地址00000
     * content : null
     * image : null
     */

    public String id;
    public String bookHosId;
    public String hosAddress;
    /**
     * Null when the payload sends null, as in the sample.
     */
    public String content;
    public String image;
}
