package mroom.net.req.pay;

import modulebase.data.PayBean;

/**
 * @描述 处方费用支付
 **/
public class RecipePayReq extends PayBean {
    /**
     * Send either patid or hosPatid, never both, as the field comments say.
     */
    public String service = "smarthos.yygh.ApiInvoiceService.pay";
    public String paymode;//支付方式 1微信支付
    public String id;//	数字	处方单ID(从【查询处方基本信息】获得)
    public String patvisitid;//	编号	就诊号
    public String patid;//	编号	病历号 不传递hosPatid
    public String hosPatid;//	编号	 病历号 不传递patid
    public String identificationnumbers;//	排队号
}
