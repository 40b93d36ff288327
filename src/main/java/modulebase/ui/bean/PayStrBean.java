/*
 * Jackson fills these three public fields from payment response JSON and skips any other
 * properties instead of throwing.
 */
package modulebase.ui.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 说明:前端使用交易系统接口返回支付数据
 */
@JsonIgnoreProperties(ignoreUnknown = true)//忽略未知字段
public class PayStrBean implements Serializable {
    public String appid;
    public String bizType;
    public String merchantId;
}
