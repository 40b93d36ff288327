/*
 * Holds one room record, tied to a building by buildingId, with its floor kept as text; unknown
 * JSON keys are ignored.
 */
package dranodor.net.res.hos;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HospitalFloorRes implements Serializable {

    /**
     * id : 1b815a74a4e1440aa86fb8c8503ccef6
     * buildingId : 1
     * roomName : 大
     * floor : 3
     */

    public String id;
    public String buildingId;
    public String roomName;
    public String floor;
}
