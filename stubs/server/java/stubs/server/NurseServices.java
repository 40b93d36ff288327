package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in hospital server: the hospital list and the hospital's sites (院区) with their buildings
 * and floors (dranodor hos screens); home nursing (网约护士): the services, the nurse's services,
 * the agreement, the service area, the fee, the booking and its orders (NetOrdersDetailsRes in
 * store.orders: WAIT_ASSESS without a nurse, WAIT_PAY with one, WAIT_SERVE once a test marks it
 * paid, WAIT_COMMENT once a test ends its service, FINISH once rated), their payment (left unpaid)
 * and cancelling; the map track service's latest point of a nurse (GET track/getlatestpoint); the
 * physical exam payment (POST medical/orderPay); the floor and exam pages the app's web views load.
 */
public class NurseServices {

    static void addTo(Map<String, HospitalServer.Service> services) {
        services.put("smarthos.system.hos.list", NurseServices::hospitals);
        services.put("smarthos.system.bookhos.list", NurseServices::sites);
        services.put("smarthos.system.bookhos.expand", NurseServices::site);
        services.put("smarthos.system.bookhos.building.list", r -> Answer.list(
                r.store.items("hosBuildings", r.required("bookHosId", "缺少院区"))));
        services.put("smarthos.system.bookbuilding.floor.list", r -> Answer.list(
                r.store.items("hosRooms", r.required("buildingId", "缺少楼栋"))));
        services.put("smarthos.user.pat.nurse.index", NurseServices::nurseIndex);
        services.put("smarthos.nurse.serve.list", NurseServices::serveModules);
        services.put("smarthos.nurse.serve.details", r -> Answer.obj(serve(r.store, r.required("id", "缺少服务"))));
        services.put("smarthos.nurse.doc.serve.list", NurseServices::nurseServes);
        services.put("smarthos.nurse.appointment.validate", NurseServices::validate);
        services.put("smarthos.nurse.appointment.fee", r -> Answer.list(charges(r, r.text("docId"), r.required("serveId", "缺少服务"))));
        services.put("smarthos.nurse.appointment.regist", NurseServices::book);
        services.put("smarthos.nurse.appointment.order.list", NurseServices::orders);
        services.put("smarthos.nurse.appointment.order.detail", r -> Answer.obj(order(r, r.required("id", "缺少订单"))));
        services.put("smarthos.nurse.appointment.cancel", NurseServices::cancel);
        services.put("smarthos.nurse.appointment.order.pay", NurseServices::pay);
        services.put("track/getlatestpoint", NurseServices::latestPoint);
        services.put("medical/orderPay", NurseServices::medicalPay);
    }

    /** HospitalReq: the hospitals (YyghYyxx), each under its id and the hos- names the list shows. */
    static Answer hospitals(Request r) {
        List<ObjectNode> list = new ArrayList<>();
        for (ObjectNode hos : r.store.items("hospitals")) {
            list.add(hos.deepCopy().put("id", hos.path("yyid").asText()).put("hosName", hos.path("yymc").asText())
                    .put("hosLevel", hos.path("yydj").asText()).put("hosAddress", hos.path("yydz").asText())
                    .put("hosTelphone", hos.path("gkdh").asText()));
        }
        return Answer.list(list);
    }

    /** HospitalReq: the bookable sites (YyghYyxx), of the city cityid when it is set. */
    static Answer sites(Request r) {
        List<ObjectNode> list = new ArrayList<>();
        for (ObjectNode site : r.store.items("bookHospitals")) {
            if (r.text("cityid") == null || r.text("cityid").equals(site.path("cityAreaId").asText())) {
                list.add(site);
            }
        }
        return Answer.list(list);
    }

    /** HospitalDetailsReq: bookHosId; answers HosDetailsRes. */
    static Answer site(Request r) {
        String id = r.required("bookHosId", "缺少院区");
        for (ObjectNode site : r.store.items("bookHospitals")) {
            if (id.equals(site.path("id").asText())) {
                return Answer.obj(Store.JSON.createObjectNode().put("id", id).put("bookHosId", id)
                        .put("hosAddress", site.path("hosAddress").asText()).put("content", site.path("hosDescription").asText())
                        .put("image", site.path("hosImages").toString()));
            }
        }
        throw new Failure("没有该院区");
    }

    /** NetNurseReq: the nursing depts, the most booked services, the banners and the user's open order. */
    static Answer nurseIndex(Request r) {
        ObjectNode home = Store.JSON.createObjectNode();
        home.putArray("nurseDepts").addAll(r.store.items("nurseDepts"));
        List<ObjectNode> hot = r.store.items("nurseServes");
        hot.sort((a, b) -> b.path("appointmentNum").asInt() - a.path("appointmentNum").asInt());
        home.putArray("hotNurseServes").addAll(hot.subList(0, Math.min(3, hot.size())));
        ArrayNode ads = home.putArray("adsettings");
        for (ObjectNode ad : r.store.items("banners")) {
            if ("NURSE".equals(ad.path("adLayout").asText())) {
                ads.add(ad);
            }
        }
        if (r.userOrNull() != null) {
            for (ObjectNode order : own(r)) {
                if (!Arrays.asList("CANCEL", "REFUSE", "FINISH").contains(order.path("appointmentStatus").asText())) {
                    home.set("nurseAppointmentVO", order);
                    break;
                }
            }
        }
        return Answer.obj(home);
    }

    /** SelectServiceTypeReq: hosId; the hospital's service modules (NurseServiceTypeRes) with their serves. */
    static Answer serveModules(Request r) {
        List<ObjectNode> modules = new ArrayList<>();
        for (ObjectNode module : r.store.items("nurseModules", r.required("hosId", "请选择医院"))) {
            ObjectNode res = Store.JSON.createObjectNode().put("id", module.path("id").asText())
                    .put("moduleName", module.path("moduleName").asText()).put("sort", module.path("sort").asText());
            ArrayNode serves = res.putArray("serves");
            module.path("serveIds").forEach(id -> serves.add(serve(r.store, id.asText())));
            modules.add(res);
        }
        return Answer.page(r, modules);
    }

    /** ServiceReq: docId; ServiceRes: the nurse (obj, DocRes) and the services the nurse gives (list). */
    static Answer nurseServes(Request r) {
        String docId = r.required("docId", "缺少护士");
        List<ObjectNode> serves = new ArrayList<>();
        r.store.data.path("nurseServeIds").path(docId).forEach(id -> serves.add(serve(r.store, id.asText())));
        Answer answer = Answer.page(r, serves);
        answer.json.set("obj", SystemServices.doctor(r.store, docId));
        return answer;
    }

    static ObjectNode serve(Store store, String id) {
        for (ObjectNode serve : store.items("nurseServes")) {
            if (id.equals(serve.path("id").asText())) {
                return serve;
            }
        }
        throw new Failure("没有该服务");
    }

    /** RangeReq: latitude, longitude; within the nursing service area (nurseArea) or refused. */
    static Answer validate(Request r) {
        JsonNode area = r.store.data.path("nurseArea");
        if (r.text("latitude") == null || r.text("longitude") == null
                || distance(area.path("latitude").asDouble(), area.path("longitude").asDouble(),
                Double.parseDouble(r.text("latitude")), Double.parseDouble(r.text("longitude"))) > area.path("radius").asDouble()) {
            throw new Failure("您的地址不在上门服务范围内");
        }
        Answer answer = Answer.ok();
        answer.json.put("msg", "在服务范围内");
        return answer;
    }

    private static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    /** The charges (ChargesBean) of a service: its price and, with a nurse, the nurse's hours. */
    static List<ObjectNode> charges(Request r, String docId, String serveId) {
        ObjectNode serve = serve(r.store, serveId);
        List<ObjectNode> charges = new ArrayList<>();
        charges.add(Store.JSON.createObjectNode().put("serveTitle", serve.path("serveName").asText())
                .put("serveBody", "服务费").put("servePrice", serve.path("servePrice").asText()));
        if (docId != null) {
            int hours = serve.path("serveTime").asInt(1);
            charges.add(Store.JSON.createObjectNode().put("serveTitle", "护士工时费").put("serveBody", hours + "小时")
                    .put("servePrice", "" + SystemServices.doctor(r.store, docId).path("hourFee").asInt() * hours));
        }
        return charges;
    }

    /**
     * ReservationServiceReq: the service, the patient, the address, the nurse (optional), the hoped
     * time, the illness, the remark, the pictures; answers the new order.
     */
    static Answer book(Request r) {
        Store.Account user = r.user();
        ObjectNode serve = serve(r.store, r.required("serveId", "请选择服务"));
        ObjectNode pat = find(PatientServices.patients(r), r.required("compatId", "请选择服务对象"), "服务对象不存在");
        ObjectNode addr = find(PatientServices.ownAddresses(r), r.required("addressId", "请选择地址"), "地址不存在");
        String docId = r.text("docId");
        ObjectNode order = Store.JSON.createObjectNode();
        String id = r.store.newId("nurse");
        order.put("id", id).put("appointmentId", id).put("patId", user.id).put("patName", user.name)
                .put("serveId", serve.path("id").asText()).put("serveTitle", serve.path("serveName").asText())
                .put("compatId", pat.path("id").asText()).put("compatName", pat.path("commpatName").asText())
                .put("compatGender", pat.path("commpatGender").asText()).put("compatAge", pat.path("commpatAge").asInt())
                .put("compatMobile", pat.path("commpatMobile").asText()).put("consigneeId", addr.path("id").asText())
                .put("consigneeName", addr.path("name").asText()).put("consigneeMobile", addr.path("mobile").asText())
                .put("consigneeAddress", addr.path("areaName").asText() + addr.path("address").asText())
                .put("location", addr.path("location").asText()).put("latitude", addr.path("latitude").asDouble())
                .put("longitude", addr.path("longitude").asDouble()).put("illnessName", r.text("illnessName"))
                .put("remark", r.text("remark")).put("createTime", System.currentTimeMillis());
        if (r.text("hopeTime") != null) {
            order.put("hopeTime", LocalDateTime.parse(r.text("hopeTime"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
        }
        int fee = 0;
        ArrayNode charges = order.putArray("charges");
        for (ObjectNode charge : charges(r, docId, serve.path("id").asText())) {
            charges.add(charge.put("appointmentId", id));
            fee += charge.path("servePrice").asInt();
        }
        order.put("serveFee", fee).put("projectFee", "" + fee);
        ArrayNode attas = order.putArray("attas");
        r.body.path("attaIds").forEach(atta -> attas.addObject().put("id", atta.asText())
                .put("attaFileUrl", "files/" + atta.asText()).put("attaModelType", "NURSE"));
        if (docId == null) {
            order.put("appointmentStatus", "WAIT_ASSESS");
        } else {
            // the patient chose the nurse: the time is the hoped one and the fee is due
            ObjectNode doc = SystemServices.doctor(r.store, docId);
            order.put("appointmentStatus", "WAIT_PAY").put("docId", docId).put("docName", doc.path("docName").asText())
                    .put("docTitle", doc.path("docTitle").asText()).put("deptName", doc.path("deptName").asText())
                    .set("userDoc", doc);
            order.set("serverTime", order.get("hopeTime"));
        }
        r.store.orders.put(id, order);
        return Answer.obj(order);
    }

    private static ObjectNode find(List<ObjectNode> items, String id, String msg) {
        for (ObjectNode item : items) {
            if (id.equals(item.path("id").asText())) {
                return item;
            }
        }
        throw new Failure(msg);
    }

    /** The user's nursing orders, newest first, with the payment a test marked. */
    static List<ObjectNode> own(Request r) {
        Store.Account user = r.user();
        List<ObjectNode> orders = new ArrayList<>();
        for (ObjectNode order : r.store.orders.values()) {
            if (order.path("id").asText().startsWith("nurse") && user.id.equals(order.path("patId").asText())) {
                if ("WAIT_PAY".equals(order.path("appointmentStatus").asText()) && r.store.paidOrders.contains(order.path("id").asText())) {
                    // paid: the nurse's position is tracked until the service
                    order.put("appointmentStatus", "WAIT_SERVE").put("servePayTime", System.currentTimeMillis()).put("openLocation", true)
                            .put("entityName", r.store.data.path("nurseTracks").path(order.path("docId").asText()).path("entity_name").asText(null));
                }
                orders.add(order);
            }
        }
        Collections.reverse(orders);
        return orders;
    }

    static ObjectNode order(Request r, String id) {
        return find(own(r), id, "没有该订单");
    }

    /** As the nurse's app does (tests only): the service of a paid order ends and waits for the patient's rating. */
    static boolean endService(Store store, String id) {
        ObjectNode order = store.orders.get(id);
        if (order == null || !id.startsWith("nurse") || !store.paidOrders.contains(id)
                || !Arrays.asList("WAIT_PAY", "WAIT_SERVE").contains(order.path("appointmentStatus").asText())) {
            return false;
        }
        if (!order.has("servePayTime")) {
            order.put("servePayTime", System.currentTimeMillis());
        }
        order.put("appointmentStatus", "WAIT_COMMENT");
        return true;
    }

    /** OrdersReq: statusList; the user's orders in those states, paged. */
    static Answer orders(Request r) {
        List<String> states = new ArrayList<>();
        r.body.path("statusList").forEach(state -> states.add(state.asText()));
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode order : own(r)) {
            if (states.isEmpty() || states.contains(order.path("appointmentStatus").asText())) {
                found.add(order);
            }
        }
        return Answer.page(r, found);
    }

    /** OrdersCancelReq: id; only an order not yet paid can be cancelled. */
    static Answer cancel(Request r) {
        ObjectNode order = order(r, r.required("id", "缺少订单"));
        if (!Arrays.asList("WAIT_ASSESS", "WAIT_PAY").contains(order.path("appointmentStatus").asText())) {
            throw new Failure("订单已" + order.path("appointmentStatus").asText().replace("WAIT_SERVE", "支付")
                    .replace("GOING", "开始服务").replace("CANCEL", "取消").replace("REFUSE", "取消")
                    .replace("WAIT_COMMENT", "完成").replace("FINISH", "完成") + "，不能取消");
        }
        order.put("appointmentStatus", "CANCEL").put("refuseUserType", "PAT");
        return Answer.obj(true);
    }

    /** PayServiceReq: id, biZType, tradeChannel; answers the payment's data and leaves the order unpaid. */
    static Answer pay(Request r) {
        ObjectNode order = order(r, r.required("id", "缺少订单"));
        boolean serveFee = "NURSE_SERVE".equals(r.text("biZType"));
        boolean consumablesDue = order.path("consumablePayStatus").isBoolean() && !order.path("consumablePayStatus").asBoolean();
        if (serveFee ? !"WAIT_PAY".equals(order.path("appointmentStatus").asText()) : !consumablesDue) {
            throw new Failure("该订单无需支付");
        }
        String no = r.store.newId("pay");
        int fee = serveFee ? order.path("serveFee").asInt() : order.path("consumableFee").asInt();
        if ("WECHATAPP".equals(r.text("tradeChannel"))) {
            // The sign is a fixed text, and prepayid and nonceStr are both the new pay id. In a
            // WeChat Pay app payment, the prepay id is issued by WeChat, the nonce is random and
            // the sign is computed over the other fields, so WeChat would not accept these data as
            // a payment.
            return Answer.obj(Store.JSON.createObjectNode().put("prepayid", no).put("nonceStr", no)
                    .put("timestamp", "" + System.currentTimeMillis() / 1000).put("sign", "stand-in").toString());
        }
        return Answer.obj("out_trade_no=" + no + "&total_fee=" + fee + "&subject=" + order.path("serveTitle").asText());
    }

    /** The track service (GET, entity_name): the entity's latest point, as latest_point. */
    static Answer latestPoint(Request r) {
        String entity = r.required("entity_name", "缺少实体");
        for (JsonNode track : r.store.data.path("nurseTracks")) {
            if (entity.equals(track.path("entity_name").asText())) {
                Answer answer = Answer.ok();
                // loc_time here is the time of the answer, so the point always looks fresh.
                // Baidu's track service gives the time the point was recorded. This stub also asks
                // for no ak or service_id, which that service requires besides entity_name.
                answer.json.put("status", 0).putObject("latest_point").put("latitude", track.path("latitude").asDouble())
                        .put("longitude", track.path("longitude").asDouble()).put("loc_time", System.currentTimeMillis() / 1000);
                return answer;
            }
        }
        throw new Failure("实体不存在");
    }

    /**
     * PayMedicalReq (POST medical/orderPay): an order the exam page offers (examOrders), kept under
     * its id with its price; it stays unpaid. MedicalPayRes: success, errMsg, data (a WeChat payment's
     * data carries the fields the pay screen hands to WeChat).
     */
    static Answer medicalPay(Request r) {
        Store.Account user = r.user();
        String id = r.required("orderId", "缺少订单号");
        ObjectNode offered = null;
        for (ObjectNode item : r.store.items("examOrders")) {
            offered = id.equals(item.path("orderId").asText()) ? item : offered;
        }
        Answer answer = Answer.ok();
        answer.json.remove("msg"); // this call answers success, errMsg and data
        if (offered == null || r.store.paidOrders.contains(id)) {
            answer.json.put("success", false).put("errMsg", offered == null ? "订单不存在" : "订单已支付");
            return answer;
        }
        ObjectNode order = offered.deepCopy().put("id", id).put("patId", r.text("patId")).put("userId", user.id)
                .put("type", "MEDICAL").put("payProvider", r.text("payProvider"));
        r.store.orders.put(id, order);
        ObjectNode data = Store.JSON.createObjectNode().put("code", "0").put("msg", "待支付").put("orderId", id)
                .put("fee", order.path("fee").asText()).put("payProvider", r.text("payProvider"));
        if ("WECHATPAYAPP".equals(r.text("payProvider"))) {
            String no = r.store.newId("pay");
            // As in pay, the sign is fixed and prepayid and nonceStr repeat one id. WeChat would
            // reject them, because it issues the prepay id and checks a sign computed from the
            // other fields.
            data.put("prepayid", no).put("nonceStr", no).put("timestamp", "" + System.currentTimeMillis() / 1000).put("sign", "stand-in");
        }
        answer.json.put("success", true).put("data", data.toString());
        return answer;
    }

    // ---- the pages ApiConfig points the web views at (GETs, served through HospitalServer) ----

    /**
     * GET hos/floor (every site) or hos/floor/ID (one site): the buildings and the rooms on each
     * floor, with the link that closes the page; GET exam/physical (and medical, the home card's):
     * the exam center, a tyapp://medical/orderPay link for each order it offers (examOrders), its
     * phone and the link that closes it. Else null.
     */
    static byte[] page(Store store, java.net.URI uri) {
        String path = uri.getPath();
        StringBuilder html = new StringBuilder();
        if (path.matches("/hos/floor(/[^/]+)?")) {
            String id = path.length() > 11 ? path.substring(11) : null;
            for (ObjectNode site : store.items("bookHospitals")) {
                if (id == null || id.equals(site.path("id").asText())) {
                    html.append("<h3>").append(site.path("hosName").asText()).append("</h3>");
                    for (ObjectNode building : store.items("hosBuildings", site.path("id").asText())) {
                        html.append("<h4>").append(building.path("name").asText()).append("</h4>");
                        for (ObjectNode room : store.items("hosRooms", building.path("id").asText())) {
                            html.append("<p>").append(room.path("floor").asText()).append("F ").append(room.path("roomName").asText()).append("</p>");
                        }
                    }
                }
            }
            html.append(html.length() == 0 ? "" : "<a href=\"tyapp://navigation/" + (id == null ? "index" : "hos") + "\">返回</a>");
        } else if ("/exam/physical".equals(path) || "/medical".equals(path)) {
            JsonNode center = store.data.path("homeEntries").path("healthcheck");
            html.append("<h3>").append(center.path("title").asText()).append("</h3><p>").append(center.path("address").asText()).append("</p>");
            for (ObjectNode order : store.items("examOrders")) {
                html.append("<p><a href=\"tyapp://medical/orderPay?").append(escape(order.toString())).append("\">")
                        .append(order.path("content").asText()).append(" ¥").append(order.path("fee").asText()).append("</a></p>");
            }
            html.append("<p><a href=\"tel:").append(center.path("phone").asText()).append("\">").append(center.path("phone").asText())
                    .append("</a></p><a href=\"tyapp://medical/index\">返回</a>");
        }
        return html.length() == 0 ? null : ("<html><head><meta charset=\"utf-8\"></head><body>" + html + "</body></html>")
                .getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }

    /** As a page's script escape() writes it: %XX, and %uXXXX beyond Latin-1. */
    private static String escape(String text) {
        StringBuilder out = new StringBuilder();
        for (char c : text.toCharArray()) {
            out.append(Character.isLetterOrDigit(c) && c < 128 ? "" + c
                    : c < 256 ? String.format("%%%02X", (int) c) : String.format("%%u%04X", (int) c));
        }
        return out.toString();
    }
}
