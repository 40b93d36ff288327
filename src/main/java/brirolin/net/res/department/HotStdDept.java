/*
 * Popular standard department entry read from JSON, with display, audit and ordering fields;
 * unknown fields are ignored.
 */
package brirolin.net.res.department;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * @描述 科室小专家
 * HotStdDept
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HotStdDept implements Serializable {
    /**
     * Creation time, read into a Date.
     */
    public Date createTime;
    public String creatorId;
    public String creatorType;
    public String deptAvatar;
    public String deptCode;
    public String deptIcon;
    public String deptName;
    public Boolean enabled;
    public String id;
    public String modifierId;
    public String modifierType;
    public Date modifyTime;
    /**
     * Display order; boxed, so it stays null when absent.
     */
    public Integer showIndex;
}
