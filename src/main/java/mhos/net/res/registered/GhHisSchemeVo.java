/*
 * Groups a doctor's schedules under their department id and name.
 */
package mhos.net.res.registered;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * 我的出诊医生
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GhHisSchemeVo implements Serializable {

    public String ksid;

    public String ksmc;

    public String ysid;

    public String ysmc;

    /**
     * Schedules of this doctor.
     */
    public List<WsScheme> schemeList;
}
