/*
 * Adds two strings, keyword and obj, to the fields inherited from MBaseResult; Jackson skips
 * unknown properties.
 */
package evnelia.net.res.payment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import modulebase.net.res.MBaseResult;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ApplyPayRes extends MBaseResult {

    /**
     * 初始化秘钥
     */
    public String keyword;

    public String obj;

}
