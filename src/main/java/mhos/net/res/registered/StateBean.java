/*
 * Time and state entry that a WsScheme lists for its slots.
 */
package mhos.net.res.registered;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StateBean implements Serializable {

    /**
     * 上下班
     */
    public String numstate;

    /**
     * 预约时间
     */
    public String numtime;
}
