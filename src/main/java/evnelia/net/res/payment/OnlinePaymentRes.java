/*
 * Holds three payment strings for Jackson, with unknown properties ignored; amount is text, not a
 * number, so it must be parsed before any arithmetic.
 */
package evnelia.net.res.payment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OnlinePaymentRes implements Serializable {

    /**
     * 支付加密串  查询请求返回
     */
    public String settlementinstructions;

    /**
     * 支付ddid(订单id) 请求支付返回
     */
    public String ddid;

    /**
     * 金额
     */
    public String amount;

}
