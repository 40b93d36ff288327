/*
 * Jackson-bound serializable record for one body part, holding its id, name, sex and age group;
 * unknown JSON properties are skipped when reading.
 */
package mhos.net.res.guide;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PartsRes implements Serializable {
    private static final long serialVersionUID = 1L;
    public Long id;
    public String partName;// 部位名称
    public String partSex;// 部位性别
    public String age;//年龄段
    public Long showIndex;
}
