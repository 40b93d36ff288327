/*
 * Describes a doctor read from JSON, along with the doctor's service list, and derives a
 * picture-consult price from that list. The price is worked out on the first call and cached in a
 * field that Jackson neither reads nor writes.
 */
package mhos.net.res.medical;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.library.baseui.util.number.NumberParser;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：体检自动分配的 医生信息
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MedicalDoc implements Serializable {
    public String docAvatar;//图像
    public String averageReplyTime;//平均回复响应时间
    public String bookDocId;
    public String commentNum;
    public String consultCanReplyNumber;//可咨询数
    public String deptName;
    public String docGender;//性别
    public String docName;//名称
    public String docResume;//简介
    public String docScoure;
    public String docSkill;//擅长技术
    public String docTitle;// 医生头衔
    public String hosName;
    public String id;
    @JsonIgnore
    public String picConsultPrice;
    public List<MedicalDocService> userDocServes;

    @JsonIgnore
    public String getPicConsultPrice() {
        // A cached non-empty price is returned at once, while an empty one is recomputed on each
        // call.
        if (!TextUtils.isEmpty(picConsultPrice)) return picConsultPrice;
        picConsultPrice = "";
        // A null list becomes an empty one, so the loop is skipped and "" is returned.
        if (userDocServes == null) userDocServes = new ArrayList<>();
        for (int i = 0; i < userDocServes.size(); i++) {
            MedicalDocService docService = userDocServes.get(i);
            if (!"CONSULT_PIC".equals(docService.moduleId)) {
                // If the last entry is not CONSULT_PIC and no earlier one matched, "0" is returned
                // without being cached.
                if (i == userDocServes.size() - 1) return "0";
                continue;
            }
            String servePrice = docService.servePrice;
            // A price of exactly "0" returns "0" and is not cached.
            if ("0".equals(servePrice)) return "0";
            // 价格以分为单位，换算成元
            picConsultPrice = String.valueOf(NumberParser.parseDouble(servePrice, 0.0) / 100.0);
            break;
        }
        return picConsultPrice;
    }
}
