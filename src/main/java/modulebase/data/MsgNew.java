/*
 * Holds message counters sent by the server, all kept as strings. Unknown JSON keys are skipped
 * during deserialization, so extra server fields do not break parsing.
 */
package modulebase.data;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MsgNew implements Serializable {
    /**
     * countUnReadMessage : 17
     * countMessageBox : 12
     * noReadOutpatientMessage : 3
     * noReadCConsultMessage : 2
     */

    public String countUnReadMessage;
    public String countMessageBox;
    public String noReadOutpatientMessage;
    public String noReadCConsultMessage;
}
