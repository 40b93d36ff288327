package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in hospital server: the Mine services (mmine): health records and the history, payment
 * records, extra-slot requests to a doctor, medical-record copy applications and their payment.
 * Records and extra-slot requests are kept in data.json's lists medicalHistories, medicalInfos and
 * docPlusApplies; a copy application is an order (store.orders) that payment leaves unpaid.
 */
public class MineServices {

    static void addTo(Map<String, HospitalServer.Service> services) {
        services.put("smarthos.medical.info.detail", MineServices::infoDetail);
        services.put("smarthos.medical.info.modify", MineServices::modifyInfo);
        services.put("smarthos.medical.history.list.page", MineServices::records);
        services.put("smarthos.medical.history.add", MineServices::addRecord);
        services.put("smarthos.medical.history.modify", MineServices::modifyRecord);
        services.put("smarthos.medical.history.delete", MineServices::deleteRecord);
        services.put("smarthos.trade.order.list", MineServices::trades);
        services.put("smarthos.appiontment.add", MineServices::addPlus);
        services.put("smarthos.appointment.list", r -> Answer.list(mine(r, r.user(), "docPlusApplies")));
        services.put("smarthos.appointment.detail", r -> Answer.obj(plus(r, r.required("id", "缺少申请"))));
        services.put("smarthos.system.module.config.search", MineServices::config);
        services.put("smarthos.medical.record.send.apply.add", MineServices::addApply);
        services.put("smarthos.medical.record.send.apply.list", MineServices::applies);
        services.put("smarthos.medical.record.send.apply.info", r -> Answer.obj(apply(r, r.required("id", "缺少申请"))));
        services.put("smarthos.medical.record.send.apply.cancel", MineServices::cancelApply);
        services.put("smarthos.medical.record.send.apply.pay", MineServices::payApply);
    }

    /** The items of one of data.json's lists that belong to the user (patId), newest first. */
    private static List<ObjectNode> mine(Request r, Store.Account user, String list) {
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode item : r.store.items(list)) {
            if (user.id.equals(item.path("patId").asText())) {
                found.add(0, item);
            }
        }
        return found;
    }

    private static ObjectNode byId(Request r, Store.Account user, String list, String id, String msg) {
        for (ObjectNode item : mine(r, user, list)) {
            if (id != null && id.equals(item.path("id").asText())) {
                return item;
            }
        }
        throw new Failure(msg);
    }

    /** RecordHistoryRes of the user: the four history texts. */
    private static ObjectNode info(Request r, Store.Account user) {
        for (ObjectNode item : r.store.items("medicalInfos")) {
            if (user.id.equals(item.path("patId").asText())) {
                return item;
            }
        }
        return ((ArrayNode) r.store.data.get("medicalInfos")).addObject().put("patId", user.id);
    }

    /** The patient's medical info; the texts and pictures of the last visit's data (RoomServices) stand over it. */
    static Answer infoDetail(Request r) {
        ObjectNode detail = info(r, r.user()).deepCopy();
        ((ObjectNode) RoomServices.lastSupplement(r).json.get("obj")).fields().forEachRemaining(field -> {
            if (!field.getValue().isNull()) {
                detail.set(field.getKey(), field.getValue());
            }
        });
        return Answer.obj(detail);
    }

    /** RecordHistoryUpdateReq: the history texts sent are stored. */
    static Answer modifyInfo(Request r) {
        ObjectNode info = info(r, r.user());
        for (String field : new String[]{"presentingComplaint", "pastHistory", "familyHistory", "allergyHistory"}) {
            if (r.body.has(field)) {
                info.put(field, r.body.get(field).asText());
            }
        }
        return Answer.obj(info);
    }

    /** RecordReq: patId (the user), paged RecordVoRes. */
    static Answer records(Request r) {
        Store.Account user = r.user();
        if (r.text("patId") != null && !user.id.equals(r.text("patId"))) {
            throw new Failure("没有该就诊人的档案");
        }
        return Answer.page(r, mine(r, user, "medicalHistories"));
    }

    /** RecordDetailsReq: medicalTime (yyyy-MM-dd), medContent, attaList (upload ids); answers RecordVoRes. */
    static Answer addRecord(Request r) {
        Store.Account user = r.user();
        ObjectNode vo = ((ArrayNode) r.store.data.get("medicalHistories")).addObject();
        vo.put("id", r.store.newId("mh")).put("patId", user.id).put("creatorName", user.name).put("canOper", true);
        vo.putObject("medicalHistory").put("id", vo.path("id").asText()).put("patId", user.id)
                .put("createTime", System.currentTimeMillis());
        return Answer.obj(fillRecord(r, vo));
    }

    static Answer modifyRecord(Request r) {
        return Answer.obj(fillRecord(r, byId(r, r.user(), "medicalHistories", r.text("id"), "没有该档案")));
    }

    private static ObjectNode fillRecord(Request r, ObjectNode vo) {
        ArrayNode attas = Store.JSON.createArrayNode();
        for (JsonNode id : r.body.path("attaList")) {
            if (!r.store.files.containsKey(id.asText())) {
                throw new Failure("没有该附件: " + id.asText());
            }
            attas.addObject().put("id", id.asText()).put("attaFileUrl", r.store.baseUrl + "files/" + id.asText() + "/image.jpg");
        }
        if (r.text("medContent") == null && (attas.size() == 0)) {
            throw new Failure("请输入病历详情");
        }
        String day = r.text("medicalTime");
        ((ObjectNode) vo.get("medicalHistory")).put("medContent", r.text("medContent"))
                .put("hasAtta", (attas.size() == 0) ? "0" : "1")
                .put("medicalTime", day == null ? System.currentTimeMillis()
                        : LocalDate.parse(day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        vo.set("attaList", attas);
        return vo;
    }

    static Answer deleteRecord(Request r) {
        ObjectNode vo = byId(r, r.user(), "medicalHistories", r.text("id"), "没有该档案");
        ArrayNode all = (ArrayNode) r.store.data.get("medicalHistories");
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) == vo) {
                all.remove(i);
            }
        }
        return Answer.ok();
    }

    /** PayRecordReq: the user's paid orders as PayRecordRes, paged, newest first. */
    static Answer trades(Request r) {
        Store.Account user = r.user();
        List<ObjectNode> trades = new ArrayList<>();
        for (ObjectNode order : r.store.orders.values()) {
            if (user.id.equals(order.path("patId").asText()) && r.store.paidOrders.contains(order.path("id").asText())) {
                trades.add(0, Store.JSON.createObjectNode().put("tradeType", "PAY").put("tradeStatus", "SUCCESS")
                        .put("tradeStatusName", "支付成功").put("platNo", order.path("id").asText())
                        .put("tradeAmount", order.path("tradeAmount").asText())
                        .put("tradeTime", order.path("payTime").asLong(System.currentTimeMillis()))
                        .put("bizType", order.path("bizType").asText()).put("patId", user.id)
                        .put("patName", user.name).put("docId", order.path("docId").asText(null))
                        .put("docName", order.path("docName").asText(order.path("hosName").asText(null)))
                        .put("docAvatar", order.path("docAvatar").asText(null)));
            }
        }
        return Answer.page(r, trades);
    }

    /** DocPlusApplyReq: docId, patId (the user), compatId (the patient), description, attaList; answers DocPlusRes. */
    static Answer addPlus(Request r) {
        Store.Account user = r.user();
        ObjectNode doc = SystemServices.doctor(r.store, r.required("docId", "请选择医生"));
        ObjectNode pat = patient(r, user, r.required("compatId", "请选择就诊人"));
        String description = r.text("description");
        if (description == null || description.length() < 10) {
            throw new Failure("请输入10字以上的病情描述");
        }
        ObjectNode apply = ((ArrayNode) r.store.data.get("docPlusApplies")).addObject();
        apply.put("id", r.store.newId("plus")).put("patId", user.id).put("creatorId", user.id)
                .put("createTime", System.currentTimeMillis()).put("docId", doc.path("id").asText())
                .put("docName", doc.path("docName").asText()).put("docTitle", doc.path("docTitle").asText())
                .put("docAvatar", doc.path("docAvatar").asText()).put("hosName", doc.path("hosName").asText())
                .put("deptName", doc.path("deptName").asText()).put("numStatus", "APPLYING")
                .put("resultDescription", "等待医生处理").put("description", description)
                .put("compatName", pat.path("commpatName").asText()).put("compatIdcard", pat.path("commpatIdcard").asText())
                .put("compatMobile", pat.path("commpatMobile").asText()).put("compatGender", pat.path("commpatGender").asText())
                .put("compatAge", pat.path("commpatAge").asText()).put("patAvatar", user.avatar);
        ArrayNode attas = apply.putArray("attaList");
        for (JsonNode id : r.body.path("attaList")) {
            attas.addObject().put("id", id.asText()).put("attaFileUrl", r.store.baseUrl + "files/" + id.asText() + "/image.jpg");
        }
        apply.put("hasAtta", (attas.size() == 0) ? "0" : "1");
        apply.set("userDoc", doc);
        return Answer.obj(apply);
    }

    /** The account holder's own record or a patient the user added (data.json's commpats). */
    private static ObjectNode patient(Request r, Store.Account user, String id) {
        if (id.equals(r.store.selfPatient(user).path("id").asText())) {
            return r.store.selfPatient(user);
        }
        for (ObjectNode pat : r.store.items("commpats")) {
            if (id.equals(pat.path("id").asText()) && user.id.equals(pat.path("patId").asText())) {
                return pat;
            }
        }
        throw new Failure("没有该就诊人");
    }

    private static ObjectNode plus(Request r, String id) {
        ObjectNode apply = byId(r, r.user(), "docPlusApplies", id, "没有该加号申请");
        apply.put("patReadTime", "" + System.currentTimeMillis());
        return apply;
    }

    /** PurposeReq: moduleType, configKey, hosId; answers PurposeConfigRes (configValue). */
    static Answer config(Request r) {
        for (ObjectNode config : r.store.items("moduleConfigs")) {
            if (config.path("moduleType").asText().equals(r.text("moduleType"))
                    && config.path("configKey").asText().equals(r.text("configKey"))
                    && (r.text("hosId") == null || config.path("hosId").asText().equals(r.text("hosId")))) {
                return Answer.obj(config);
            }
        }
        throw new Failure("没有该配置");
    }

    /**
     * ApplyAddReq: a copy application of the user's patient; the hospital's review is taken as
     * done at once: it asks the fees of data.json's recordCopyFees (per content, and the post for
     * SEND) and waits for the payment (WAITPAY). Answers MyapplyListRes.
     */
    static Answer addApply(Request r) {
        Store.Account user = r.user();
        patient(r, user, r.required("commpatId", "请选择就诊人"));
        r.required("copyPurpose", "请选择复印用途");
        String type = r.required("appointmentType", "请选择领取方式");
        if ("SEND".equals(type)) {
            r.required("consigneeName", "请选择收货地址");
            r.required("consigneeAddress", "请选择收货地址");
        }
        JsonNode fees = r.store.data.path("recordCopyFees").get(r.required("hosId", "请选择医院"));
        if (fees == null) {
            throw new Failure("该医院没有开通病历复印");
        }
        int contents = 0;
        try {
            contents = r.text("copyContent") == null ? 0 : Store.JSON.readTree(r.text("copyContent")).size();
        } catch (java.io.IOException e) {
            throw new Failure("复印内容有误");
        }
        if (contents == 0) {
            throw new Failure("请选择复印内容");
        }
        r.required("commpatIdcardAUrl", "请上传证件正面照片");
        r.required("commpatIdcardBUrl", "请上传证件反面照片");
        ObjectNode apply = ((ObjectNode) r.body.deepCopy());
        apply.remove("service");
        apply.remove("token");
        String id = r.store.newId("copy");
        apply.put("id", id).put("patId", user.id).put("applyTime", System.currentTimeMillis())
                .put("hosName", hospitalName(r, r.text("hosId"))).put("applyStatus", "WAITPAY")
                .put("copyFee", contents * fees.path("copyFee").asInt())
                .put("expressFee", "SEND".equals(type) ? fees.path("expressFee").asInt() : 0)
                .put("bizType", "MEDICAL_RECORD_SEND");
        apply.put("tradeAmount", "" + (apply.path("copyFee").asInt() + apply.path("expressFee").asInt()));
        r.store.orders.put(id, apply);
        return Answer.obj(apply);
    }

    private static String hospitalName(Request r, String hosId) {
        for (ObjectNode hos : r.store.items("hospitals")) {
            if (hosId.equals(hos.path("yyid").asText())) {
                return hos.path("yymc").asText();
            }
        }
        throw new Failure("没有该医院");
    }

    /** The user's copy application with its state: a waiting one a test marked paid is PAID. */
    private static ObjectNode apply(Request r, String id) {
        Store.Account user = r.user();
        ObjectNode apply = r.store.orders.get(id);
        if (apply == null || !"MEDICAL_RECORD_SEND".equals(apply.path("bizType").asText())
                || !user.id.equals(apply.path("patId").asText())) {
            throw new Failure("没有该申请");
        }
        if ("WAITPAY".equals(apply.path("applyStatus").asText()) && r.store.paidOrders.contains(id)) {
            apply.put("applyStatus", "PAID");
        }
        return apply;
    }

    static Answer applies(Request r) {
        List<ObjectNode> found = new ArrayList<>();
        for (String id : new ArrayList<>(r.store.orders.keySet())) {
            ObjectNode order = r.store.orders.get(id);
            if ("MEDICAL_RECORD_SEND".equals(order.path("bizType").asText())
                    && r.user().id.equals(order.path("patId").asText())) {
                found.add(0, apply(r, id));
            }
        }
        return Answer.list(found);
    }

    /** ApplyCancelReq: id; only a waiting application (not paid) can be cancelled. */
    static Answer cancelApply(Request r) {
        ObjectNode apply = apply(r, r.required("id", "缺少申请"));
        String status = apply.path("applyStatus").asText();
        if (!"APPLYING".equals(status) && !"WAITPAY".equals(status)) {
            throw new Failure("该申请不能取消");
        }
        apply.put("applyStatus", "CANCEL");
        return Answer.obj("");
    }

    /**
     * ApplyPayReq: id, tradeChannel (ALIPAY / WECHATAPP); answers the text the pay SDK takes
     * (Alipay's order text, WeChat's JSON). The application stays unpaid.
     */
    static Answer payApply(Request r) {
        ObjectNode apply = apply(r, r.required("id", "缺少申请"));
        if (!"WAITPAY".equals(apply.path("applyStatus").asText())) {
            throw new Failure("该申请不是待支付状态");
        }
        String id = apply.path("id").asText();
        String amount = apply.path("tradeAmount").asText();
        if ("WECHATAPP".equals(r.text("tradeChannel"))) {
            return Answer.obj(Store.JSON.createObjectNode().put("prepayid", "wx" + id).put("nonceStr", r.store.newId("n"))
                    .put("timestamp", "" + System.currentTimeMillis() / 1000).put("sign", Integer.toHexString((id + amount).hashCode()))
                    .toString());
        }
        if (!"ALIPAY".equals(r.text("tradeChannel"))) {
            throw new Failure("不支持的支付方式");
        }
        return Answer.obj("out_trade_no=" + id + "&total_amount=" + amount + "&subject=" + apply.path("hosName").asText());
    }
}
