package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in hospital server: consultations (brirolin). A consultation is an order (store.orders,
 * so a test may mark it paid) holding its consultInfo (modulebase ConsultInfo) and its replies.
 * Status: -1 cancelled, 0 unpaid, 1 waiting, 3 in progress, 4 to rate, 6 rated. The public
 * (choice) consultations are seeded under "consults" in data.json.
 */
public class ConsultServices {

    static void addTo(Map<String, HospitalServer.Service> services) {
        services.put("smarthos.consult.one2one.pic.issue", r -> issue(r, "ONE2ONEPIC", "CONSULT_PIC"));
        services.put("smarthos.consult.continuation.issue", r -> issue(r, "CONTINUATION_CONSULT", "CONSULT_CONTINUATION"));
        services.put("smarthos.consult.video.issue", r -> issue(r, "VIDEO", "CONSULT_VIDEO"));
        services.put("smarthos.consult.platform.pic.issue", r -> issue(r, "PLATFORMPIC", null));
        services.put("smarthos.consult.pay", ConsultServices::pay);
        services.put("smarthos.consult.details", ConsultServices::details);
        services.put("smarthos.consult.message.list.page", ConsultServices::messages);
        services.put("smarthos.consult.one2one.pic.reply", ConsultServices::reply);
        services.put("smarthos.consult.platform.pic.reply", ConsultServices::reply);
        services.put("smarthos.consult.one2one.pic.complete", ConsultServices::complete);
        services.put("smarthos.consult.platform.pic.complete", ConsultServices::complete);
        services.put("smarthos.consult.pic.cancel", ConsultServices::cancel);
        services.put("smarthos.consult.video.cancel", ConsultServices::cancel);
        services.put("smarthos.consult.praise", ConsultServices::praise);
        services.put("smarthos.consult.my.list.page", ConsultServices::myList);
        services.put("smarthos.consult.all.list.page", ConsultServices::publicList);
        services.put("smarthos.consult.nohandle.count", ConsultServices::noHandleCount);
        services.put("smarthos.system.dictionary.list", r -> Answer.list(r.store.items("dictionary", r.text("dicName"))));
        services.put("smarthos.system.comment.add", ConsultServices::comment);
        services.put("smarthos.consult.intovideo", ConsultServices::intoVideo);
    }

    private static ObjectNode doc(Request r, String docId) {
        for (ObjectNode doc : r.store.items("docs")) {
            if (doc.path("id").asText().equals(docId)) {
                return doc;
            }
        }
        throw new Failure("没有这位医生");
    }

    /** ConsultIssueReq: the patient, the question and pictures; the doctor's price of the service (or the chosen fee). */
    static Answer issue(Request r, String type, String serveModule) {
        Store.Account user = r.user();
        String content = r.required("consultContent", "请填写病情信息");
        ObjectNode doc = null;
        int fee = r.body.path("payFee").asInt(0);
        int replies = 5;
        if (serveModule != null) {
            doc = doc(r, r.required("docId", "请选择医生"));
            fee = -1;
            for (JsonNode serve : doc.path("userDocServes")) {
                if (serveModule.equals(serve.path("moduleId").asText()) && serve.path("isUsed").asBoolean()) {
                    fee = serve.path("servePrice").asInt();
                }
            }
            if (fee < 0) {
                throw new Failure("医生未开通该服务");
            }
            replies = doc.path("VIDEO".equals(type) ? "consultCanReplyNumber"
                    : "CONTINUATION_CONSULT".equals(type) ? "continuationCanReplyNumber" : "consultCanReplyNumber").asInt(5);
        }
        // the app sends no age and gender for a mainland ID number: the number holds them
        ObjectNode consulter = Store.JSON.createObjectNode().put("commpatAge", r.text("consulterAge"))
                .put("commpatGender", r.text("consulterGender"));
        if (r.text("consulterAge") == null && r.text("consulterIdcard") != null) {
            PatientServices.fromIdNumber(consulter, r.text("consulterIdcard"));
        }
        String id = r.store.newId("con");
        ObjectNode info = Store.JSON.createObjectNode();
        info.put("id", id).put("creatorId", user.id).put("patId", user.id).put("consultType", type)
                .put("consultStatus", fee > 0 ? "0" : "1").put("payStatus", "0").put("payFee", "" + fee)
                .put("payWaitSeconds", fee > 0 ? 900 : 0).put("createTime", System.currentTimeMillis())
                .put("consultContent", content).put("illnessName", r.text("illnessName"))
                .put("consulterName", r.text("consulterName")).put("consulterMobile", r.text("consulterMobile"))
                .put("consulterIdcard", r.text("consulterIdcard")).put("consulterAge", consulter.path("commpatAge").asText(null))
                .put("consulterGender", consulter.path("commpatGender").asText(null)).put("hopeTime", r.text("hopeTime"))
                .put("replyCount", "0").put("readCount", "0").put("praiseCount", "0").put("isChoice", false)
                .put("hasAtta", r.body.path("attaIdList").size() > 0).put("patReplyRemainNumber", replies)
                .put("channel", "APP").put("creatorType", "PAT");
        if (doc != null) {
            info.put("handlerId", doc.path("id").asText()).put("deptId", doc.path("deptId").asText())
                    .put("deptName", doc.path("deptName").asText());
        } else {
            info.put("deptId", r.required("deptId", "请选择科室"));
        }
        ObjectNode consult = Store.JSON.createObjectNode();
        consult.set("consultInfo", info);
        consult.set("attaIds", r.body.path("attaIdList"));
        consult.putArray("replies");
        consult.putArray("praisedBy");
        if (doc != null) {
            consult.set("userDocVo", doc);
        }
        r.store.orders.put(id, consult);
        return Answer.obj(dto(r, consult));
    }

    /** The consultation of this id that the user may see: his own, or a public one. */
    private static ObjectNode consult(Request r, boolean ownOnly) {
        String id = r.required("consultId", "缺少咨询");
        ObjectNode consult = r.store.orders.get(id);
        if (consult == null || !consult.has("consultInfo")) {
            for (ObjectNode seeded : r.store.items("consults")) {
                if (seeded.path("consultInfo").path("id").asText().equals(id)) {
                    consult = seeded;
                }
            }
        }
        if (consult == null) {
            throw new Failure("没有这个咨询");
        }
        boolean own = consult.path("consultInfo").path("creatorId").asText().equals(r.user().id);
        if (!own && (ownOnly || !consult.path("consultInfo").path("isChoice").asBoolean())) {
            throw new Failure("没有这个咨询");
        }
        return paid(r.store, consult);
    }

    /** An unpaid consultation that was paid (only a test marks one) now waits for the doctor. */
    private static ObjectNode paid(Store store, ObjectNode consult) {
        ObjectNode info = (ObjectNode) consult.get("consultInfo");
        if ("0".equals(info.path("consultStatus").asText()) && store.paidOrders.contains(info.path("id").asText())) {
            info.put("consultStatus", "1").put("payStatus", "1").put("payTime", System.currentTimeMillis());
        }
        return consult;
    }

    /** brirolin ConsultInfoDTO (also DeptsConsultRes): the info, its doctor and pictures. */
    private static ObjectNode dto(Request r, ObjectNode consult) {
        ObjectNode info = (ObjectNode) consult.get("consultInfo");
        ObjectNode dto = Store.JSON.createObjectNode();
        dto.set("consultInfo", info);
        dto.put("payWaitSeconds", info.path("payWaitSeconds").asInt());
        dto.put("consultStatusDescription", info.path("consultStatus").asText());
        dto.put("noReadReplyCount", 0);
        if (consult.has("userDocVo")) {
            dto.set("userDocVo", consult.get("userDocVo"));
        }
        dto.set("userPat", pat(r, consult));
        if ("VIDEO".equals(info.path("consultType").asText())) {
            dto.put("betweenConsultTime", "" + minutesUntil(info.path("hopeTime").asText()));
        }
        ArrayNode attas = dto.putArray("attaList");
        for (JsonNode atta : consult.path("attaIds")) {
            attas.addObject().put("id", atta.asText()).put("attaFileUrl", "files/" + atta.asText() + "/picture.jpg");
        }
        for (JsonNode by : consult.path("praisedBy")) {
            if (by.asText().equals(r.user().id)) {
                dto.putObject("praiseRecord").put("consultId", info.path("id").asText()).put("userId", by.asText());
            }
        }
        return dto;
    }

    /** The patient who asked (modulebase UserPat): the account, or the seeded one of a public consultation. */
    private static JsonNode pat(Request r, ObjectNode consult) {
        Store.Account creator = r.store.accounts.get(consult.path("consultInfo").path("creatorId").asText());
        return creator != null ? r.store.userDto(creator).get("pat") : consult.get("userPat");
    }

    /**
     * As the doctor's app does (tests only): the consultation's doctor, or the first doctor of its
     * department, answers a paid consultation, which is then in progress.
     */
    static boolean doctorReply(Store store, String id, String text) {
        ObjectNode consult = store.orders.get(id);
        if (consult == null || !consult.has("consultInfo")) {
            return false;
        }
        ObjectNode info = (ObjectNode) paid(store, consult).get("consultInfo");
        String status = info.path("consultStatus").asText();
        if (!"1".equals(status) && !"3".equals(status)) {
            return false;
        }
        if (!consult.has("userDocVo")) {
            for (ObjectNode doc : store.items("docs")) {
                if (!consult.has("userDocVo") && doc.path("deptId").asText().equals(info.path("deptId").asText())) {
                    consult.set("userDocVo", doc);
                    info.put("handlerId", doc.path("id").asText());
                }
            }
        }
        String doc = info.path("handlerId").asText();
        ((ArrayNode) consult.get("replies")).addObject().put("id", store.newId("msg")).put("consultId", id)
                .put("replyContent", text).put("replyContentType", "TEXT").put("replierId", doc)
                .put("replierType", "DOC").put("msgLevel", "USER").put("sendType", 0).put("replyTime", System.currentTimeMillis());
        if (!info.has("consultTime")) {
            info.put("consultTime", System.currentTimeMillis());
        }
        info.put("consultStatus", "3").put("lastReplierId", doc).put("lastReplyTime", System.currentTimeMillis())
                .put("replyCount", "" + consult.get("replies").size());
        return true;
    }

    /** Minutes from now to the wished time of a video consultation ("yyyy-MM-dd HH:mm"); 0 when none is given. */
    private static long minutesUntil(String hopeTime) {
        try {
            return Math.max(0, java.time.Duration.between(java.time.LocalDateTime.now(), java.time.LocalDateTime.parse(
                    hopeTime, java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm"))).toMinutes());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** EnterVideoReq: the room of a video consultation the doctor has started (modulebase VideoInfo). */
    static Answer intoVideo(Request r) {
        ObjectNode consult = consult(r, true);
        ObjectNode info = (ObjectNode) consult.get("consultInfo");
        if (!"VIDEO".equals(info.path("consultType").asText()) || !"3".equals(info.path("consultStatus").asText())) {
            throw new Failure("医生尚未发起视频");
        }
        ObjectNode video = Store.JSON.createObjectNode().put("id", info.path("id").asText()).put("patId", r.user().id)
                .put("compatName", info.path("consulterName").asText());
        video.putObject("room").put("roomNo", "" + (100000 + Math.abs(info.path("id").asText().hashCode()) % 900000))
                .put("roomCallid", info.path("id").asText()).put("startTime", System.currentTimeMillis());
        return Answer.obj(video);
    }

    /** ConsultPayReq: the consultation and the way to pay; answers the pay string. The order stays unpaid. */
    static Answer pay(Request r) {
        ObjectNode consult = consult(r, true);
        if (!"0".equals(consult.path("consultInfo").path("consultStatus").asText())) {
            throw new Failure("该咨询无需支付");
        }
        String id = consult.path("consultInfo").path("id").asText();
        String fee = consult.path("consultInfo").path("payFee").asText();
        ObjectNode pay = Store.JSON.createObjectNode();
        if ("WECHATAPP".equals(r.text("tradeChannel"))) {
            // The sign is only the hex String.hashCode of the consultation id and fee, and the
            // prepay id is "wx" plus that id. WeChat Pay differs: the app pay fields carry a
            // prepay id issued by WeChat and a signature computed over those fields with the
            // merchant key.
            pay.put("appid", "wx-standin").put("partnerid", "standin").put("prepayid", "wx" + id)
                    .put("nonceStr", Long.toHexString(System.nanoTime())).put("timestamp", "" + System.currentTimeMillis() / 1000)
                    .put("package", "Sign=WXPay").put("sign", Integer.toHexString((id + fee).hashCode())).put("bizType", "CONSULT");
        } else {
            pay.put("payStr", "out_trade_no=" + id + "&total_fee=" + fee + "&subject=consult").put("bizType", "CONSULT");
        }
        return Answer.obj(pay.toString());
    }

    static Answer details(Request r) {
        ObjectNode consult = consult(r, false);
        ObjectNode info = (ObjectNode) consult.get("consultInfo");
        if (!info.path("creatorId").asText().equals(r.user().id)) {
            info.put("readCount", "" + (info.path("readCount").asInt() + 1));
        }
        return Answer.obj(dto(r, consult));
    }

    /** ConsultReplyReq: the replies of the consultation, a page of ConsultReplyRes. */
    static Answer messages(Request r) {
        ObjectNode consult = consult(r, false);
        List<ObjectNode> replies = new ArrayList<>();
        for (JsonNode message : consult.path("replies")) {
            ObjectNode reply = Store.JSON.createObjectNode();
            reply.set("consultMessage", message);
            if ("DOC".equals(message.path("replierType").asText())) {
                reply.set("userDocVo", consult.get("userDocVo"));
            } else {
                reply.set("userPat", pat(r, consult));
            }
            replies.add(reply);
        }
        return Answer.page(r, replies);
    }

    /** ConsultReplyReq: a text, picture or voice reply while the consultation is open and replies are left. */
    static Answer reply(Request r) {
        ObjectNode consult = consult(r, true);
        ObjectNode info = (ObjectNode) consult.get("consultInfo");
        String status = info.path("consultStatus").asText();
        if ("0".equals(status)) {
            throw new Failure("咨询未支付，不能回复");
        }
        if (!"1".equals(status) && !"2".equals(status) && !"3".equals(status)) {
            throw new Failure("咨询已结束，不能回复");
        }
        int left = info.path("patReplyRemainNumber").asInt();
        if (left <= 0) {
            throw new Failure("回复次数已用完");
        }
        ObjectNode message = ((ArrayNode) consult.get("replies")).addObject();
        message.put("id", r.store.newId("msg")).put("consultId", info.path("id").asText())
                .put("replyContent", r.required("replyContent", "请输入回复内容"))
                .put("replyContentType", r.text("replyContentType") == null ? "TEXT" : r.text("replyContentType"))
                .put("replierId", r.user().id).put("replierType", "PAT").put("clientStr", r.text("clientStr"))
                .put("replyTime", System.currentTimeMillis()).put("createTime", System.currentTimeMillis())
                .put("msgLevel", "USER").put("sendType", 0).put("duration", r.text("duration"));
        info.put("patReplyRemainNumber", left - 1).put("replyCount", "" + consult.get("replies").size())
                .put("lastReplyTime", System.currentTimeMillis()).put("lastReplierId", r.user().id);
        return Answer.obj(message);
    }

    static Answer complete(Request r) {
        ObjectNode info = (ObjectNode) consult(r, true).get("consultInfo");
        String status = info.path("consultStatus").asText();
        if (!"1".equals(status) && !"2".equals(status) && !"3".equals(status)) {
            throw new Failure("当前状态不能结束咨询");
        }
        info.put("consultStatus", "4").put("completeTime", System.currentTimeMillis()).put("patReplyRemainNumber", 0);
        return Answer.obj(info);
    }

    /** ConsultBusinessReq: cancel an unpaid or not yet taken consultation, with the reason. */
    static Answer cancel(Request r) {
        ObjectNode info = (ObjectNode) consult(r, true).get("consultInfo");
        String status = info.path("consultStatus").asText();
        if (!"0".equals(status) && !"1".equals(status)) {
            throw new Failure("咨询已受理，不能取消");
        }
        info.put("consultStatus", "-1").put("refuseReason", r.text("disagreeReason"));
        return Answer.obj(info);
    }

    static Answer praise(Request r) {
        ObjectNode consult = consult(r, false);
        ArrayNode by = (ArrayNode) consult.withArray("praisedBy");
        for (JsonNode user : by) {
            if (user.asText().equals(r.user().id)) {
                throw new Failure("您已点过赞");
            }
        }
        by.add(r.user().id);
        ObjectNode info = (ObjectNode) consult.get("consultInfo");
        info.put("praiseCount", "" + (info.path("praiseCount").asInt() + 1));
        return Answer.obj(info);
    }

    private static boolean listed(JsonNode wanted, String value) {
        if (wanted == null || !wanted.isArray() || wanted.size() == 0) {
            return true;
        }
        for (JsonNode item : wanted) {
            if (item.asText().equals(value)) {
                return true;
            }
        }
        return false;
    }

    /** GetConsultListReq: the user's consultations, newest first, by status and type. */
    static Answer myList(Request r) {
        String user = r.user().id;
        List<ObjectNode> list = new ArrayList<>();
        for (ObjectNode consult : r.store.orders.values()) {
            if (consult.has("consultInfo") && consult.path("consultInfo").path("creatorId").asText().equals(user)) {
                JsonNode info = paid(r.store, consult).get("consultInfo");
                if (listed(r.body.get("statusList"), info.path("consultStatus").asText())
                        && listed(r.body.get("consultTypeList"), info.path("consultType").asText())) {
                    list.add(0, dto(r, consult));
                }
            }
        }
        return Answer.page(r, list);
    }

    /** ConsultAllListReq: the public consultations, by doctor, department and illness, in the chosen order. */
    static Answer publicList(Request r) {
        List<ObjectNode> list = new ArrayList<>();
        for (ObjectNode consult : r.store.items("consults")) {
            JsonNode info = consult.path("consultInfo");
            if ((r.text("docId") == null || r.text("docId").equals(info.path("handlerId").asText()))
                    && (r.text("stdDeptId") == null || r.text("stdDeptId").equals(consult.path("stdDeptId").asText()))
                    && (r.text("illnessName") == null || r.text("illnessName").equals(info.path("illnessName").asText()))
                    && listed(r.body.get("statusList"), info.path("consultStatus").asText())) {
                list.add(consult);
            }
        }
        String sort = r.text("sort");
        if (sort != null) {
            String field = sort.startsWith("PRAISE") ? "praiseCount" : "readCount";
            list.sort(Comparator.comparingInt((ObjectNode c) -> -c.path("consultInfo").path(field).asInt()));
        }
        return Answer.page(r, list);
    }

    /** ConsultNoHandleCount: the user's consultations to pay, open (waiting or in progress), in progress and to rate. */
    static Answer noHandleCount(Request r) {
        String user = r.user().id;
        int[] count = new int[5];
        for (ObjectNode consult : r.store.orders.values()) {
            if (consult.has("consultInfo") && consult.path("consultInfo").path("creatorId").asText().equals(user)) {
                int status = paid(r.store, consult).path("consultInfo").path("consultStatus").asInt(-1);
                if (status >= 0 && status < count.length) {
                    count[status]++;
                }
            }
        }
        return Answer.obj(Store.JSON.createObjectNode().put("needPayConsultCount", count[0])
                .put("noHandleConsultCount", count[1] + count[3]).put("goingConsultCount", count[3])
                .put("needCommentConsultCount", count[4]));
    }

    /** PatConsultCommentReq: one rating of a finished service (a consultation or a nursing order: the one to rate). */
    static Answer comment(Request r) {
        String id = r.required("moudleId", "缺少评价对象");
        ObjectNode order = r.store.orders.get(id);
        if (order == null) {
            throw new Failure("没有这个订单");
        }
        if (order.has("comment")) {
            throw new Failure("您已评价过");
        }
        if (order.has("consultInfo")) {
            ObjectNode info = (ObjectNode) paid(r.store, order).get("consultInfo");
            if (!"4".equals(info.path("consultStatus").asText())) {
                throw new Failure("咨询未结束，不能评价");
            }
            info.put("consultStatus", "6");
        }
        if (order.has("appointmentStatus")) {
            if (!"WAIT_COMMENT".equals(order.path("appointmentStatus").asText())) {
                throw new Failure("服务未完成，不能评价");
            }
            order.put("appointmentStatus", "FINISH");
        }
        order.putObject("comment").put("score", r.body.path("score").asInt())
                .put("content", r.text("content")).put("creatorId", r.user().id);
        return Answer.obj(id);
    }
}
