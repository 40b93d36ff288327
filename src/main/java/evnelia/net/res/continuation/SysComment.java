/*
 * Holds one comment with its audit status, target, content, time, module and score, read from JSON
 * that may carry unknown properties. getModuleDiyStr derives a Chinese consultation-type label
 * from moudleType.
 */
package evnelia.net.res.continuation;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SysComment implements Serializable{

    public String auditStatus;
    public String commenteeId;
    public String commenteeType;
    public String content;
    public Date createTime;
    public String moduleDiyStr;
    public String moudleId;
    public String moudleType;
    public String number;
    public String score;

    /**
     * Ignores the stored moduleDiyStr and derives the label from moudleType instead; the four
     * codes differ, so at most one check matches. For example "VIDEO" gives 视频咨询, and null or an
     * unknown code gives "".
     */
    public String getModuleDiyStr(){
        String str = "";
        if ("ONE2ONEPIC".equals(moudleType)) {
            str = "图文咨询";

        }
        if ("PLATFORMPIC".equals(moudleType)) {
            str = "科室咨询";
        }
        if ("VIDEO".equals(moudleType)) {
            str = "视频咨询";
        }

        if ("NURSE".equals(moudleType)) {
            str = "专科护理";
        }
        return str;
    }
}
