/*
 * Response item holding a single illness name; unknown JSON fields are skipped.
 */
package brirolin.net.req.department;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * @描述 疾病类
 * IllnessName
 */
@JsonIgnoreProperties(ignoreUnknown = true)//忽略未知的返回字段
public class IllnessName implements Serializable {
    /**
     * The only field read from each JSON item.
     */
    public String illnessName;
}
