/*
 * Patient record entry read from JSON, linking a patient to a booking hospital; unknown fields are
 * ignored.
 */
package brirolin.net.res.cons;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * @描述 UserCommonPatRecord
 * UserCommonPatRecord
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserCommonPatRecord implements Serializable {
    /**
     * Booking hospital id, with its name in the next field.
     */
    public String bookHosId;
    public String bookHosName;
    public String compatId;
    public String compatRecord;
    public String patId;

}
