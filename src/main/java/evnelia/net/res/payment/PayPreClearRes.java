/*
 * Has the same three payment strings as OnlinePaymentRes but extends MBaseResult, so it also
 * carries the base result fields; the two classes are unrelated types.
 */
package evnelia.net.res.payment;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import modulebase.net.res.MBaseResult;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PayPreClearRes extends MBaseResult {

    /**
     * 支付加密串  查询请求返回  可为空
     */
    public String settlementinstructions;

    /**
     * 支付ddid(订单id) 请求支付返回  可为空
     */
    public String ddid;

    /**
     * 金额
     */
    public String amount;


}
