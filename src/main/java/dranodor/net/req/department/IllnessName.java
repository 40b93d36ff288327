/*
 * Serializable holder for one illness name, from which Jackson skips unknown JSON properties when
 * reading.
 */
package dranodor.net.req.department;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * desc   :病种名称
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class IllnessName implements Serializable {
    public String illnessName;
}
