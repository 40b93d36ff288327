package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in hospital server: the system services every start and page rests on (app version,
 * start picture, area table, system parameters, the home index with the unread counts) and the
 * doctor search.
 */
public class SystemServices {

    static void addTo(Map<String, HospitalServer.Service> services) {
        services.put("smarthos.system.appversion.current", SystemServices::appVersion);
        services.put("smarthos.system.startpagepicture.get", r -> Answer.obj(Store.JSON.createObjectNode()
                .put("paramValue", r.store.data.path("startPagePictures").path(r.text("userType")).asText(null))));
        services.put("smarthos.system.area.list.version", r -> Answer.obj(r.store.data.path("areaVersion").asText()));
        services.put("smarthos.system.area.list.third", r -> Answer.obj(r.store.data.get("areas")));
        services.put("smarthos.system.param.string", SystemServices::param);
        services.put("smarthos.user.pat.index", SystemServices::index);
        services.put("smarthos.user.doc.search", SystemServices::searchDoctors);
        services.put("smarthos.system.file.upload", SystemServices::upload);
    }

    /** UploadingBeanReq's parts and the file (multipart); answers AttaRes with the file's address. */
    static Answer upload(Request r) {
        String module = r.required("module", "缺少模块");
        byte[] file = r.file;
        if (file == null || file.length == 0) {
            throw new Failure("没有文件");
        }
        String id = "f" + (r.store.files.size() + 1);
        r.store.files.put(id, file);
        return Answer.obj(Store.JSON.createObjectNode().put("id", id).put("attaModelType", module)
                .put("attaFileName", r.text("fileName")).put("attaFileUrl", "files/" + id + "/" + r.text("fileName")));
    }

    /** AppUpdateReq: bundleId; answers AppRes. */
    static Answer appVersion(Request r) {
        JsonNode version = r.store.data.path("appVersions").get(r.required("bundleId", "缺少应用标识"));
        if (version == null) {
            throw new Failure("没有该应用的版本信息");
        }
        String url = version.path("appUrl").asText();
        if (!url.isEmpty() && !url.startsWith("http")) {
            version = ((com.fasterxml.jackson.databind.node.ObjectNode) version.deepCopy()).put("appUrl", r.store.baseUrl + url);
        }
        return Answer.obj(version);
    }

    /** SysCommentReq: key; answers the parameter's text. */
    static Answer param(Request r) {
        JsonNode value = r.store.data.path("params").get(r.required("key", "缺少参数名"));
        if (value == null) {
            throw new Failure("没有该参数");
        }
        return Answer.obj(value.asText());
    }

    /**
     * The home page (dranodor DocHomeRes) and, with a login, the unread counts (modulebase.data
     * MsgNew). The message box count is counted here; the chat, consult and outpatient modules add
     * theirs when they add their services.
     */
    static Answer index(Request r) {
        Store store = r.store;
        ObjectNode home = Store.JSON.createObjectNode();
        home.putArray("newsList").addAll(store.items("news"));
        ArrayNode ads = home.putArray("adsettings");
        for (ObjectNode ad : store.items("banners")) {
            if ("HOME".equals(ad.path("adLayout").asText())) {
                ads.add(ad);
            }
        }
        ArrayNode recommended = home.putArray("docRecommendList");
        ArrayNode famous = home.putArray("docFamousList");
        for (ObjectNode doc : store.items("docs")) {
            if (doc.path("isRecommend").asBoolean()) {
                recommended.add(doc);
            }
            if (doc.path("famous").asBoolean()) {
                famous.add(doc);
            }
        }
        ArrayNode articles = home.putArray("articleList");
        store.data.path("articles").fields().forEachRemaining(byDoc -> byDoc.getValue().forEach(
                article -> articles.add(((ObjectNode) article.deepCopy()).set("userDoc", doctor(store, byDoc.getKey())))));
        ArrayNode knowledge = home.putArray("knowledge");
        for (ObjectNode item : store.items("knowledge")) {
            ObjectNode doc = doctor(store, item.path("docId").asText());
            ObjectNode res = knowledge.addObject().put("docName", doc.path("docName").asText())
                    .put("docTitle", doc.path("docTitle").asText()).put("docAvatar", doc.path("docAvatar").asText())
                    .put("docGender", doc.path("docGender").asText()).put("docHosName", doc.path("hosName").asText())
                    .put("docDeptName", doc.path("deptName").asText()).put("moduleName", item.path("moduleName").asText())
                    .put("islikes", false);
            res.set("snsKnowledge", item);
        }
        home.putArray("knowledgeModuleList").addAll(store.items("knowledgeModules"));
        home.putArray("sysDynamicList").addAll(store.items("dynamics"));
        // DocHomeRes reads these four as JSON text of a DocAction
        store.data.path("homeEntries").fields()
                .forEachRemaining(entry -> home.put(entry.getKey(), entry.getValue().toString()));
        home.set("deptPrice", store.data.get("deptPrice"));
        int unread = 0;
        Store.Account user = r.userOrNull();
        for (ObjectNode message : store.messages) {
            if (user != null && user.id.equals(message.path("userId").asText()) && !message.path("isread").asBoolean()) {
                unread++;
            }
        }
        home.put("countMessageBox", "" + unread).put("countUnReadMessage", "0").put("noReadCConsultMessage", "0")
                .put("noReadOutpatientMessage", "0").put("countOutpatient", "0");
        return Answer.obj(home);
    }

    /**
     * dranodor SearchDocListReq: keyWord (in the name, hospital, department or skill), subDocType,
     * deptId, consultType (a service the doctor offers), recipe (may prescribe); paged (DocRes).
     */
    static Answer searchDoctors(Request r) {
        String keyWord = r.text("keyWord");
        String consultType = r.text("consultType");
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode doc : r.store.items("docs")) {
            boolean offers = consultType == null;
            for (JsonNode serve : doc.path("userDocServes")) {
                offers |= consultType != null && consultType.equals(serve.path("moduleId").asText())
                        && serve.path("isUsed").asBoolean();
            }
            if ((keyWord == null || String.join("\n", doc.path("docName").asText(), doc.path("hosName").asText(),
                    doc.path("deptName").asText(), doc.path("docSkill").asText()).contains(keyWord))
                    && same(r, doc, "subDocType") && same(r, doc, "deptId") && offers
                    && (!r.body.path("recipe").asBoolean() || doc.hasNonNull("docRecipeAuthority"))) {
                found.add(doc);
            }
        }
        return Answer.page(r, found);
    }

    private static boolean same(Request r, ObjectNode item, String field) {
        return r.text(field) == null || r.text(field).equals(item.path(field).asText());
    }

    /** A doctor of data.json (DocRes) by id. */
    static ObjectNode doctor(Store store, String id) {
        for (ObjectNode doc : store.items("docs")) {
            if (id.equals(doc.path("id").asText())) {
                return doc;
            }
        }
        throw new Failure("没有该医生: " + id);
    }
}
