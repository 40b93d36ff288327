/*
 * Holds one contact's mobile number, name and remark, read from JSON with unknown keys ignored.
 */
package dranodor.net.res.nurse;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import modulebase.net.res.MBaseResult;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ContactsRes extends MBaseResult {

    /**
     * name : 晚上接电话
     */

    public String mobile;
    public String name;
    public String remark;

}
