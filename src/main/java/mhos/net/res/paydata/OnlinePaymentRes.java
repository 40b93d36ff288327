/*
 * Response model for an online payment record that adds two display helpers. One helper renders
 * the card or slip number in jzkh as a cached code image. The other turns the numeric execution
 * status into a bracketed Chinese label. Jackson fills the public fields and skips unknown
 * properties.
 */
package mhos.net.res.paydata;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.zxing.client.utile.QRCodeUtil;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OnlinePaymentRes {

    /**
     * costname : 化验
     * jzkh : 350132
     * coststate : 0
     * cashierclerk :
     * totalcost : 6.00
     * list : [{"patientnaturedes":"普通病人","docname":"","price":"2.0000","medcardtype":"","patientname":"","groupnumber":"","patientcode":"1796388","costdate":"2017-09-05-11-12-01","patientnature":"1","coststate":"0","itemnumber":"09010107","deptname":"","unit":"","projecttype":"11","medcardno":"microcard","identificationnumber":"","totalcost":"6.0000","medicalprescription":""}]
     * invoicenumber :
     * costdate : 09-05 11:12
     * patientname :
     * remark :
     * executionstatus :
     */

    public String costname;
    public String jzkh;
    public String coststate;
    public String cashierclerk;
    public String totalcost;
    public String invoicenumber;
    public String costdate;
    public String patientname;
    public String remark;
    public String executionstatus;
    public List<ProjectPayInfoRes> list;


    /**
     * Cache for the rendered code image. It is not a public field, so Jackson leaves it alone.
     */
    private Bitmap codeBit;

    /**
     * Builds the image only on the first call with a non-empty jzkh. Later calls return that same
     * bitmap, whatever wi and hi they pass. With an empty or null jzkh it returns null and caches
     * nothing.
     */
    public Bitmap getCodeBitmap(Context context, int wi, int hi) {
        if (TextUtils.isEmpty(jzkh)) {
            return null;
        }
        if (codeBit == null) {
            codeBit = QRCodeUtil.creatBarcode(context,jzkh,wi,hi,false);
        }
        return codeBit;
    }

    /**
     * Maps "0", "1" and "2" to the paid, drug-collected and executed labels. Any other value,
     * including null, gives an empty string, not the raw code.
     */
    public String getExecutionstatus() {
        String exStr = "";
        if ("0".equals(executionstatus)) {
            exStr = "（已付款）";
        }
        if ("1".equals(executionstatus)) {
            exStr = "（已取药）";
        }
        if ("2".equals(executionstatus)) {
            exStr = "（已执行）";
        }
        return exStr;
    }
}
