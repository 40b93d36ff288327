/*
 * Praise record whose ids and times are all kept as strings; ConsultsRes treats any non-null
 * instance as a praise.
 */
package modulebase.data.consult;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ConsultPraiseRecord implements Serializable {

    public String id;
    public String creatorId;
    public String creatorType;
    public String receiverId;
    public String createTime;
    public String consultId;
    public String transferId;
    public String praiseTime;
    public String userId;
}
