/*
 * Carries a follow link between a patient and a doctor, along with last-message and membership
 * data. Its accessors replace null values, so callers get false instead of a null flag and an
 * empty string instead of a null name.
 */
package dranodor.net.res.docs;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

/**
 * 描述: 关注的医生和患者列表
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FollowDocpat implements Serializable {

    public String id;//	number(id)		关注id
    public String patId;//		number(id)		患者id
    public String docId;//		number(id)		医生id
    public Date lastMsgTime;//	datetime	最后消息时间
    public String lastMsgId;//	number(id)		最后消息id
    public String patDisplayname;//		string		患者名称
    public Boolean vipStatus;//		boolean		true会员false非会员
    public Date vipExpireTime;//		datetime		会员过期时间

    public boolean getVipStatus() {
        // A missing flag is stored as false, so the field is not null after the first read and
        // returning it cannot fail on unboxing.
        if (vipStatus == null) {
            vipStatus = false;
            return vipStatus;
        }
        return vipStatus;
    }

    public void setVipStatus(boolean vipStatus) {
        this.vipStatus = vipStatus;
    }

    public String getPatDisplayname() {
        if (patDisplayname == null)
            patDisplayname = "";
        return patDisplayname;
    }

    public void setPatDisplayname(String patDisplayname) {
        // The setter applies the same null-to-empty rule as the getter, so the field stays
        // non-null when it is set through here.
        if (patDisplayname == null)
            patDisplayname = "";
        this.patDisplayname = patDisplayname;
    }
}
