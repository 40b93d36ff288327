/*
 * Response body with four prescription-renewal counts by state, mapped from JSON with unknown
 * fields ignored.
 */
package evnelia.net.res.prescriptions.contin;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import modulebase.net.res.MBaseResult;

/**
 * 续方处方数量返回类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ConPresCountRes extends MBaseResult {

    public int applyCount;//申请中
    public int allCount;//所有
    public int continuationCount;//重新购药
    public int cancleCount;//取消的处方
}
