/*
 * Jackson-bound record for one symptom, tied to a body part and limited by crowd, a sex code and
 * an age range.
 */
package mhos.net.res.guide;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.io.Serializable;

/**
 * When this is written out, null fields are left out of the JSON; when it is read, unknown
 * properties are skipped.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonSerialize(include = JsonSerialize.Inclusion.NON_NULL)
public class SymptomRes implements Serializable {
    private static final long serialVersionUID = 1L;
    public String id;// id,
    public String partId;// 部位id,
    public String symCrowd;// 症状适用人群,
    public String symInfo;// 症状简介,
    /**
     * The boxed Short lets an absent age bound stay null instead of zero.
     */
    public Short symMaxage;// 症状适用年龄上限,
    public Short symMinage;// 症状适用年龄下限,
    public String symName;// 症状名称,
    public String symState;// 症状适用性别 0:男, 1:女, 2:其他,
    public String symTip;// 温馨提示
}
