/*
 * Groups one video visit booking: the companion patient's details, the booked hospital, department
 * and doctor, and outpatient number, time and status. It also holds the account and room as nested
 * objects, all parsed by Jackson.
 */
package modulebase.net.res.video;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class VideoInfo implements Serializable{

    public String id;
    public String patId;
    public String compatId;
    public String compatName;
    public String compatMobile;
    public String compatIdcard;
    public String compatGender;
    public int compatAge;
    public String bookHosId;
    public String bookDeptId;
    public String bookDeptName;
    public String bookDocId;
    public String bookDocName;
    public boolean enabled;

    public String outpatientNo;
    public String outpatientTime;
    public String outpatientStatus;
    /**
     * Parsed with its own class. It stays null when the response has no such object.
     */
    public VideoAccount account;
    public Room room;
}
