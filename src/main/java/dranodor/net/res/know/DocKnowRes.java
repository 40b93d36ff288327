package dranodor.net.res.know;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 知识对象
 *
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DocKnowRes implements Serializable {

    public String docAvatar;//头像 string
    public String docTitle;//医生职称 string
    public String docGender;//医生性别 string
    public String docName;//医生姓名 string
    public String docHosName;//所在医院 string
    public String docDeptName;//科室名称 string

    public String moduleName;
    public DocKnowDateRes snsKnowledge;
    public boolean islikes;//是否点击的赞 boolean

    /**
     * Prefers snsKnowledge.moduleName when it is non-empty and also stores it in moduleName;
     * throws if snsKnowledge is null.
     */
    public String getModuleName() {
        String m = snsKnowledge.moduleName;
        if(!TextUtils.isEmpty(m)){
            moduleName = m;
        }
        return moduleName;
    }
}
