/*
 * Sends delivery details for one continuation record: recipient name, area code, street address
 * and mobile number.
 */
package evnelia.net.req.continuation;

import modulebase.net.req.MBaseReq;

// 续方邮寄该接口
public class DrugDeliveryReq extends MBaseReq {
    public String service = "smarthos.continuation.prescription.deliver";
    /**
     * Picks the continuation record that these delivery details apply to.
     */
    public String id; // 续方ID
    public String consigneeName; // 收货人
    public String consigneeAreaCode; // 收货人地址编码
    public String consigneeAddress; // 收货人详细地址
    public String consigneeMobile; // 收货人手机号

}
