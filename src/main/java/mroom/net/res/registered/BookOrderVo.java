/*
 * Holds a booked registration: fees, booking number, pickup password, queue code, order ids and
 * creation time.
 */
package mroom.net.res.registered;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookOrderVo implements Serializable {
    public String regfee;//挂号费
    public String treatfee;//诊疗费
    public Integer bookNo;//预约序号，手机预约报到后拿到的序号
    public String numPassword;//医院手机挂号取号密码
    public String qhmm;//排队码
    /**
     * Falls back to numPassword when qhmm is empty or the literal text "null", and stores that
     * fallback in qhmm.
     */
    public String getQhmm(){

        if(TextUtils.isEmpty(qhmm)||"null".equals(qhmm))
            qhmm=numPassword;

        return qhmm;
    }
    public String orderid;//订单主键编号
    public String ddid;//订单号
    public Date createTime;//创建时间
}
