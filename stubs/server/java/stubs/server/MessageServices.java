package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in hospital server: the message box (maccount MessagePage: page, read one, read all) and
 * the help articles (maccount HelpActivity, the register agreement: the hospital guide list, one
 * article by id, a system article by title). The box fills as the account calls happen: each
 * account event of data.json's accountMessages puts its message into the account's box.
 */
public class MessageServices {

    static void addTo(Map<String, HospitalServer.Service> services) {
        services.put("smarthos.system.messagebox.page", MessageServices::page);
        services.put("smarthos.system.messagebox.read", MessageServices::readOne);
        services.put("smarthos.system.messagebox.readall", MessageServices::readAll);
        services.put("smarthos.information.news.commguide.list", r -> Answer.list(
                r.store.items("help", r.required("hosId", "缺少医院"))));
        services.put("smarthos.information.news.info", MessageServices::article);
        services.put("smarthos.information.news.system.list", MessageServices::systemArticle);
    }

    /** Puts the message of an account event (accountMessages: register, passwordReset ...) into its box. */
    static void deliver(Store store, Store.Account account, String event) {
        JsonNode template = store.data.path("accountMessages").get(event);
        if (template == null) {
            return;
        }
        ObjectNode message = ((ObjectNode) template.deepCopy()).put("id", store.newId("msg"))
                .put("userId", account.id).put("userType", "PAT").put("isread", false)
                .put("createTime", System.currentTimeMillis());
        store.messages.add(0, message);
    }

    /** MBasePageReq: the user's messages, newest first (MessageBean). */
    static Answer page(Request r) {
        return Answer.page(r, mine(r));
    }

    /** MessageReadReq: messageId, one of the user's messages. */
    static Answer readOne(Request r) {
        String id = r.required("messageId", "缺少消息");
        for (ObjectNode message : mine(r)) {
            if (id.equals(message.path("id").asText())) {
                read(message);
                return Answer.ok();
            }
        }
        throw new Failure("没有该消息");
    }

    static Answer readAll(Request r) {
        mine(r).forEach(MessageServices::read);
        return Answer.ok();
    }

    private static void read(ObjectNode message) {
        if (!message.path("isread").asBoolean()) {
            message.put("isread", true).put("readTime", System.currentTimeMillis());
        }
    }

    private static List<ObjectNode> mine(Request r) {
        String user = r.user().id;
        List<ObjectNode> messages = new ArrayList<>();
        for (ObjectNode message : r.store.messages) {
            if (user.equals(message.path("userId").asText())) {
                messages.add(message);
            }
        }
        return messages;
    }

    /** HelpDetailsReq: id, a help or system article (HelpDetailsRes). */
    static Answer article(Request r) {
        String id = r.required("id", "缺少文章");
        List<ObjectNode> all = r.store.items("systemNews");
        r.store.data.path("help").forEach(list -> list.forEach(item -> all.add((ObjectNode) item)));
        for (ObjectNode item : all) {
            if (id.equals(item.path("id").asText())) {
                return Answer.obj(item);
            }
        }
        throw new Failure("没有该文章");
    }

    /** HelpDetailsReq: newsTitle, the system article of that title (HelpDetailsRes). */
    static Answer systemArticle(Request r) {
        String title = r.required("newsTitle", "缺少标题");
        for (ObjectNode item : r.store.items("systemNews")) {
            if (title.equals(item.path("title").asText())) {
                return Answer.obj(item);
            }
        }
        throw new Failure("没有该文章");
    }
}
