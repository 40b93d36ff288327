package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in hospital server: the doctor services of dranodor and information (QR code, departments,
 * the doctor card, follows and the follow chat, reviews, articles, knowledge, headlines, health
 * information), and the article pages the app's web views load. Follows and chat messages are
 * kept in the store's data under "follows" and "followMessages"; likes and reads change the seeded
 * items.
 */
public class DoctorServices {

    static void addTo(Map<String, HospitalServer.Service> services) {
        services.put("smarthos.user.doc.byqrcode", DoctorServices::byQrcode);
        services.put("smarthos.system.hot.std.dept.list", r -> Answer.list(subDepts(r.store, "hot", null)));
        services.put("smarthos.nurse.dept.list", r -> Answer.list(subDepts(r.store, null, "NURSE")));
        services.put("smarthos.system.stddept.list", DoctorServices::stdDepts);
        services.put("smarthos.system.choice.stddept.list", DoctorServices::stdDepts);
        services.put("smarthos.consult.choice.illness", DoctorServices::illnesses);
        services.put("smarthos.consult.platform.price", r -> Answer.obj(r.store.data.get("deptPrice")));
        services.put("smarthos.user.doc.card.get", DoctorServices::card);
        services.put("smarthos.user.doc.choice", DoctorServices::choice);
        services.put("smarthos.follow.docpat.add", DoctorServices::follow);
        services.put("smarthos.follow.dp.add", DoctorServices::follow);
        services.put("smarthos.follow.docpat.delete", DoctorServices::unfollow);
        services.put("smarthos.follow.docpat.list", DoctorServices::follows);
        services.put("smarthos.follow.message.add", DoctorServices::sendMessage);
        services.put("smarthos.follow.message.detail.list", DoctorServices::messages);
        services.put("smarthos.follow.message.last.list", DoctorServices::lastMessages);
        services.put("smarthos.system.comment.list.page", DoctorServices::comments);
        services.put("smarthos.user.doc.album.list", r -> Answer.page(r,
                r.store.items("docAlbums", r.required("docId", "缺少医生"))));
        services.put("smarthos.doc.article.list", r -> Answer.page(r, articles(r.store, r.required("docId", "缺少医生"), null)));
        services.put("smarthos.doc.article.search", DoctorServices::searchArticles);
        services.put("smarthos.doc.article.type.list", DoctorServices::articlePlate);
        services.put("smarthos.doc.article.detail", DoctorServices::article);
        services.put("smarthos.stddept.article.list", r -> Answer.list(subDepts(r.store, null, null)));
        services.put("smarthos.sns.knowledge.module.list", r -> Answer.list(r.store.items("knowledgeModules")));
        services.put("smarthos.sns.knowledge.page", DoctorServices::knowledgePage);
        services.put("smarthos.sns.knowledge.recommend.page", DoctorServices::knowledgePage);
        services.put("smarthos.sns.knowledge.moduleknowledge.page", DoctorServices::knowledgePage);
        services.put("smarthos.sns.knowledge.search", DoctorServices::knowledgePage);
        services.put("smarthos.sns.knowledge.likes", r -> count(r, r.required("knowledgeId", "缺少知识"), "likes"));
        services.put("smarthos.sns.knowledge.readnum", r -> count(r, r.required("id", "缺少知识"), "readNum"));
        services.put("smarthos.sns.knowledge.detail", DoctorServices::knowledgeDetail);
        services.put("smarthos.information.news.headline.list", r -> Answer.list(r.store.items("news")));
        services.put("smarthos.system.adsetting.list", DoctorServices::ads);
        services.put("smarthos.information.news.module.list", r -> Answer.list(r.store.items("infoModules")));
        services.put("smarthos.information.news.page", DoctorServices::infoPage);
        services.put("smarthos.information.news.info", DoctorServices::info);
    }

    /** DocIDReq: qrcodeval, the text of a doctor's code (the doctor's id); answers the id. */
    static Answer byQrcode(Request r) {
        String code = r.required("qrcodeval", "二维码无效");
        for (ObjectNode doc : r.store.items("docs")) {
            if (code.equals(doc.path("id").asText())) {
                return Answer.obj(code);
            }
        }
        throw new Failure("没有找到该医生");
    }

    /**
     * The second-level standard departments (DeptsMinorRes / HotStdDept: id, deptCode, deptName),
     * those flagged `flag` when given, those with a doctor of subDocType when given.
     */
    static List<ObjectNode> subDepts(Store store, String flag, String subDocType) {
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode dept : store.items("stdDepts")) {
            for (JsonNode sub : dept.path("subDeptList")) {
                if ((flag == null || sub.path(flag).asBoolean()) && (subDocType == null || hasDoc(store, sub, subDocType))) {
                    found.add((ObjectNode) sub);
                }
            }
        }
        return found;
    }

    private static boolean hasDoc(Store store, JsonNode dept, String subDocType) {
        for (ObjectNode doc : store.items("docs")) {
            if (dept.path("deptCode").asText().equals(doc.path("deptId").asText())
                    && (subDocType == null || subDocType.equals(doc.path("subDocType").asText()))) {
                return true;
            }
        }
        return false;
    }

    /** HospitalDeptReq: subDocType, hasDoc; the standard departments (DeptRes with subDeptList). */
    static Answer stdDepts(Request r) {
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode dept : r.store.items("stdDepts")) {
            ObjectNode copy = dept.deepCopy();
            ArrayNode subs = copy.putArray("subDeptList");
            for (JsonNode sub : dept.path("subDeptList")) {
                if (!r.body.path("hasDoc").asBoolean() || hasDoc(r.store, sub, r.text("subDocType"))) {
                    subs.add(sub);
                }
            }
            if (subs.size() > 0) {
                found.add(copy);
            }
        }
        return Answer.list(found);
    }

    /** GetIllnessReq: stdDeptId; its illnesses (IllnessName). */
    static Answer illnesses(Request r) {
        String id = r.required("stdDeptId", "请选择科室");
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode sub : subDepts(r.store, null, null)) {
            if (id.equals(sub.path("deptCode").asText())) {
                sub.path("illnesses").forEach(name -> found.add(Store.JSON.createObjectNode().put("illnessName", name.asText())));
            }
        }
        return Answer.list(found);
    }

    /** The user's follow of the doctor (FollowDocpat), or null. */
    static ObjectNode followOf(Store store, Store.Account user, String docId) {
        if (user == null) {
            return null;
        }
        for (JsonNode follow : store.data.withArray("follows")) {
            if (user.id.equals(follow.path("patId").asText()) && docId.equals(follow.path("docId").asText())) {
                return (ObjectNode) follow;
            }
        }
        return null;
    }

    /** DocCardReq: docId; the card (DocCardRes), with the user's follow when logged in. */
    static Answer card(Request r) {
        ObjectNode doc = SystemServices.doctor(r.store, r.required("docId", "缺少医生"));
        ObjectNode card = Store.JSON.createObjectNode();
        card.set("doc", doc);
        card.set("docServeList", doc.get("userDocServes"));
        card.set("followDocpat", followOf(r.store, r.userOrNull(), doc.path("id").asText()));
        List<ObjectNode> albums = r.store.items("docAlbums", doc.path("id").asText());
        card.putArray("userDocAlbums").addAll(albums);
        card.put("docAlbumsCount", albums.size());
        return Answer.obj(card);
    }

    /** DocCardReq: docId; the doctor's choice of articles, knowledge and public consultations (DocCardRes). */
    static Answer choice(Request r) {
        ObjectNode doc = SystemServices.doctor(r.store, r.required("docId", "缺少医生"));
        String docId = doc.path("id").asText();
        ObjectNode card = Store.JSON.createObjectNode();
        List<ObjectNode> articles = articles(r.store, docId, null);
        card.putArray("userDocArticleList").addAll(articles.subList(0, Math.min(3, articles.size())));
        card.put("docArticleCount", articles.size());
        List<ObjectNode> knowledge = knowledge(r.store, docId, null, null);
        card.putArray("snsKnowledgeList").addAll(knowledge.subList(0, Math.min(3, knowledge.size())));
        card.put("snsKnowledgeCount", knowledge.size());
        List<JsonNode> consults = new ArrayList<>();
        for (ObjectNode consult : r.store.items("consults")) {
            if (docId.equals(consult.path("consultInfo").path("handlerId").asText())) {
                consults.add(consult.deepCopy().set("userDocVo", doc));
            }
        }
        card.putArray("consultInfoList").addAll(consults.subList(0, Math.min(3, consults.size())));
        card.put("consultInfoCount", consults.size());
        return Answer.obj(card);
    }

    /** DocAttentionReq: docId; the user follows the doctor (once). */
    static Answer follow(Request r) {
        Store.Account user = r.user();
        ObjectNode doc = SystemServices.doctor(r.store, r.required("docId", "缺少医生"));
        if (followOf(r.store, user, doc.path("id").asText()) != null) {
            throw new Failure("您已关注该医生");
        }
        r.store.data.withArray("follows").addObject().put("id", r.store.newId("fl")).put("patId", user.id)
                .put("docId", doc.path("id").asText()).put("patDisplayname", user.name)
                .put("createTime", System.currentTimeMillis()).put("vipStatus", followUp(r.store, doc));
        return Answer.ok();
    }

    /** Whether the doctor follows up the patients who follow him (followUpDocs): they may chat with him. */
    private static boolean followUp(Store store, ObjectNode doc) {
        for (JsonNode id : store.data.path("followUpDocs")) {
            if (id.asText().equals(doc.path("id").asText())) {
                return true;
            }
        }
        return false;
    }

    /** DocAttentionReq: docId; the user no longer follows the doctor. */
    static Answer unfollow(Request r) {
        Store.Account user = r.user();
        ObjectNode follow = followOf(r.store, user, r.required("docId", "缺少医生"));
        if (follow == null) {
            throw new Failure("您未关注该医生");
        }
        ArrayNode follows = r.store.data.withArray("follows");
        for (int i = 0; i < follows.size(); i++) {
            if (follows.get(i) == follow) {
                follows.remove(i);
            }
        }
        return Answer.ok();
    }

    /** The user's follows, the one with the latest message first. */
    private static List<ObjectNode> myFollows(Request r) {
        Store.Account user = r.user();
        List<ObjectNode> found = new ArrayList<>();
        for (JsonNode follow : r.store.data.withArray("follows")) {
            if (user.id.equals(follow.path("patId").asText())) {
                found.add((ObjectNode) follow);
            }
        }
        found.sort((a, b) -> Long.compare(b.path("lastMsgTime").asLong(), a.path("lastMsgTime").asLong()));
        return found;
    }

    /** The followed doctors (SysDocVo: userDocVO, followDocpat, unreadCount). */
    static Answer follows(Request r) {
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode follow : myFollows(r)) {
            ObjectNode vo = Store.JSON.createObjectNode();
            vo.set("userDocVO", SystemServices.doctor(r.store, follow.path("docId").asText()));
            vo.set("followDocpat", follow);
            vo.put("unreadCount", 0);
            found.add(vo);
        }
        return Answer.list(found);
    }

    /** The user's follow of this id; a message to a doctor not followed is refused. */
    private static ObjectNode followById(Request r) {
        String id = r.required("followId", "请先关注该医生");
        for (ObjectNode follow : myFollows(r)) {
            if (id.equals(follow.path("id").asText())) {
                return follow;
            }
        }
        throw new Failure("请先关注该医生");
    }

    /** ChatSendReq: followId, msgType (TEXT, PIC, AUDIO ...), msgContent, duration, clientStr; kept. */
    static Answer sendMessage(Request r) {
        ObjectNode follow = followById(r);
        String content = r.required("msgContent", "消息不能为空");
        long now = System.currentTimeMillis();
        ObjectNode message = r.store.data.withArray("followMessages").addObject()
                .put("sendId", r.store.newId("fm")).put("followDocpatId", follow.path("id").asText())
                .put("createTime", now).put("msgContent", content).put("msgType", r.text("msgType"))
                .put("duration", r.text("duration")).put("clientStr", r.text("clientStr"))
                .put("msgSenderId", follow.path("patId").asText()).put("msgSenderType", "PAT")
                .put("msgReciverId", follow.path("docId").asText()).put("msgReciverType", "DOC")
                .put("msgReadStatus", false);
        follow.put("lastMsgTime", now).put("lastMsgId", message.path("sendId").asText());
        Answer answer = Answer.obj(message);
        answer.json.put("clientStr", r.text("clientStr"));
        return answer;
    }

    /** ChatListReq: followId; its messages, newest first, paged (ChatRes: list, obj ChatOtherRes). */
    static Answer messages(Request r) {
        ObjectNode follow = followById(r);
        List<ObjectNode> found = new ArrayList<>();
        for (JsonNode message : r.store.data.withArray("followMessages")) {
            if (follow.path("id").asText().equals(message.path("followDocpatId").asText())) {
                found.add(0, (ObjectNode) message);
            }
        }
        Answer answer = Answer.page(r, found);
        ObjectNode other = answer.json.putObject("obj");
        other.set("userPat", r.store.userDto(r.user()).get("pat"));
        other.set("followDocpat", follow);
        other.set("userDocVO", SystemServices.doctor(r.store, follow.path("docId").asText()));
        return answer;
    }

    /** The conversations (FollowMessageVo): each follow-up, and each follow with a message, with its last message. */
    static Answer lastMessages(Request r) {
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode follow : myFollows(r)) {
            ObjectNode vo = Store.JSON.createObjectNode();
            for (JsonNode message : r.store.data.withArray("followMessages")) {
                if (message.path("sendId").asText().equals(follow.path("lastMsgId").asText())) {
                    vo.set("followMessage", message);
                }
            }
            if (vo.has("followMessage") || follow.path("vipStatus").asBoolean()) {
                vo.set("followDocpat", follow);
                vo.set("userDoc", SystemServices.doctor(r.store, follow.path("docId").asText()));
                found.add(vo);
            }
        }
        return Answer.list(found);
    }

    /** EvaluateReq: commenteeId (a doctor); the reviews of that doctor (EvaluateRes), and the doctor. */
    static Answer comments(Request r) {
        String docId = r.required("commenteeId", "缺少医生");
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode comment : r.store.items("comments")) {
            if (docId.equals(comment.path("sysComment").path("commenteeId").asText())) {
                found.add(comment);
            }
        }
        Answer answer = Answer.page(r, found);
        answer.json.set("userDoc", SystemServices.doctor(r.store, docId));
        return answer;
    }

    /** The articles (DocArticleRes with userDoc) of a doctor, or of all with the word in title or text. */
    static List<ObjectNode> articles(Store store, String docId, String word) {
        List<ObjectNode> found = new ArrayList<>();
        store.data.path("articles").fields().forEachRemaining(byDoc -> byDoc.getValue().forEach(article -> {
            String text = article.path("docArticle").path("title").asText() + "\n" + article.path("articleContent").asText();
            if ((docId == null || docId.equals(byDoc.getKey())) && (word == null || text.contains(word))) {
                found.add((ObjectNode) ((ObjectNode) article.deepCopy()).set("userDoc", SystemServices.doctor(store, byDoc.getKey())));
            }
        }));
        return found;
    }

    /**
     * ArtPlateReq: listType (NEW, HOT, DEPT with deptId); a page of articles (newest or most read
     * first) and the departments that have articles (deptList: DocArticleDept).
     */
    static Answer articlePlate(Request r) {
        String type = r.text("listType");
        String deptId = "DEPT".equals(type) ? r.text("deptId") : null;
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode article : articles(r.store, null, null)) {
            if (deptId == null || deptId.equals(article.path("userDoc").path("deptId").asText())) {
                found.add(article);
            }
        }
        String order = "HOT".equals(type) ? "readTimes" : "createTime";
        found.sort((a, b) -> Long.compare(b.path("docArticle").path(order).asLong(), a.path("docArticle").path(order).asLong()));
        Answer answer = Answer.page(r, found);
        ArrayNode depts = answer.json.putArray("deptList");
        for (ObjectNode sub : subDepts(r.store, null, null)) {
            for (ObjectNode article : articles(r.store, null, null)) {
                if (sub.path("deptCode").asText().equals(article.path("userDoc").path("deptId").asText())) {
                    depts.addObject().put("id", sub.path("deptCode").asText())
                            .put("deptName", sub.path("deptName").asText()).put("artType", "DEPT");
                    break;
                }
            }
        }
        return answer;
    }

    /** ArtSearchReq: keyWord (in the title, text or doctor's name), deptId, orderByType (NEW or HOT). */
    static Answer searchArticles(Request r) {
        String word = r.text("keyWord");
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode article : articles(r.store, null, null)) {
            String text = article.path("docArticle").path("title").asText() + "\n" + article.path("articleContent").asText()
                    + "\n" + article.path("userDoc").path("docName").asText();
            if ((word == null || text.contains(word))
                    && (r.text("deptId") == null || r.text("deptId").equals(article.path("userDoc").path("deptId").asText()))) {
                found.add(article);
            }
        }
        String order = "HOT".equals(r.text("orderByType")) ? "readTimes" : "createTime";
        found.sort((a, b) -> Long.compare(b.path("docArticle").path(order).asLong(), a.path("docArticle").path(order).asLong()));
        return Answer.page(r, found);
    }

    /** ArticleDetaiReq: id, isRead (counts a read); the article with the user's follow of its doctor. */
    static Answer article(Request r) {
        String id = r.required("id", "缺少文章");
        for (ObjectNode article : articles(r.store, null, null)) {
            if (id.equals(article.path("docArticle").path("id").asText())) {
                for (JsonNode seeded : r.store.data.path("articles").path(article.path("userDoc").path("id").asText())) {
                    if (r.body.path("isRead").asBoolean() && id.equals(seeded.path("docArticle").path("id").asText())) {
                        ObjectNode docArticle = (ObjectNode) seeded.path("docArticle");
                        docArticle.put("readTimes", docArticle.path("readTimes").asInt() + 1);
                        article.set("docArticle", docArticle);
                    }
                }
                article.set("followDocpat", followOf(r.store, r.userOrNull(), article.path("userDoc").path("id").asText()));
                return Answer.obj(article);
            }
        }
        throw new Failure("没有该文章");
    }

    /** GET article/ID (ApiConfig.getArticleUrl): a plain page of that article's content, else null. */
    static byte[] page(Store store, java.net.URI uri) {
        for (ObjectNode article : articles(store, null, null)) {
            if (uri.getPath().equals("/article/" + article.path("docArticle").path("id").asText())) {
                return ("<html><head><meta charset=\"utf-8\"><title>" + article.path("docArticle").path("title").asText()
                        + "</title></head><body>" + article.path("articleContent").asText() + "</body></html>")
                        .getBytes(java.nio.charset.StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    /**
     * The knowledge items (DocKnowRes) of a doctor, a module, with a word, each left out when null;
     * an audio address of data.json is on this server.
     */
    static List<ObjectNode> knowledge(Store store, String docId, String moduleName, String word) {
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode item : store.items("knowledge")) {
            if ((docId == null || docId.equals(item.path("docId").asText()))
                    && (moduleName == null || moduleName.equals(item.path("moduleName").asText()))
                    && (word == null || (item.path("knowTitle").asText() + "\n" + item.path("description").asText()).contains(word))) {
                ObjectNode doc = SystemServices.doctor(store, item.path("docId").asText());
                ObjectNode res = Store.JSON.createObjectNode().put("docName", doc.path("docName").asText())
                        .put("docTitle", doc.path("docTitle").asText()).put("docAvatar", doc.path("docAvatar").asText())
                        .put("docGender", doc.path("docGender").asText()).put("docHosName", doc.path("hosName").asText())
                        .put("docDeptName", doc.path("deptName").asText()).put("moduleName", item.path("moduleName").asText())
                        .put("islikes", false);
                String url = item.path("knowUrl").asText();
                res.set("snsKnowledge", url.isEmpty() || url.startsWith("http") ? item
                        : item.deepCopy().put("knowUrl", store.baseUrl + url));
                found.add(res);
            }
        }
        return found;
    }

    /** DocKnowPlteDetailsReq / KnowSearchReq: docId, moduleId (a module, else the recommended), keyWord. */
    static Answer knowledgePage(Request r) {
        String service = r.text("service");
        String moduleName = null;
        for (ObjectNode module : r.store.items("knowledgeModules")) {
            if (module.path("id").asText().equals(r.text("moduleId"))) {
                moduleName = module.path("moduleName").asText();
            }
        }
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode item : knowledge(r.store, r.text("docId"), moduleName, r.text("keyWord"))) {
            if (!service.endsWith("recommend.page") || "1".equals(item.path("snsKnowledge").path("isRecommend").asText())) {
                found.add(item);
            }
        }
        if (service.endsWith("moduleknowledge.page") && moduleName == null) {
            throw new Failure("没有该版块");
        }
        return Answer.page(r, found);
    }

    /** KnowDetailsReq: id; that knowledge item (DocKnowRes). */
    static Answer knowledgeDetail(Request r) {
        String id = r.required("id", "缺少知识");
        for (ObjectNode item : knowledge(r.store, null, null, null)) {
            if (id.equals(item.path("snsKnowledge").path("id").asText())) {
                return Answer.obj(item);
            }
        }
        throw new Failure("没有该知识");
    }

    /** KnowledgeMarkReq: a like or a read of a knowledge item, counted on the item. */
    static Answer count(Request r, String id, String field) {
        for (ObjectNode item : r.store.items("knowledge")) {
            if (id.equals(item.path("id").asText())) {
                item.put(field, item.path(field).asInt() + 1);
                return Answer.ok();
            }
        }
        throw new Failure("没有该知识");
    }

    /** InformationHomeReq / HomeAdReq: adLayout, userType; the banners of that place (SysAdSetting). */
    static Answer ads(Request r) {
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode ad : r.store.items("banners")) {
            if ((r.text("adLayout") == null || r.text("adLayout").equals(ad.path("adLayout").asText()))
                    && (r.text("userType") == null || r.text("userType").equals(ad.path("userType").asText()))) {
                found.add(ad);
            }
        }
        found.sort((a, b) -> a.path("showIndex").asInt() - b.path("showIndex").asInt());
        return Answer.list(found);
    }

    /** InformationReq: moduleId; a page of that module's health information (InformationIntroRes). */
    static Answer infoPage(Request r) {
        String moduleId = r.required("moduleId", "缺少版块");
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode item : r.store.items("infos")) {
            if (moduleId.equals(item.path("moduleId").asText())) {
                found.add(item);
            }
        }
        return Answer.page(r, found);
    }

    /** InformationDetailsReq / HelpDetailsReq: id; a health information, headline or help item, its views counted. */
    static Answer info(Request r) {
        String id = r.required("id", "缺少资讯");
        List<ObjectNode> all = r.store.items("infos");
        all.addAll(r.store.items("news"));
        all.addAll(r.store.items("systemNews"));
        r.store.data.path("help").forEach(list -> list.forEach(item -> all.add((ObjectNode) item)));
        for (ObjectNode item : all) {
            if (id.equals(item.path("id").asText())) {
                item.put("viewCount", "" + (item.path("viewCount").asInt() + 1));
                return Answer.obj(item);
            }
        }
        throw new Failure("没有该资讯");
    }
}
