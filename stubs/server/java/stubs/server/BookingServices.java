package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in hospital server: hospital booking (mhos). Hospitals, departments, doctors and their
 * schedules with numbers come from data.json ("hospitals", "depts", "docs", "schedules" with
 * "numbers"; ordinary-number schedules in "deptSchedules", each with its numbers; the HIS number of
 * a doctor in "hisDocIds"). Booking takes a number (a taken number can't be booked again), makes an
 * order in store.orders (mhos GhBespeakList fields) and leaves it unpaid; cancelling frees the
 * number. A visit today is paid at once (its order has a ddid and 300 s to pay), a later one is
 * paid when its number is taken.
 */
public class BookingServices {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    /** Seconds a same-day order may stay unpaid. */
    private static final int PAY_SECONDS = 300;

    static void addTo(Map<String, HospitalServer.Service> services) {
        services.put("smarthos.yygh.ApiPlatBaseService.areaHosList", BookingServices::hospitals);
        services.put("smarthos.yygh.ApiDepartmentService.oneClassDepartmentList", BookingServices::depts);
        services.put("smarthos.yygh.ApiDepartmentService.departmentList", BookingServices::deptsOfCode);
        services.put("smarthos.yygh.ApiDoctorService.pblist", BookingServices::deptDoctors);
        services.put("smarthos.yygh.ApiDoctorService.yspbinfo", BookingServices::doctorSchedules);
        services.put("smarthos.yygh.ApiDoctorService.ptpbinfo", BookingServices::deptSchedules);
        services.put("smarthos.user.book.doc.list.new", BookingServices::bookDoctors);
        services.put("smarthos.yygh.apiQueryNumberService.selectNum", BookingServices::numbers);
        services.put("smarthos.yygh.apiOrderService.register", BookingServices::register);
        services.put("smarthos.yygh.ApiyGHpaymentService.registerPayment", BookingServices::pay);
        services.put("smarthos.yygh.ApiyGHpaymentService.ghPayment", BookingServices::pay);
        services.put("smarthos.yygh.apiOrderService.ghBespeakList", BookingServices::orders);
        services.put("smarthos.yygh.apiOrderService.todayOrderList", BookingServices::todayOrders);
        services.put("smarthos.yygh.apiOrderService.cancel", BookingServices::cancel);
        services.put("smarthos.yygh.apiOrderService.prePayment", BookingServices::prePayment);
    }

    private static String today() {
        return LocalDate.now().format(DAY);
    }

    /** HospitalReq: cityid (optional); answers YyghYyxx in their order. */
    static Answer hospitals(Request r) {
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode hos : r.store.items("hospitals")) {
            if (r.text("cityid") == null || r.text("cityid").equals(hos.path("cityAreaId").asText())) {
                found.add(hos);
            }
        }
        return Answer.list(found);
    }

    /** HospitalOrderDeptsReq: hosId; answers DeptRes with their yyghYyksList. */
    static Answer depts(Request r) {
        return Answer.list(r.store.items("depts", r.required("hosId", "缺少医院")));
    }

    /** HospitalDeptsMinorReq: deptcode, hosId (none: every hospital); answers the departments (DeptsMinorRes) of that code. */
    static Answer deptsOfCode(Request r) {
        List<ObjectNode> found = new ArrayList<>();
        for (Map.Entry<String, JsonNode> hos : (Iterable<Map.Entry<String, JsonNode>>) r.store.data.path("depts")::fields) {
            if (r.text("hosId") != null && !r.text("hosId").equals(hos.getKey())) {
                continue;
            }
            for (JsonNode group : hos.getValue()) {
                for (JsonNode dept : group.path("yyghYyksList")) {
                    if (dept.path("ksid").asText().equals(r.text("deptcode"))) {
                        found.add((ObjectNode) dept);
                    }
                }
            }
        }
        return Answer.list(found);
    }

    /** The platform doctor id of an id the app holds (bookDocId "d1" or its HIS number "1001"). */
    private static String docKey(Store store, String id) {
        JsonNode his = store.data.path("hisDocIds");
        if (id == null || his.has(id)) {
            return id;
        }
        for (Map.Entry<String, JsonNode> entry : (Iterable<Map.Entry<String, JsonNode>>) his::fields) {
            if (entry.getValue().asText().equals(id)) {
                return entry.getKey();
            }
        }
        return id;
    }

    private static ObjectNode doc(Store store, String key) {
        for (ObjectNode doc : store.items("docs")) {
            if (doc.path("id").asText().equals(key)) {
                return doc;
            }
        }
        return null;
    }

    /** All schedules: the doctors' ones and the departments' ordinary ones. */
    private static List<ObjectNode> allSchedules(Store store) {
        List<ObjectNode> all = store.items("schedules");
        all.addAll(store.items("deptSchedules"));
        return all;
    }

    private static ObjectNode schedule(Store store, String schid) {
        for (ObjectNode s : allSchedules(store)) {
            if (s.path("schid").asText().equals(schid)) {
                return s;
            }
        }
        return null;
    }

    /** A schedule's numbers: its own list (ordinary ones) or numbers[schid]. */
    private static List<ObjectNode> numbersOf(Store store, ObjectNode schedule) {
        List<ObjectNode> numbers = new ArrayList<>();
        JsonNode list = schedule.has("numbers") ? schedule.get("numbers")
                : store.data.path("numbers").path(schedule.path("schid").asText());
        list.forEach(n -> numbers.add((ObjectNode) n));
        return numbers;
    }

    private static List<ObjectNode> freeNumbers(Store store, ObjectNode schedule) {
        List<ObjectNode> free = new ArrayList<>();
        for (ObjectNode n : numbersOf(store, schedule)) {
            if ("1".equals(n.path("numstate").asText())) {
                free.add(n);
            }
        }
        return free;
    }

    /** WsScheme: the schedule, its state (0 open, 2 ended, 3 full) and its free times (StateBean). */
    private static ObjectNode scheme(Store store, ObjectNode s) {
        ObjectNode scheme = s.deepCopy();
        scheme.remove("numbers");
        String his = store.data.path("hisDocIds").path(s.path("platDocId").asText()).asText(null);
        scheme.put("docid", his);
        List<ObjectNode> free = freeNumbers(store, s);
        scheme.put("numremain", "" + free.size());
        scheme.put("schstate", s.path("schdate").asText().compareTo(today()) < 0 ? "2" : free.isEmpty() ? "3" : "0");
        ArrayNode list = scheme.putArray("list");
        for (ObjectNode n : free) {
            list.addObject().put("numstate", n.path("numstate").asText()).put("numtime", n.path("numtime").asText());
        }
        return scheme;
    }

    private static String deptName(Store store, String hosId, String deptId) {
        for (ObjectNode group : store.items("depts", hosId)) {
            for (JsonNode dept : group.path("yyghYyksList")) {
                if (dept.path("ksid").asText().equals(deptId)) {
                    return dept.path("ksmc").asText();
                }
            }
        }
        return null;
    }

    private static String hosName(Store store, String hosId) {
        for (ObjectNode hos : store.items("hospitals")) {
            if (hos.path("yyid").asText().equals(hosId)) {
                return hos.path("yymc").asText();
            }
        }
        return null;
    }

    /** YyghYyysVo of a doctor (his null: the department's ordinary numbers), schemes grouped by department. */
    private static ObjectNode bookDoc(Store store, ObjectNode doc, String hosId, List<ObjectNode> schedules) {
        ObjectNode vo = Store.JSON.createObjectNode();
        vo.put("yyid", hosId).put("yymc", hosName(store, hosId));
        if (doc != null) {
            vo.put("ysid", store.data.path("hisDocIds").path(doc.path("id").asText()).asText())
                    .put("hisysid", doc.path("id").asText()).put("ysxm", doc.path("docName").asText())
                    .put("ysxb", doc.path("docGender").asText()).put("yszc", doc.path("docTitle").asText())
                    .put("ysjs", doc.path("docResume").asText()).put("goodat", doc.path("docSkill").asText())
                    .put("yszpwjm", doc.path("docAvatar").asText()).put("ksid", doc.path("deptId").asText())
                    .put("ksmc", doc.path("deptName").asText());
        }
        Map<String, ObjectNode> groups = new LinkedHashMap<>();
        for (ObjectNode s : schedules) {
            ObjectNode group = groups.computeIfAbsent(s.path("deptid").asText(), id -> {
                ObjectNode g = Store.JSON.createObjectNode().put("ksid", id).put("ksmc", s.path("deptname").asText())
                        .put("ysid", vo.path("ysid").asText(null)).put("ysmc", vo.path("ysxm").asText(null));
                g.putArray("schemeList");
                return g;
            });
            ((ArrayNode) group.get("schemeList")).add(scheme(store, s));
            if (!vo.has("ksid")) {
                vo.put("ksid", s.path("deptid").asText()).put("ksmc", s.path("deptname").asText());
            }
            vo.put("schdate", s.path("schdate").asText());
        }
        vo.putArray("deptSchemeList").addAll(groups.values());
        return vo;
    }

    /** The schedules of a hospital from today on, of one department and doctor (null: any; "" ordinary). */
    private static List<ObjectNode> schedules(Store store, String hosId, String deptId, String docKey, String date) {
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode s : allSchedules(store)) {
            String day = s.path("schdate").asText();
            if ((hosId == null || hosId.equals(s.path("orgid").asText()))
                    && (deptId == null || deptId.equals(s.path("deptid").asText()))
                    && (docKey == null || docKey.equals(s.path("platDocId").asText("")))
                    && (date == null ? day.compareTo(today()) >= 0 : date.equals(day))) {
                found.add(s);
            }
        }
        return found;
    }

    /**
     * DeptDocReq: hosId, deptId, date (yyyyMMdd) or isSspb (today's); answers YyghYyysVo, one per
     * doctor with schedules and one for the ordinary numbers.
     */
    static Answer deptDoctors(Request r) {
        String hosId = r.required("hosId", "缺少医院");
        String deptId = r.required("deptId", "缺少科室");
        String date = r.text("date") != null ? r.text("date") : r.text("isSspb") != null ? today() : null;
        Map<String, List<ObjectNode>> byDoc = new LinkedHashMap<>();
        for (ObjectNode s : schedules(r.store, hosId, deptId, null, date)) {
            byDoc.computeIfAbsent(s.path("platDocId").asText(""), k -> new ArrayList<>()).add(s);
        }
        List<ObjectNode> list = new ArrayList<>();
        byDoc.forEach((key, list1) -> list.add(bookDoc(r.store, key.isEmpty() ? null : doc(r.store, key), hosId, list1)));
        return Answer.list(list);
    }

    /** DocWorkReq: docId (HIS number or platform id), hosId; answers the doctor's YyghYyysVo. */
    static Answer doctorSchedules(Request r) {
        String key = docKey(r.store, r.required("docId", "缺少医生"));
        ObjectNode doc = doc(r.store, key);
        if (doc == null) {
            throw new Failure("没有该医生的信息");
        }
        String hosId = r.text("hosId") != null ? r.text("hosId") : doc.path("bookHosId").asText();
        return Answer.obj(bookDoc(r.store, doc, hosId, schedules(r.store, hosId, null, key, null)));
    }

    /** DeptWorkReq: hosId, deptId; answers the department's ordinary numbers as one YyghYyysVo. */
    static Answer deptSchedules(Request r) {
        String hosId = r.required("hosId", "缺少医院");
        String deptId = r.required("deptId", "缺少科室");
        ObjectNode vo = bookDoc(r.store, null, hosId, schedules(r.store, hosId, deptId, "", null));
        vo.put("ksid", deptId).put("ksmc", deptName(r.store, hosId, deptId));
        return Answer.obj(vo);
    }

    /** HosDocToNetworkReq: bookDocId, bookHosId; answers the doctor's DocRes at each booking hospital. */
    static Answer bookDoctors(Request r) {
        String key = docKey(r.store, r.required("bookDocId", "缺少医生"));
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode doc : r.store.items("docs")) {
            if (doc.path("id").asText().equals(key)
                    && (r.text("bookHosId") == null || r.text("bookHosId").equals(doc.path("bookHosId").asText()))) {
                found.add(doc);
            }
        }
        return Answer.list(found);
    }

    /** NumberReq: schid; answers the schedule's free numbers (WsResNum). */
    static Answer numbers(Request r) {
        ObjectNode s = schedule(r.store, r.required("schid", "缺少排班"));
        if (s == null) {
            throw new Failure("没有该排班");
        }
        return Answer.list(freeNumbers(r.store, s));
    }

    /**
     * OrderReq: orgid, patschid, the number (patnumid, else visittime), patid, patvisitid (one of
     * the user's patients, PatientServices), jzkh (card number); takes the number and answers
     * BookOrderVo.
     */
    static Answer register(Request r) {
        Store.Account user = r.user();
        String jzkh = r.required("jzkh", "请选择就诊卡");
        ObjectNode s = schedule(r.store, r.required("patschid", "缺少排班"));
        if (s == null || (r.text("orgid") != null && !r.text("orgid").equals(s.path("orgid").asText()))) {
            throw new Failure("没有该排班");
        }
        if (s.path("schdate").asText().compareTo(today()) < 0) {
            throw new Failure("该时段的号源已结束");
        }
        List<ObjectNode> free = freeNumbers(r.store, s);
        if (free.isEmpty()) {
            throw new Failure("该时段的号源已满");
        }
        ObjectNode number = null;
        for (ObjectNode n : numbersOf(r.store, s)) {
            if (r.text("patnumid") != null ? r.text("patnumid").equals(n.path("numid").asText())
                    : n.path("numtime").asText().equals(r.text("visittime"))) {
                number = n;
            }
        }
        if (number == null) {
            throw new Failure("没有该号源");
        }
        if (!"1".equals(number.path("numstate").asText())) {
            throw new Failure("该号源已被预约，请选择其他时段");
        }
        number.put("numstate", "0");
        ObjectNode patient = PatientServices.patient(r, r.required("patvisitid", "请先选择就诊人"));
        String orderId = r.store.newId("GH");
        boolean today = today().equals(s.path("schdate").asText());
        String ddid = today ? r.store.newId("DD") : null;
        String fee = s.path("fee").asText();
        ObjectNode order = Store.JSON.createObjectNode();
        order.put("orderid", orderId).put("id", ddid).put("ddid", ddid)
                .put("orgid", s.path("orgid").asText()).put("hospitalname", hosName(r.store, s.path("orgid").asText()))
                .put("schid", s.path("schid").asText()).put("deptid", s.path("deptid").asText())
                .put("deptname", s.path("deptname").asText()).put("docname", s.path("docname").asText(null))
                .put("docid", r.store.data.path("hisDocIds").path(s.path("platDocId").asText()).asText(null))
                .put("numid", number.path("numid").asText()).put("numno", number.path("numno").asText())
                .put("numdate", s.path("schdate").asText()).put("ampm", s.path("ampm").asText())
                .put("numtime", number.path("numtime").asText()).put("visittime", number.path("numtime").asText())
                .put("zlks", s.path("bookAddress").asText()).put("regfee", s.path("regfee").asText())
                .put("treatfee", fee).put("hzid", r.text("patid")).put("jzrid", r.text("patvisitid"))
                .put("patid", jzkh).put("mzh", jzkh).put("patname", patient.path("commpatName").asText())
                .put("sex", "F".equals(patient.path("commpatGender").asText()) ? "女" : "男")
                .put("age", patient.path("commpatAge").asText()).put("idcard", patient.path("commpatIdcard").asText())
                .put("mobileno", patient.path("commpatMobile").asText())
                .put("qhmm", String.format("%06d", Math.abs(orderId.hashCode()) % 1000000))
                .put("userId", user.id).put("created", System.currentTimeMillis()).put("cancelled", false);
        r.store.orders.put(orderId, order);
        ObjectNode vo = Store.JSON.createObjectNode().put("orderid", orderId).put("ddid", order.path("id").asText(null))
                .put("treatfee", fee).put("qhmm", order.path("qhmm").asText()).put("bookNo", number.path("numno").asInt());
        return Answer.obj(vo);
    }

    /** The booking order of this user with the id, ddid or order id. */
    private static ObjectNode order(Request r, Store.Account user, String id) {
        for (ObjectNode order : r.store.orders.values()) {
            if (user.id.equals(order.path("userId").asText()) && id != null && (id.equals(order.path("orderid").asText())
                    || id.equals(order.path("id").asText()) || id.equals(order.path("ddid").asText()))) {
                return order;
            }
        }
        throw new Failure("没有该订单");
    }

    private static int remainTime(ObjectNode order) {
        long passed = (System.currentTimeMillis() - order.path("created").asLong()) / 1000;
        return (int) Math.max(0, PAY_SECONDS - passed);
    }

    /** GhBespeakList as the app reads it: orderState 3 cancelled, 7 to pay, 1 booked/paid, 2 paid visit. */
    private static ObjectNode shown(Store store, ObjectNode order) {
        ObjectNode shown = order.deepCopy();
        boolean paid = store.paidOrders.contains(order.path("orderid").asText());
        boolean sameDay = order.hasNonNull("id");
        shown.put("orderState", order.path("cancelled").asBoolean() ? "3" : sameDay ? (paid ? "1" : "7") : paid ? "2" : "1");
        shown.put("paystate", paid ? "1" : "0");
        shown.put("remainTime", "" + (sameDay && !paid ? remainTime(order) : 0));
        shown.remove("userId");
        shown.remove("created");
        shown.remove("cancelled");
        return shown;
    }

    /**
     * OrderNumberReq: the user's orders, newest first; schtype 1 the open ones (not cancelled, visit
     * from today on), 2 the history; orderid / id / orgid pick one order.
     */
    static Answer orders(Request r) {
        Store.Account user = r.user();
        String schtype = r.text("schtype");
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode order : r.store.orders.values()) {
            boolean open = !order.path("cancelled").asBoolean() && order.path("numdate").asText().compareTo(today()) >= 0;
            if (user.id.equals(order.path("userId").asText())
                    && (schtype == null || r.text("orderid") != null || r.text("id") != null || open == "1".equals(schtype))
                    && same(r, order, "orderid", "orderid") && same(r, order, "id", "id") && same(r, order, "orgid", "orgid")) {
                found.add(0, shown(r.store, order));
            }
        }
        return Answer.page(r, found);
    }

    private static boolean same(Request r, ObjectNode order, String field, String orderField) {
        return r.text(field) == null || r.text(field).equals(order.path(orderField).asText());
    }

    /** OrderNumberReq hosId, patid (the user): the user's open orders at the hospital for today. */
    static Answer todayOrders(Request r) {
        Store.Account user = r.user();
        String hosId = r.required("hosId", "缺少医院");
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode order : r.store.orders.values()) {
            if (user.id.equals(order.path("userId").asText()) && hosId.equals(order.path("orgid").asText())
                    && today().equals(order.path("numdate").asText()) && !order.path("cancelled").asBoolean()) {
                found.add(0, shown(r.store, order));
            }
        }
        return Answer.page(r, found);
    }

    /** OrderCancelReq: orderid, orgid; cancels the order and frees its number. */
    static Answer cancel(Request r) {
        ObjectNode order = order(r, r.user(), r.required("orderid", "缺少订单号"));
        if (order.path("cancelled").asBoolean()) {
            throw new Failure("该订单已取消");
        }
        if (r.store.paidOrders.contains(order.path("orderid").asText()) && order.hasNonNull("id")) {
            throw new Failure("已支付的挂号不能取消");
        }
        order.put("cancelled", true);
        ObjectNode s = schedule(r.store, order.path("schid").asText());
        for (ObjectNode n : s == null ? new ArrayList<ObjectNode>() : numbersOf(r.store, s)) {
            if (n.path("numid").asText().equals(order.path("numid").asText())) {
                n.put("numstate", "1");
            }
        }
        return Answer.ok();
    }

    /** OrderTakeReq: orderid; the fee to pay for taking the number (PrePayMentXx). */
    static Answer prePayment(Request r) {
        ObjectNode order = order(r, r.user(), r.required("orderid", "缺少订单号"));
        if (order.path("cancelled").asBoolean()) {
            throw new Failure("该订单已取消");
        }
        if (r.store.paidOrders.contains(order.path("orderid").asText())) {
            throw new Failure("该订单已取号");
        }
        if (!order.hasNonNull("ddid")) {
            order.put("ddid", order.path("orderid").asText());
        }
        return Answer.obj(Store.JSON.createObjectNode().put("regid", order.path("orderid").asText())
                .put("ddid", order.path("ddid").asText()).put("docname", order.path("docname").asText(null))
                .put("deptname", order.path("deptname").asText()).put("regfee", order.path("regfee").asText())
                .put("regamt", order.path("treatfee").asText()).put("treatfee", order.path("treatfee").asText())
                .put("visitdate", order.path("numdate").asText()).put("visittime", order.path("numtime").asText())
                .put("seqnum", order.path("numno").asText()).put("visitaddress", order.path("zlks").asText()));
    }

    /**
     * HospitalRegistrationReq: orgid, ddid (or the order id), paymode/tradeChannel; answers the pay
     * string for the channel (PayEaxmineRes keyword). The order stays unpaid.
     */
    static Answer pay(Request r) {
        ObjectNode order = order(r, r.user(), r.required("ddid", "缺少订单号"));
        if (order.path("cancelled").asBoolean()) {
            throw new Failure("该订单已取消");
        }
        if (r.store.paidOrders.contains(order.path("orderid").asText())) {
            throw new Failure("该订单已支付");
        }
        if (order.hasNonNull("id") && remainTime(order) == 0) {
            throw new Failure("支付超时，请重新预约");
        }
        String trade = order.path("orderid").asText() + "-" + order.path("treatfee").asText();
        ObjectNode keyword = Store.JSON.createObjectNode().put("bizType", "GH");
        if ("WECHATAPP".equals(r.text("tradeChannel"))) {
            // This sign, prepayid and nonceStr are built from the order id and fee, while WeChat
            // Pay issues the prepayid itself and expects a keyed signature.
            keyword.put("appid", "wxstandin").put("merchantId", "standin").put("payStr", Store.JSON.createObjectNode()
                    .put("timestamp", "" + System.currentTimeMillis() / 1000).put("sign", trade)
                    .put("prepayid", "wx" + trade).put("nonceStr", order.path("orderid").asText()).toString());
        } else {
            // Other channels get a plain query string of trade and amount, without the app id and
            // signature that a real payment order string carries.
            keyword.put("payStr", "out_trade_no=" + trade + "&total_amount=" + order.path("treatfee").asText());
        }
        Answer answer = Answer.ok();
        answer.json.put("keyword", keyword.toString());
        return answer;
    }
}
