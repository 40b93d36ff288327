/*
 * Likes a knowledge entry. Jackson omits null or empty fields when writing it, so an unset id or
 * knowledgeId is left out.
 */
package dranodor.net.req.knowledge;

import com.fasterxml.jackson.annotation.JsonInclude;

import modulebase.net.req.MBaseReq;

/**
 * desc   :知识点赞
 */
@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class KnowledgeMarkReq extends MBaseReq {
    public String service="smarthos.sns.knowledge.likes";

    public String id;
    public String knowledgeId;
}
