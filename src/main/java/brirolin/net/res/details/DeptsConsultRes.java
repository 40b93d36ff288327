/*
 * Carries a consultation's core record, status text, remaining payment wait and the patient and
 * doctor objects as deserialized from JSON, ignoring unknown fields; it has no behaviour of its
 * own.
 */
package brirolin.net.res.details;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import modulebase.data.consult.ConsultInfo;
import modulebase.net.res.doc.DocRes;
import modulebase.net.res.pat.UserPat;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DeptsConsultRes implements Serializable {

    /**
     * 咨询单信息
     */
    public ConsultInfo consultInfo;

    public String consultStatusDescription;

    /**
     * 还需等待时间
     */
    public int payWaitSeconds;

    /**
     * 病人信息
     */
    public UserPat userPat;

    public DocRes userDocVo;

}
