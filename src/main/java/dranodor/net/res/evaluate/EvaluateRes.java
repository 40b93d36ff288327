/*
 * Pairs one comment's details with the profile of the patient who wrote it, both read from JSON.
 */
package dranodor.net.res.evaluate;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

import modulebase.net.res.pat.UserPat;

/**
 * 描述: 评论
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EvaluateRes implements Serializable {

    public SysComment sysComment;// 详细信息
    public UserPat userPat;// 用户信息
}
