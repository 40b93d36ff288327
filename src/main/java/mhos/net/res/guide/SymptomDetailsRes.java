/*
 * Jackson-bound serializable record for one symptom detail, holding its symptom id, severity,
 * description and body part id; unknown JSON properties are ignored.
 */
package mhos.net.res.guide;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SymptomDetailsRes implements Serializable {
    private static final long serialVersionUID = 1L;
    public String id;
    public String symId;// 症状id
    public String status;// 严重程度
    public String description;// 描述
    public String partId;// 部位id
}
