/*
 * Groups the schedule entries of one department and doctor, pairing their ids and names with a
 * list of WsScheme slots.
 */
package mroom.net.res.registered;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class GhHisSchemeVo implements Serializable {
    public String ksid;      //科室id
    public String ksmc;      //科室名称
    public String ysid;      //医生id
    public String ysmc;      //医生名称
    public List<WsScheme> schemeList;//排班信息
}
