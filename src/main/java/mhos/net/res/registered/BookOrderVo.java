/*
 * Booking order returned after an appointment, holding the ids, fee and pickup code. getQhmm
 * supplies the pickup code, falling back to numPassword when qhmm is missing.
 */
package mhos.net.res.registered;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookOrderVo implements Serializable {

    /** 预约号*/
    public String ddid;

    /**
     * 取号密码
     */
    public String qhmm;

    /**
     * 订单号
     */
    public String orderid;

    /**
     * 挂号费
     */
    public String treatfee;

    /**
     * HIS订单号
     */
    public String hisOrderId;

    /**
     *     预约单号
     */
    public String numPassword;

    /**
     *     号序号
     */
    public Integer bookNo;


    /**
     * 创建时间
     */
    public Date createTime;


    /**
     * When qhmm is empty, null or the literal text "null", it is overwritten with numPassword and
     * returned. The replacement persists on the object, so it may still be null if numPassword is
     * null.
     */
    public String getQhmm() {
        if (TextUtils.isEmpty(qhmm) || "null".equals(qhmm)) {
            qhmm = numPassword;
        }
        return qhmm;
    }
}
