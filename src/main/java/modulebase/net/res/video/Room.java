/*
 * Holds a video room's call id, room number and consultation start time, filled by Jackson, which
 * skips unknown fields.
 */
package modulebase.net.res.video;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Room implements Serializable{
    public String roomCallid;                //视屏房间号
    public String roomNo;
    public Date startTime;                   //会诊时间
}
