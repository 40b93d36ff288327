/*
 * Holds one named block belonging to the hospital in bookHosId, read from JSON; unrecognised keys
 * are ignored.
 */
package dranodor.net.res.hos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HospitalBlockRes implements Serializable {

    /**
     * id : 396fa02a987c4c16b75039e3b7cc1310
     * bookHosId : 1002
     * name : test11111
     * creatorType : A00
     */

    public String id;
    public String bookHosId;
    public String name;
    public String creatorType;
    /**
     * Not in the sample, so null when omitted.
     */
    public String floorNum;
}
