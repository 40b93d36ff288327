/*
 * One patient's card or insurance link to a hospital, read from JSON; a single getter turns the
 * numeric card-type code into a label.
 */
package modulebase.net.res.pat;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

//和医院有关就诊信息
@JsonIgnoreProperties(ignoreUnknown = true)
public class HospitalCard implements Serializable {
    public String idcard; //身份证号码
    public String patvisitId;
    public String hosId;
    public String hosPatidType;
    public String hosPatid;
    public String yyid;
    public String patid;

    //就诊卡类型 0：省医保 1:市医保 2:市民卡 3：农保 4：就诊卡
    @JsonIgnore
    public String getHosPatidTypeString() {
        // An empty or null code gives ""; codes "0" to "4" map to their labels, and any other code
        // falls back to the same card label that "4" gives.
        if (TextUtils.isEmpty(hosPatidType)) return "";
        String certType = "就诊卡";
        switch (hosPatidType) {
            case "0":
                return "省医保";
            case "1":
                return "市医保";
            case "2":
                return "市民卡";
            case "3":
                return "农保";
            case "4":
                return "就诊卡";
        }
        return certType;
    }
}
