package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.List;

/**
 * Stand-in hospital server: the answer envelope {code, succ, msg, token?, obj?, list?, page?} that
 * modulebase/net/res/MBaseResult and MBaseResultObject read.
 */
public class Answer {
    public final ObjectNode json = Store.JSON.createObjectNode();

    private Answer(String code, boolean succ, String msg) {
        json.put("code", code);
        json.put("succ", succ);
        json.put("msg", msg);
    }

    public static Answer ok() {
        return new Answer("0", true, "成功");
    }

    public static Answer failed(Failure failure) {
        return new Answer(failure.code, false, failure.getMessage());
    }

    public static Answer obj(Object obj) {
        Answer answer = ok();
        answer.json.set("obj", Store.JSON.valueToTree(obj));
        return answer;
    }

    public static Answer list(List<? extends JsonNode> list) {
        Answer answer = ok();
        answer.json.putArray("list").addAll(list);
        return answer;
    }

    /**
     * The page the request asked for (MBasePageReq: page or pageNum, limit or pageSize) out of all
     * the items, with page {pageNum, pageSize, total, pages, pagesCount} as MBasePage reads it.
     */
    public static Answer page(Request request, List<? extends JsonNode> items) {
        int pageNum = Math.max(1, request.number("page", "pageNum", 1));
        int pageSize = Math.max(1, request.number("limit", "pageSize", 30));
        int from = Math.min(items.size(), (pageNum - 1) * pageSize);
        Answer answer = list(items.subList(from, Math.min(items.size(), from + pageSize)));
        int pages = (items.size() + pageSize - 1) / pageSize;
        answer.json.putObject("page").put("pageNum", pageNum).put("pageSize", pageSize)
                .put("total", items.size()).put("pages", pages).put("pagesCount", pages);
        return answer;
    }

    public Answer token(String token) {
        json.put("token", token);
        return this;
    }
}
