/*
 * Fakes the hospital's prescription and renewal endpoints for tests, keeping orders and renewals
 * in the shared Store, so a later call sees what an earlier call changed and a test's paid mark
 * moves an order on. Every order lookup first goes through the data of the calling user's
 * patients, so an order of a patient not on the account answers "处方不存在".
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in hospital server: prescriptions and renewals (evnelia). The hospital's prescription
 * orders (evnelia RecipeOrderRes) come from data.json "recipeOrders" and belong to the person of
 * their compatIdcard; they are kept in store.orders, so a test's markPaid reaches them. Renewals
 * (ContinuationsRes) come from "continuations" and from the add call. Pick-up places (SysHos) are
 * "pharmacies" (a drug of "lacks" is out of stock there), the couriers "logistics". A date field
 * is set from "daysAgo". Paying answers a pay string and leaves the order unpaid; once a test
 * marked it paid, the order waits to be taken or shipped.
 */
public class PrescriptionServices {

    private static final long DAY = 24L * 3600 * 1000;
    private static final String[] DATES = {"createTime", "createDate", "auditTime", "replyTime", "handleTime"};

    static void addTo(Map<String, HospitalServer.Service> services) {
        services.put("smarthos.continuation.prescription.list", PrescriptionServices::continuations);
        services.put("smarthos.continuation.prescription.info", r -> Answer.obj(continuation(r)));
        services.put("smarthos.continuation.prescription.count", PrescriptionServices::continuationCount);
        services.put("smarthos.continuation.prescription.add", PrescriptionServices::addContinuation);
        services.put("smarthos.continuation.prescription.deliver", r -> Answer.obj(continuation(r)
                .put("consigneeName", r.required("consigneeName", "请选择收货地址"))
                .put("consigneeMobile", r.text("consigneeMobile")).put("consigneeAreaCode", r.text("consigneeAreaCode"))
                .put("consigneeAddress", r.required("consigneeAddress", "请选择收货地址"))));
        services.put("smarthos.continuation.prescription.complete", r -> Answer.obj(continuation(r)
                .put("compeleteTime", System.currentTimeMillis())));
        services.put("smarthos.recipe.order.pat.list.page", PrescriptionServices::orders);
        services.put("smarthos.recipe.order.nohandle.count", PrescriptionServices::orderCount);
        services.put("smarthos.recipe.order.info", r -> Answer.obj(order(r, r.required("orderId", "缺少处方"))));
        services.put("smarthos.recipe.order.pat.history.list", PrescriptionServices::history);
        services.put("smarthos.recipe.order.deliver", PrescriptionServices::deliver);
        services.put("smarthos.recipe.order.complete", PrescriptionServices::complete);
        services.put("smarthos.recipe.order.pay", r -> pay(r, order(r, r.required("orderId", "缺少处方"))));
        services.put("smarthos.yygh.ApiAddRecipeService.addRecipePayPreSettlement", PrescriptionServices::preSettle);
        services.put("smarthos.yygh.ApiAddRecipeService.pay", PrescriptionServices::payByDdid);
        services.put("smarthos.system.logistics.list", r -> Answer.list(r.store.items("logistics")));
        services.put("smarthos.system.pharmacy.list", PrescriptionServices::pharmacies);
        services.put("smarthos.recipe.order.pharmacy.info", PrescriptionServices::pharmacyInfo);
        services.put("smarthos.recipe.order.selftake", PrescriptionServices::selftake);
    }

    private static String text(JsonNode node, String field) {
        return node.path(field).asText("");
    }

    /** The seed's daysAgo as the bean's date fields (milliseconds). */
    private static void dates(ObjectNode item) {
        if (item.has("daysAgo")) {
            long time = System.currentTimeMillis() - item.remove("daysAgo").asLong() * DAY;
            for (String field : DATES) {
                item.put(field, time);
            }
        }
    }

    /** The prescription orders, moved from data.json into store.orders on first use. */
    private static List<ObjectNode> allOrders(Store store) {
        if (store.data.has("recipeOrders")) {
            for (ObjectNode order : store.items("recipeOrders")) {
                dates(order);
                store.orders.put(text(order, "id"), order);
            }
            store.data.remove("recipeOrders");
        }
        List<ObjectNode> orders = new ArrayList<>();
        for (ObjectNode order : store.orders.values()) {
            if (order.has("orderType") && order.has("drugList")) {
                orders.add(paid(store, order));
            }
        }
        return orders;
    }

    /** An order a test marked paid: the pharmacy prepares it (or it waits at the pick-up place). */
    private static ObjectNode paid(Store store, ObjectNode order) {
        if (store.paidOrders.contains(text(order, "id")) && "AUDIT".equals(text(order, "status"))
                && order.hasNonNull("takeMode")) {
            order.put("status", "WAITTAKE");
        }
        return order;
    }

    /** The certificate numbers of the user's patients (the account holder's among them). */
    private static Set<String> idcards(Request r) {
        Set<String> idcards = new HashSet<>();
        for (ObjectNode patient : PatientServices.patients(r)) {
            idcards.add(text(patient, "commpatIdcard"));
        }
        return idcards;
    }

    private static List<ObjectNode> myOrders(Request r) {
        Set<String> idcards = idcards(r);
        List<ObjectNode> mine = new ArrayList<>();
        for (ObjectNode order : allOrders(r.store)) {
            if (idcards.contains(text(order, "compatIdcard"))) {
                mine.add(order);
            }
        }
        mine.sort(Comparator.comparingLong((ObjectNode o) -> o.path("createTime").asLong()).reversed());
        return mine;
    }

    private static ObjectNode order(Request r, String id) {
        for (ObjectNode order : myOrders(r)) {
            if (id.equals(text(order, "id"))) {
                return order;
            }
        }
        throw new Failure("处方不存在");
    }

    private static boolean selfTake(ObjectNode order) {
        return "SELF".equals(text(order, "takeMode")) || "HOS_SELF".equals(text(order, "takeMode"));
    }

    /** PrescriptionsReq status: NEEDHANDLE (a way to take it is to be chosen), WAITDELIVER, WAITTAKE. */
    private static boolean inTab(ObjectNode order, String tab) {
        String status = text(order, "status");
        boolean open = "WAITTAKE".equals(status) || "SHIPPING".equals(status);
        switch (tab) {
            case "NEEDHANDLE":
                return "AUDIT".equals(status);
            case "WAITDELIVER":
                return open && "LOGISTICS".equals(text(order, "takeMode"));
            case "WAITTAKE":
                return open && selfTake(order);
            default:
                return true;
        }
    }

    static Answer orders(Request r) {
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode order : myOrders(r)) {
            if (r.text("status") == null || inTab(order, r.text("status"))) {
                found.add(order);
            }
        }
        return Answer.page(r, found);
    }

    /** MyPresCountRes. */
    static Answer orderCount(Request r) {
        int[] counts = new int[4];
        for (ObjectNode order : myOrders(r)) {
            counts[0]++;
            String[] tabs = {"NEEDHANDLE", "WAITDELIVER", "WAITTAKE"};
            for (int i = 0; i < tabs.length; i++) {
                counts[i + 1] += inTab(order, tabs[i]) ? 1 : 0;
            }
        }
        return Answer.obj(Store.JSON.createObjectNode().put("allRecipeCount", counts[0])
                .put("waitHandleRecipeCount", counts[1]).put("waitReceivedRecipeCount", counts[2])
                .put("waitSelfTakeRecipeCount", counts[3]));
    }

    /** HistoricalPrescriptionsReq compatId: the patient's finished prescriptions (PrescriptionsHosRes). */
    static Answer history(Request r) {
        String compatId = r.required("compatId", "请选择就诊人");
        String idcard = null;
        for (ObjectNode patient : PatientServices.patients(r)) {
            if (compatId.equals(text(patient, "id"))) {
                idcard = text(patient, "commpatIdcard");
            }
        }
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode order : myOrders(r)) {
            if (text(order, "compatIdcard").equals(idcard) && "COMPLETE".equals(text(order, "status"))) {
                found.add(order);
            }
        }
        return Answer.list(found);
    }

    private static void choosable(ObjectNode order) {
        if (!"AUDIT".equals(text(order, "status")) || order.has("payTime")) {
            throw new Failure("该处方已选择取药方式");
        }
    }

    /** OrderDeliverReq: the order is sent to the address by the courier; it stays unpaid. */
    static Answer deliver(Request r) {
        ObjectNode order = order(r, r.required("orderId", "缺少处方"));
        choosable(order);
        boolean decocting = r.body.path("decocting").asBoolean() && "CHINESE_RECIPE".equals(text(order, "orderType"));
        int fee = Integer.parseInt(r.store.data.path("params").path("DECOCTING_PRICE").asText("0"));
        order.put("takeMode", "LOGISTICS").put("decocting", decocting)
                .put("decoctingPrice", decocting ? fee * order.path("tcmDosage").asInt() : 0)
                .put("logisticsPrice", Integer.parseInt(r.text("logisticsPrice") == null ? "0" : r.text("logisticsPrice")));
        order.putObject("onlineShipping").put("shippingName", r.text("name")).put("shippingMobile", r.text("mobile"))
                .put("shippingAddress", r.required("address", "请选择收货地址")).put("areaCode", r.text("areaCode"))
                .put("logisticsCompany", r.text("logistics"));
        order.remove("takeHosId");
        order.remove("takeHosInfo");
        return Answer.obj(order);
    }

    /** OrderConfirReq: the drugs were taken or arrived. */
    static Answer complete(Request r) {
        ObjectNode order = order(r, r.required("orderId", "缺少处方"));
        if (!"SHIPPING".equals(text(order, "status"))) {
            throw new Failure("处方当前状态不能确认");
        }
        order.put("status", "COMPLETE").put("completeTime", System.currentTimeMillis());
        return Answer.obj(order);
    }

    private static int total(ObjectNode order) {
        int total = order.path("decoctingPrice").asInt() + order.path("logisticsPrice").asInt();
        for (JsonNode drug : order.path("drugList")) {
            total += drug.path("drugTotalPrice").asInt();
        }
        return total;
    }

    /** ApplyPayRes: the pay string in obj; the order stays unpaid. */
    private static Answer pay(Request r, ObjectNode order) {
        if (r.store.paidOrders.contains(text(order, "id"))) {
            throw new Failure("该处方已支付");
        }
        if (!order.hasNonNull("takeMode")) {
            throw new Failure("请先选择取药方式");
        }
        String trade = text(order, "id") + "-" + total(order);
        Answer answer = Answer.ok();
        // The answer only imitates a payment request. On the WECHATAPP channel, the sign is the
        // order id and total, and the prepayid is that text with "wx" in front; WeChat Pay needs a
        // signature made with a merchant key there. On other channels the string is just the
        // out_trade_no and total_amount, with no app id or sign as Alipay's order strings carry.
        // So neither string can start a real payment.
        answer.json.put("obj", "WECHATAPP".equals(r.text("tradeChannel"))
                ? Store.JSON.createObjectNode().put("timestamp", "" + System.currentTimeMillis() / 1000)
                .put("sign", trade).put("prepayid", "wx" + trade).put("nonceStr", text(order, "id")).toString()
                : "out_trade_no=" + trade + "&total_amount=" + total(order));
        return answer;
    }

    /** ApplyPayReq orderNo (a HIS order): PayPreClearRes with the ddid the payment names. */
    static Answer preSettle(Request r) {
        String orderNo = r.required("orderNo", "缺少处方");
        for (ObjectNode order : myOrders(r)) {
            if (orderNo.equals(text(order, "orderNo"))) {
                order.put("ddid", "DD" + text(order, "id"));
                return Answer.obj(Store.JSON.createObjectNode().put("ddid", text(order, "ddid"))
                        .put("amount", String.format("%.2f", total(order) / 100.0))
                        .put("settlementinstructions", "医保结算以医院为准"));
            }
        }
        throw new Failure("处方不存在");
    }

    static Answer payByDdid(Request r) {
        String ddid = r.required("ddid", "缺少订单号");
        for (ObjectNode order : myOrders(r)) {
            if (ddid.equals(text(order, "ddid"))) {
                return pay(r, order);
            }
        }
        throw new Failure("订单不存在");
    }

    /** PharmacysReq hosType PHARMACY or HOS, nearest first when a point is given. */
    static Answer pharmacies(Request r) {
        order(r, r.required("orderId", "缺少处方"));
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode place : r.store.items("pharmacies")) {
            if (text(place, "hosType").equals(r.text("hosType"))) {
                ObjectNode copy = place.deepCopy();
                copy.remove("lacks");
                if (r.text("latitude") != null && r.text("longitude") != null) {
                    copy.put("distance", Math.hypot(place.path("latitude").asDouble() - Double.parseDouble(r.text("latitude")),
                            place.path("longitude").asDouble() - Double.parseDouble(r.text("longitude"))) * 111000);
                }
                found.add(copy);
            }
        }
        found.sort(Comparator.comparingDouble(p -> p.path("distance").asDouble()));
        return Answer.list(found);
    }

    private static ObjectNode place(Request r) {
        String id = r.required("takeHosId", "请选择取药地点");
        for (ObjectNode place : r.store.items("pharmacies")) {
            if (id.equals(text(place, "id"))) {
                return place;
            }
        }
        throw new Failure("取药地点不存在");
    }

    /** PharmacyDetailsReq: the order with the place and its stock of each drug (PharmacyDetailsVo). */
    static Answer pharmacyInfo(Request r) {
        ObjectNode order = order(r, r.required("orderId", "缺少处方")).deepCopy();
        ObjectNode place = place(r);
        Set<String> lacks = new HashSet<>();
        place.path("lacks").forEach(drug -> lacks.add(drug.asText()));
        boolean shortage = false;
        for (JsonNode drug : order.path("drugList")) {
            boolean have = !lacks.contains(text(drug, "drugId"));
            shortage |= !have;
            ((ObjectNode) drug).putObject("recipeHosDrug").put("hosId", text(place, "id"))
                    .put("drugId", text(drug, "drugId")).put("isHave", have);
        }
        ObjectNode info = place.deepCopy();
        info.remove("lacks");
        order.set("takeHosInfo", info);
        order.put("totalPrice", total(order)).put("shortageDrugFlag", shortage);
        return Answer.obj(order);
    }

    /** PharmacySelftakeReq: the order waits at the place (a pharmacy: SELF, a hospital: HOS_SELF). */
    static Answer selftake(Request r) {
        ObjectNode order = order(r, r.required("orderId", "缺少处方"));
        choosable(order);
        ObjectNode place = place(r);
        for (JsonNode lack : place.path("lacks")) {
            for (JsonNode drug : order.path("drugList")) {
                if (lack.asText().equals(text(drug, "drugId"))) {
                    throw new Failure("该药店药品不全，请选择其他药店");
                }
            }
        }
        ObjectNode info = place.deepCopy();
        info.remove("lacks");
        order.put("takeMode", "HOS".equals(text(place, "hosType")) ? "HOS_SELF" : "SELF")
                .put("takeHosId", text(place, "id")).put("status", "WAITTAKE")
                .put("decocting", r.body.path("decocting").asBoolean());
        order.set("takeHosInfo", info);
        order.remove("onlineShipping");
        return Answer.obj(order);
    }

    // ---------------------------------------------------------------- renewals

    private static ArrayNode allContinuations(Store store) {
        ArrayNode all = store.data.has("continuations") ? (ArrayNode) store.data.get("continuations")
                : store.data.putArray("continuations");
        all.forEach(item -> dates((ObjectNode) item));
        return all;
    }

    /** The user's renewals, newest first, their prescriptions as they are now. */
    private static List<ObjectNode> myContinuations(Request r) {
        Store.Account user = r.user();
        Set<String> idcards = idcards(r);
        List<ObjectNode> mine = new ArrayList<>();
        for (JsonNode item : allContinuations(r.store)) {
            if (user.id.equals(text(item, "patId")) || (!item.has("patId") && idcards.contains(text(item, "commpatIdcard")))) {
                ObjectNode continuation = (ObjectNode) item;
                if (continuation.has("recipeOrderIds")) {
                    ArrayNode orders = continuation.putArray("recipeOrders");
                    continuation.path("recipeOrderIds").forEach(id -> orders.add(order(r, id.asText())));
                }
                mine.add(continuation);
            }
        }
        mine.sort(Comparator.comparingLong((ObjectNode c) -> c.path("replyTime").asLong()).reversed());
        return mine;
    }

    private static ObjectNode continuation(Request r) {
        String id = r.required("id", "缺少续方");
        for (ObjectNode continuation : myContinuations(r)) {
            if (id.equals(text(continuation, "id"))) {
                return continuation;
            }
        }
        throw new Failure("续方不存在");
    }

    static Answer continuations(Request r) {
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode continuation : myContinuations(r)) {
            if (r.text("replyStatus") == null || r.text("replyStatus").equals(text(continuation, "replyStatus"))) {
                found.add(continuation);
            }
        }
        return Answer.page(r, found);
    }

    /** ConPresCountRes. */
    static Answer continuationCount(Request r) {
        ObjectNode count = Store.JSON.createObjectNode().put("allCount", 0).put("applyCount", 0)
                .put("continuationCount", 0).put("cancleCount", 0);
        for (ObjectNode continuation : myContinuations(r)) {
            count.put("allCount", count.path("allCount").asInt() + 1);
            String field = "APPLYING".equals(text(continuation, "replyStatus")) ? "applyCount"
                    : "CONTINUATION".equals(text(continuation, "replyStatus")) ? "continuationCount" : "cancleCount";
            count.put(field, count.path(field).asInt() + 1);
        }
        return Answer.obj(count);
    }

    /** AddContinuationReq: a renewal of a prescription of this hospital (INSIDE) or of photos of one from elsewhere. */
    static Answer addContinuation(Request r) {
        Store.Account user = r.user();
        ObjectNode pat = PatientServices.patient(r, r.text("compatId"));
        ObjectNode continuation = allContinuations(r.store).addObject();
        for (String field : new String[]{"compatId", "commpatName", "commpatIdcard", "commpatMobile", "commpatMedicalRecord",
                "previousPrescriptionDate", "previousPrescriptionDoc", "previousPrescriptionNo",
                "previousPrescriptionDiagnosis", "previousPrescriptionDept", "previousPrescriptionPatname",
                "previousPrescriptionPatgender", "previousPrescriptionPatidcard", "replyType", "remark", "hosId"}) {
            continuation.put(field, r.text(field));
        }
        continuation.put("id", r.store.newId("cp")).put("patId", user.id).put("replyStatus", "APPLYING")
                .put("replyTime", System.currentTimeMillis()).put("commpatGender", text(pat, "commpatGender"))
                .put("commpatAge", text(pat, "commpatAge"));
        if ("INSIDE".equals(r.text("replyType"))) {
            String orderNo = r.required("previousPrescriptionNo", "请选择处方");
            for (ObjectNode order : myOrders(r)) {
                if (orderNo.equals(text(order, "orderNo"))) {
                    continuation.set("historyRecipeOrder", order.deepCopy());
                }
            }
        } else {
            ArrayNode photos = continuation.putArray("attaList");
            for (JsonNode id : r.body.path("attaIdList")) {
                photos.addObject().put("id", id.asText()).put("attaFileUrl", r.store.baseUrl + "files/" + id.asText() + "/photo");
            }
        }
        return Answer.obj(continuation);
    }
}
