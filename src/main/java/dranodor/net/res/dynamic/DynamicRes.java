/*
 * Represents one doctor activity record from JSON and maps its module type code to a Chinese label
 * for display. Its timestamps are held as long numbers rather than dates.
 */
package dranodor.net.res.dynamic;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 描述:  医生动态
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DynamicRes implements Serializable {
    public String id;//	number(id)		主键ID
    public String moudleId;//	number(id)		模板ID
    public String moudleType;//	string	模板类型（关联字典dataitem）

    public String getModuleDiyStr() {
        // Each check overwrites s on its own, so a matching code replaces this default. Any code
        // not listed, null included, keeps the unknown-type label.
        String s="未知类型";

        if ("ONE2ONEPIC".equals(moudleType))
            s="图文咨询";

        if ("PLATFORMPIC".equals(moudleType))
            s="科室咨询";

        if ("VIDEO".equals(moudleType))
            s="视频咨询";
        if ("CONTINUATION".equals(moudleType))
            s="慢病续方";
        if ("CONTINUATION_CONSULT".equals(moudleType))
            s="复诊续方";
        if ("NURSE".equals(moudleType))
            s="专科护理";
        return s;
    }

    public String content;//	string	动态内容
    /**
     * Because this field is a long, the JSON value must be numeric to bind.
     */
    public long createTime;//	datetime	创建时间
    public String creatorId;//	number(id)	创建人ID
    public String creatorType;//	string	创建人类型（关联字典dataitem）
    public long modifyTime;//	datetime	修改时间
    public String modifierId;//	number(id)	修改人ID
    public String modifierType;//	string	修改人类型（关联字典dataitem）
    public String docAvatar;
}
