/*
 * Paged keyword search over knowledge entries, with the search text held in keyWord.
 */
package dranodor.net.req.knowledge;

import modulebase.net.req.MBasePageReq;

/**
 * desc   :知识搜索
 */
public class KnowSearchReq extends MBasePageReq {
    public String service="smarthos.sns.knowledge.search";

    public String keyWord;
}
