/*
 * Pairs an order id with its call-number text, read from JSON with unknown properties ignored.
 */
package mroom.net.res.order;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 挂号订单叫号set
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderCallNumber implements Serializable{
    public String id;//订单id
    public String callingNo;//订单叫号信息
}
