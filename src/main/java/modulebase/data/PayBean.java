/*
 * Request payload that carries a payment choice. setPayType keeps paymode and tradeChannel paired
 * as 1 with ALIPAY or 3 with WECHATAPP.
 */
package modulebase.data;

import modulebase.net.req.MBaseReq;

public class PayBean extends MBaseReq {
    public String tradeChannel="ALIPAY";//支付方式
    public String paymode="1";//1 支付宝支付 3微信支付
    private boolean payType;


    public void setPayType(boolean payType) {
        this.payType = payType;
        paymode=payType?"1":"3";
        // Must run after payType is assigned, because the channel is chosen from that field.
        getTradeChannel();
    }

    private void getTradeChannel(){
        if (payType){
            tradeChannel= "ALIPAY";
        }else{
            tradeChannel= "WECHATAPP";
        }
    }
}
