/*
 * Answers the clinic calls from data.json items and the store's orders map, which every handler
 * reads and changes in place. share wraps any handler already registered under a name, so addTo
 * has to run after the booking handlers it falls back to. A clinic booking moves between ddzt
 * states only inside state(), which runs on each read: a ddid that a test put in paidOrders turns
 * an unpaid order into a booked one and sends a fast order into the waiting room, and booked
 * orders switch to sign-in on their jzrq day. book sets a number's numstate to "0" and cancel sets
 * it back to "1". onlineSchedules recounts numremain and schstate on the shared schedule nodes
 * each time it is called. Waiting numbers count the orders of the same pbid that already hold an
 * outpatientNo, so the first order to join gets "1".
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in hospital server: the network clinic (mroom): its banners, departments, the online
 * schedules of data.json's "onlineSchedules" and their numbers ("onlineNumbers"), the doctor search,
 * bookings (GhBespeakList) with their payment (always left unpaid), zero-fee confirmation, sign-in,
 * cancel, the call numbers and the waiting room, the video room, the immediate visit, and the
 * prescriptions and checks to pay (data.json "invoices").
 */
public class RoomServices {
    /** Order states of GhBespeakList.ddzt: booked before its day, to sign in on its day, ... */
    static final String UNPAID = "9", BOOKED = "1", TO_SIGN = "6", CANCELLED = "3", WAITING = "7", TO_REVIEW = "5", REVIEWED = "12";
    private static final java.time.format.DateTimeFormatter DAY = java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd");

    /**
     * The clinic shares some service names with the hospital booking (mhos): for those, a call of
     * the clinic (its schedules, numbers and orders) is answered here and any other goes on to the
     * handler registered before this class.
     */
    static void addTo(Map<String, HospitalServer.Service> services) {
        services.put("smarthos.yygh.ApiDoctorService.allDocPblist", RoomServices::schedules);
        share(services, "smarthos.yygh.ApiDoctorService.pblist", r -> r.text("wlmzState") != null, RoomServices::schedules);
        share(services, "smarthos.yygh.ApiDoctorService.yspbinfo", r -> r.text("wlmzState") != null, RoomServices::docSchedule);
        share(services, "smarthos.yygh.ApiDoctorService.ptpbinfo", r -> deptSchedules(r) != null, RoomServices::deptSchedule);
        services.put("smarthos.yygh.ApiDoctorService.ysxxByname", RoomServices::searchDoctors);
        share(services, "smarthos.yygh.apiQueryNumberService.selectNum",
                r -> r.store.data.path("onlineNumbers").has("" + r.text("schid")), RoomServices::numbers);
        share(services, "smarthos.yygh.apiOrderService.register",
                r -> number(r.store, r.text("patnumid") != null ? r.text("patnumid") : r.text("numid")) != null, RoomServices::register);
        services.put("smarthos.yygh.apiOrderService.wlmzPayRegister", RoomServices::payRegister);
        share(services, "smarthos.yygh.apiOrderService.prePayment", r -> room(r, r.text("orderid")), RoomServices::prePayment);
        share(services, "smarthos.yygh.ApiyGHpaymentService.ghPayment", r -> room(r, r.text("ddid")), RoomServices::pay);
        services.put("smarthos.yygh.ApiyGHpaymentService.wlmzGhPayment", RoomServices::pay);
        share(services, "smarthos.yygh.ApiCallbackService.paymentConfirmation",
                r -> r.text("id") != null && room(r, r.text("id").substring(r.text("id").lastIndexOf('_') + 1)), RoomServices::zeroPay);
        services.put("smarthos.yygh.apiOrderService.wlmzOrderList", RoomServices::orders);
        share(services, "smarthos.yygh.apiOrderService.cancel", r -> room(r, r.text("orderid")), RoomServices::cancel);
        services.put("smarthos.yygh.apiOrderService.cancelWlmzOrder", RoomServices::cancel);
        services.put("smarthos.yygh.apiOrderService.updateOrderState", RoomServices::review);
        share(services, "smarthos.yygh.apiOrderService.updateSignDdzt", r -> room(r, r.text("orderId")), RoomServices::signIn);
        services.put("smarthos.online.outpatient.callno.list", RoomServices::callNumbers);
        services.put("smarthos.online.outpatient.waiting.list", RoomServices::waitings);
        services.put("smarthos.online.outpatient.intovideo", RoomServices::intoVideo);
        services.put("smarthos.online.outpatient.supplement", RoomServices::supplement);
        services.put("smarthos.online.outpatient.pack.info", RoomServices::packInfo);
        services.put("smarthos.online.outpatient.price", r -> Answer.obj(r.store.data.path("outpatientPrices")
                .path(r.required("bookHosId", "缺少医院")).asText("0")));
        services.put("smarthos.online.outpatient.register", RoomServices::fastRegister);
        services.put("smarthos.yygh.ApiInvoiceService.getUnpaid", RoomServices::unpaidInvoices);
        services.put("smarthos.yygh.ApiInvoiceService.pay", RoomServices::payInvoice);
        services.put("smarthos.online.invoice.list", RoomServices::paidInvoices);
        services.put("smarthos.yygh.ApiInvoiceService.detail", RoomServices::invoiceItems);
        services.put("smarthos.online.shipping.shipping.count", RoomServices::shippingCount);
    }

    /** The order that pays an invoice (data.json "invoices"); the invoice is paid when a test marked it paid. */
    static String invoiceOrder(ObjectNode invoice) {
        return "RX-" + invoice.path("admRowid").asText();
    }

    /** PrescriptionsReq: hosId, idcard; the unpaid invoices of that person there (InvoiceUnpaidInfo). */
    static Answer unpaidInvoices(Request r) {
        r.user();
        String idcard = r.required("idcard", "缺少证件号");
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode invoice : r.store.items("invoices")) {
            if (invoice.path("hosId").asText().equals(r.text("hosId")) && idcard.equals(invoice.path("idcard").asText())
                    && !r.store.paidOrders.contains(invoiceOrder(invoice))) {
                ObjectNode info = invoice.deepCopy();
                ArrayNode details = info.putArray("unpaidDetailInfos");
                for (JsonNode item : invoice.path("items")) {
                    details.addObject().put("itemName", item.path("itemDesc").asText()).put("itemAmount", item.path("fee").asText())
                            .put("itemNumber", item.path("qty").asText()).put("itemUnitPrice", item.path("price").asText())
                            .put("itemUnit", item.path("uom").asText()).put("itemType", item.path("itemType").asText());
                }
                found.add(info);
            }
        }
        return Answer.list(found);
    }

    static ObjectNode invoice(Request r, String field, String value) {
        for (ObjectNode invoice : r.store.items("invoices")) {
            if (invoice.path(field).asText().equals(value)) {
                return invoice;
            }
        }
        throw new Failure("没有该处方");
    }

    /** RecipePayReq: identificationnumbers (the visit's admRowid), patvisitid, paymode; answers PayRes, the invoice stays unpaid. */
    static Answer payInvoice(Request r) {
        Store.Account user = r.user();
        ObjectNode invoice = invoice(r, "admRowid", r.required("identificationnumbers", "缺少门诊流水号"));
        String id = invoiceOrder(invoice);
        if (r.store.paidOrders.contains(id)) {
            throw new Failure("该处方已支付");
        }
        r.store.orders.put(id, Store.JSON.createObjectNode().put("id", id).put("hzid", user.id)
                .put("patvisitid", r.text("patvisitid")).put("admRowid", invoice.path("admRowid").asText())
                .put("amtSum", invoice.path("amtSum").asText()));
        Answer answer = Answer.ok();
        answer.json.put("keyword", "1".equals(r.text("paymode")) ? "RECIPE-" + id + "-" + invoice.path("amtSum").asText()
                : Store.JSON.createObjectNode().put("prepayid", id).put("nonceStr", id)
                        .put("timestamp", "" + System.currentTimeMillis() / 1000).put("sign", id).toString());
        return answer;
    }

    /** PrescriptionsReq: hosid, patvisitid; the paid invoices that patient paid (InvoiceInfo). */
    static Answer paidInvoices(Request r) {
        Store.Account user = r.user();
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode invoice : r.store.items("invoices")) {
            ObjectNode order = r.store.orders.get(invoiceOrder(invoice));
            if (order != null && r.store.paidOrders.contains(invoiceOrder(invoice)) && user.id.equals(order.path("hzid").asText())
                    && invoice.path("hosId").asText().equals(r.text("hosid"))
                    && (r.text("patvisitid") == null || r.text("patvisitid").equals(order.path("patvisitid").asText()))) {
                found.add(Store.JSON.createObjectNode().put("id", invoice.path("invID").asText()).put("invID", invoice.path("invID").asText())
                        .put("invNo", "FP" + invoice.path("admRowid").asText()).put("invoiceNo", "FP" + invoice.path("admRowid").asText())
                        .put("invDate", invoice.path("admDate").asText()).put("admLoc", invoice.path("admLoc").asText())
                        .put("invoiceType", invoice.path("invoiceType").asText()).put("invoiceCateDesc", invoice.path("insuName").asText())
                        .put("totalAmount", invoice.path("amtSum").asText()).put("chargeFlag", "1"));
            }
        }
        return Answer.list(found);
    }

    /** PrescriptionsDetailsReq: invID; the invoice's items (InvoiceDetailInfo), each category closed by its 小计, then the 合计. */
    static Answer invoiceItems(Request r) {
        r.user();
        ObjectNode invoice = invoice(r, "invID", r.required("invID", "缺少处方"));
        List<ObjectNode> rows = new ArrayList<>();
        java.math.BigDecimal total = java.math.BigDecimal.ZERO, sub = java.math.BigDecimal.ZERO;
        JsonNode items = invoice.path("items");
        for (int i = 0; i < items.size(); i++) {
            rows.add((ObjectNode) items.get(i));
            sub = sub.add(new java.math.BigDecimal(items.get(i).path("fee").asText("0")));
            if (i == items.size() - 1 || !items.get(i + 1).path("itemCateDesc").asText().equals(items.get(i).path("itemCateDesc").asText())) {
                rows.add(Store.JSON.createObjectNode().put("itemCateDesc", "小计").put("fee", sub.toPlainString()));
                total = total.add(sub);
                sub = java.math.BigDecimal.ZERO;
            }
        }
        rows.add(Store.JSON.createObjectNode().put("itemCateDesc", "合计").put("fee", total.toPlainString()));
        return Answer.list(rows);
    }

    /** The user's deliveries (made by shipping.insert) that are still on their way. */
    static Answer shippingCount(Request r) {
        int count = 0;
        for (ObjectNode item : PatientServices.ownShippings(r)) {
            count += "SHIPPING".equals(item.path("shippingStatus").asText()) ? 1 : 0;
        }
        return Answer.obj(count);
    }

    /** The user's latest visit data (RegistrationDataRes), for the next visit to start from; empty before any. */
    static Answer lastSupplement(Request r) {
        Store.Account user = r.user();
        JsonNode last = Store.JSON.createObjectNode().set("attaList", Store.JSON.createArrayNode());
        for (ObjectNode order : r.store.orders.values()) {
            last = user.id.equals(order.path("hzid").asText()) && order.has("supplement") ? order.get("supplement") : last;
        }
        return Answer.obj(last);
    }

    /**
     * FastRegisterReq: bookHosId, compatId, bind (the card), the visit data and attaIdList; an
     * immediate visit with the doctor on duty today (the first online doctor's schedule of the day),
     * at the hospital's outpatient price: unpaid, or free and straight in the waiting room. Answers
     * FastRegisteredRes.
     */
    static Answer fastRegister(Request r) {
        Store.Account user = r.user();
        String hosId = r.required("bookHosId", "缺少医院");
        ObjectNode scheme = null;
        for (ObjectNode s : onlineSchedules(r.store, hosId)) {
            if (scheme == null && !"0".equals(s.path("docid").asText("0"))
                    && java.time.LocalDate.now().format(DAY).equals(s.path("schdate").asText())) {
                scheme = s;
            }
        }
        if (scheme == null) {
            throw new Failure("今日暂无在线医生");
        }
        // its place in the doctor's queue: after the schedule's numbers and the immediate visits before it, at the time it is made
        int place = r.store.items("onlineNumbers", scheme.path("schid").asText()).size() + 1;
        for (ObjectNode other : r.store.orders.values()) {
            place += other.path("fast").asBoolean() && scheme.path("schid").asText().equals(other.path("pbid").asText()) ? 1 : 0;
        }
        String id = r.store.newId("F");
        String fee = r.store.data.path("outpatientPrices").path(hosId).asText("0");
        ObjectNode order = Store.JSON.createObjectNode().put("orderid", id).put("ddid", id).put("yyid", hosId)
                .put("yymc", hospitalName(r.store, hosId)).put("pbid", scheme.path("schid").asText())
                .put("ksid", scheme.path("deptid").asText()).put("ksmc", scheme.path("deptname").asText())
                .put("ysid", scheme.path("docid").asText()).put("ysxm", scheme.path("docname").asText())
                .put("ghf", fee).put("jzrq", scheme.path("schdate").asText()).put("hyrq", scheme.path("schdate").asText())
                .put("yyxh", "" + place).put("hysj", java.time.LocalTime.now().format(java.time.format.DateTimeFormatter.ofPattern("HH:mm")))
                .put("jzkh", r.text("bind")).put("hzid", user.id).put("jzrid", r.text("compatId"))
                .put("wlmzType", "1").put("isWlmz", "4").put("fast", true).put("onlineScheme", true)
                .put("ddzt", UNPAID).put("remainTime", "900");
        patient(r, order);
        ObjectNode data = visitData(r, order);
        r.store.orders.put(id, order);
        if (Double.parseDouble(fee) == 0) {
            joinWaiting(r.store, order);
        }
        return Answer.obj(Store.JSON.createObjectNode().put("id", id).put("patId", user.id)
                .put("pay", !UNPAID.equals(state(r.store, order))).put("bookHosId", hosId)
                .put("bookDeptId", order.path("ksid").asText()).put("bookDeptName", order.path("ksmc").asText())
                .put("bookDocId", order.path("ysid").asText()).put("compatId", r.text("compatId"))
                .put("compatName", order.path("patname").asText()).put("outpatientNo", order.path("outpatientNo").asText(null))
                .put("diseaseDescription", data.path("diseaseDescription").asText(null))
                .put("presentingComplaint", data.path("presentingComplaint").asText(null)));
    }

    /** The order takes the next number of its schedule's waiting room. */
    static void joinWaiting(Store store, ObjectNode order) {
        int place = 0;
        for (ObjectNode other : store.orders.values()) {
            place += other.has("outpatientNo") && same(other, order, "pbid") ? 1 : 0;
        }
        order.put("ddzt", WAITING).put("outpatientNo", "" + (place + 1)).put("waitingStatus", "WAITING");
    }

    /** RegistrationDetailsReq: id (the order); its supplement data (RegistrationDataRes), empty before any. */
    static Answer packInfo(Request r) {
        ObjectNode order = own(r, r.required("id", "缺少订单"));
        return Answer.obj(order.has("supplement") ? order.get("supplement")
                : Store.JSON.createObjectNode().put("id", order.path("ddid").asText()));
    }

    /** RegistrationDataReq: id (the order), the history texts and attaIdList; kept with the order and answered (RegistrationDataRes). */
    static Answer supplement(Request r) {
        return Answer.obj(visitData(r, own(r, r.required("id", "缺少订单"))));
    }

    /** The request's visit texts and pictures, kept with the order as its RegistrationDataRes. */
    static ObjectNode visitData(Request r, ObjectNode order) {
        ObjectNode data = order.putObject("supplement").put("id", order.path("ddid").asText());
        for (String field : new String[]{"presentingComplaint", "diseaseDescription", "allergyHistory", "familyHistory", "pastHistory"}) {
            data.put(field, r.text(field));
        }
        ArrayNode attas = data.putArray("attaList");
        for (JsonNode id : r.body.path("attaIdList")) {
            attas.addObject().put("id", id.asText()).put("attaFileUrl", "files/" + id.asText() + "/" + id.asText());
        }
        return data;
    }

    /** Serves the name here for the calls `room` picks, or for all when nothing else serves it. */
    static void share(Map<String, HospitalServer.Service> services, String name,
                      java.util.function.Predicate<Request> room, HospitalServer.Service mine) {
        HospitalServer.Service other = services.get(name);
        services.put(name, r -> other == null || room.test(r) ? mine.answer(r) : other.answer(r));
    }

    /** An order of the clinic (booked on an online schedule). */
    static boolean room(Request r, String id) {
        return id != null && r.store.orders.containsKey(id) && r.store.orders.get(id).path("onlineScheme").asBoolean();
    }

    /** A number of an online schedule, or null. */
    static ObjectNode number(Store store, String numId) {
        for (ObjectNode scheme : store.items("onlineSchedules")) {
            for (ObjectNode number : store.items("onlineNumbers", scheme.path("schid").asText())) {
                if (number.path("numid").asText().equals(numId)) {
                    return number;
                }
            }
        }
        return null;
    }

    /** The online schedules (WsScheme) of a hospital, each with schstate 0 bookable or 3 full. */
    static List<ObjectNode> onlineSchedules(Store store, String hosId) {
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode scheme : store.items("onlineSchedules")) {
            if (hosId == null || hosId.equals(scheme.path("orgid").asText())) {
                int remain = 0;
                for (ObjectNode number : store.items("onlineNumbers", scheme.path("schid").asText())) {
                    remain += "1".equals(number.path("numstate").asText()) ? 1 : 0;
                }
                scheme.put("numremain", "" + remain).put("schstate", remain > 0 ? "0" : "3");
                found.add(scheme);
            }
        }
        return found;
    }

    /**
     * DeptDocReq: hosId, deptId (pblist) or none (allDocPblist), date (yyyyMMdd); answers one
     * YyghYyysVo per doctor (ysid his number) and one per department's own schedules (ysid "0").
     */
    static Answer schedules(Request r) {
        Map<String, ObjectNode> rows = new LinkedHashMap<>();
        for (ObjectNode scheme : onlineSchedules(r.store, r.text("hosId"))) {
            if (!same(r, scheme, "deptId", "deptid") || !same(r, scheme, "date", "schdate")) {
                continue;
            }
            String docId = scheme.path("docid").asText("0");
            ObjectNode row = rows.computeIfAbsent(docId + "/" + ("0".equals(docId) ? scheme.path("deptid").asText() : ""),
                    key -> vo(r.store, scheme));
            addScheme(row, scheme);
        }
        for (ObjectNode row : rows.values()) {
            boolean open = false;
            for (JsonNode scheme : row.path("deptSchemeList").get(0).path("schemeList")) {
                open |= "0".equals(scheme.path("schstate").asText());
            }
            row.put("schstate", open ? "4" : "2");
        }
        return Answer.list(new ArrayList<>(rows.values()));
    }

    /** A YyghYyysVo for the doctor (or, docid "0", the department) of a schedule. */
    static ObjectNode vo(Store store, ObjectNode scheme) {
        ObjectNode vo = Store.JSON.createObjectNode();
        String docId = scheme.path("docid").asText("0");
        vo.put("yyid", scheme.path("orgid").asText()).put("yymc", hospitalName(store, scheme.path("orgid").asText()))
                .put("ksid", scheme.path("deptid").asText()).put("ksmc", scheme.path("deptname").asText())
                .put("ysid", docId);
        if (!"0".equals(docId)) {
            ObjectNode doc = SystemServices.doctor(store, scheme.path("platDocId").asText());
            vo.put("ysxm", doc.path("docName").asText()).put("ysxb", doc.path("docGender").asText())
                    .put("yszc", doc.path("docTitle").asText()).put("ysjs", doc.path("docSkill").asText())
                    .put("goodat", doc.path("docSkill").asText()).put("yszpwjm", doc.path("docAvatar").asText())
                    .put("hisysid", docId);
        }
        vo.putArray("deptSchemeList");
        return vo;
    }

    /** Puts the schedule into the vo's GhHisSchemeVo of its department. */
    static void addScheme(ObjectNode vo, ObjectNode scheme) {
        ArrayNode depts = (ArrayNode) vo.get("deptSchemeList");
        for (JsonNode dept : depts) {
            if (dept.path("ksid").asText().equals(scheme.path("deptid").asText())) {
                ((ArrayNode) dept.get("schemeList")).add(scheme);
                return;
            }
        }
        ObjectNode dept = depts.addObject().put("ksid", scheme.path("deptid").asText())
                .put("ksmc", scheme.path("deptname").asText()).put("ysid", vo.path("ysid").asText())
                .put("ysmc", vo.path("ysxm").asText());
        dept.putArray("schemeList").add(scheme);
    }

    /** DocWorkReq: hosId, docId (his number), date; answers the doctor's YyghYyysVo with his schedules. */
    static Answer docSchedule(Request r) {
        String docId = r.required("docId", "缺少医生");
        ObjectNode vo = null;
        for (ObjectNode scheme : onlineSchedules(r.store, r.text("hosId"))) {
            if (docId.equals(scheme.path("docid").asText()) && same(r, scheme, "date", "schdate")) {
                vo = vo == null ? vo(r.store, scheme) : vo;
                addScheme(vo, scheme);
            }
        }
        return Answer.obj(vo);
    }

    /** DeptWorkReq: hosId, deptId; answers the department's own schedules (no doctor) as a YyghYyysVo. */
    static Answer deptSchedule(Request r) {
        r.required("deptId", "缺少科室");
        return Answer.obj(deptSchedules(r));
    }

    /** The online schedules without a doctor of the request's department, as a YyghYyysVo; null when none. */
    static ObjectNode deptSchedules(Request r) {
        ObjectNode vo = null;
        for (ObjectNode scheme : onlineSchedules(r.store, r.text("hosId"))) {
            if (scheme.path("deptid").asText().equals(r.text("deptId")) && "0".equals(scheme.path("docid").asText("0"))) {
                vo = vo == null ? vo(r.store, scheme) : vo;
                addScheme(vo, scheme);
            }
        }
        return vo;
    }

    /** DocSearchReq: name (part of the doctor's name); paged YyghYyysVo of the clinic's doctors. */
    static Answer searchDoctors(Request r) {
        String name = r.text("name");
        Map<String, ObjectNode> found = new LinkedHashMap<>();
        for (ObjectNode scheme : onlineSchedules(r.store, null)) {
            String docId = scheme.path("docid").asText("0");
            if (!"0".equals(docId) && !found.containsKey(docId)) {
                ObjectNode vo = vo(r.store, scheme);
                if (name == null || vo.path("ysxm").asText().contains(name)) {
                    found.put(docId, vo);
                }
            }
        }
        return Answer.page(r, new ArrayList<>(found.values()));
    }

    /** NumberReq: hosid, schid; answers the schedule's free numbers (WsResNum). */
    static Answer numbers(Request r) {
        List<ObjectNode> free = new ArrayList<>();
        for (ObjectNode number : r.store.items("onlineNumbers", r.required("schid", "缺少排班"))) {
            if ("1".equals(number.path("numstate").asText())) {
                free.add(number);
            }
        }
        return Answer.list(free);
    }

    /** OrderReq: patnumid (or numid), patid, patvisitid, jzkh; books the number: answers BookOrderVo. */
    static Answer register(Request r) {
        ObjectNode order = book(r, r.text("patnumid") != null ? r.text("patnumid") : r.text("numid"));
        return Answer.obj(Store.JSON.createObjectNode().put("orderid", order.path("orderid").asText())
                .put("ddid", order.path("ddid").asText()).put("regfee", order.path("ghf").asText())
                .put("treatfee", order.path("ghf").asText()));
    }

    /** PrePayReq of the online clinic: books the number (patnumid) and answers the payment data (MRoomPayData). */
    static Answer payRegister(Request r) {
        return Answer.obj(payData(book(r, r.required("patnumid", "缺少号源"))));
    }

    /** PrePayReq: orderid; answers the payment data of an unpaid own order. */
    static Answer prePayment(Request r) {
        ObjectNode order = own(r, r.required("orderid", "缺少订单"));
        if (!UNPAID.equals(state(r.store, order))) {
            throw new Failure("该订单无需支付");
        }
        return Answer.obj(payData(order));
    }

    static ObjectNode payData(ObjectNode order) {
        return Store.JSON.createObjectNode().put("ddid", order.path("ddid").asText())
                .put("orderid", order.path("orderid").asText()).put("regfee", order.path("ghf").asText())
                .put("treatfee", order.path("ghf").asText()).put("bookFee", order.path("ghf").asText())
                .put("patName", order.path("patname").asText()).put("patid", order.path("hzid").asText())
                .put("patvisitid", order.path("jzrid").asText()).put("hosId", order.path("yyid").asText())
                .put("isWlmz", order.path("isWlmz").asText());
    }

    /** Takes a free number of an online schedule for the logged-in user's patient: a new order, unpaid. */
    static ObjectNode book(Request r, String numId) {
        Store.Account user = r.user();
        if (numId == null) {
            throw new Failure("请选择号源");
        }
        for (ObjectNode scheme : onlineSchedules(r.store, null)) {
            for (ObjectNode number : r.store.items("onlineNumbers", scheme.path("schid").asText())) {
                if (!numId.equals(number.path("numid").asText())) {
                    continue;
                }
                if (!"1".equals(number.path("numstate").asText())) {
                    throw new Failure("该号源已被预约");
                }
                number.put("numstate", "0");
                String id = r.store.newId("W");
                ObjectNode order = Store.JSON.createObjectNode().put("orderid", id).put("ddid", id)
                        .put("yyid", scheme.path("orgid").asText()).put("yymc", hospitalName(r.store, scheme.path("orgid").asText()))
                        .put("pbid", scheme.path("schid").asText()).put("numid", numId)
                        .put("ksid", scheme.path("deptid").asText()).put("ksmc", scheme.path("deptname").asText())
                        .put("ysid", scheme.path("docid").asText("0")).put("ysxm", scheme.path("docname").asText(null))
                        .put("ghf", scheme.path("fee").asText("0")).put("jzrq", scheme.path("schdate").asText())
                        .put("hyrq", scheme.path("schdate").asText()).put("yylx", scheme.path("ampm").asText())
                        .put("jzsj", scheme.path("ampm").asText()).put("yyxh", number.path("numno").asText())
                        .put("hysj", number.path("numtime").asText()).put("jzkh", r.text("jzkh"))
                        .put("hzid", user.id).put("jzrid", r.text("patvisitid") != null ? r.text("patvisitid") : user.id + "-self")
                        .put("wlmzType", hospital(r.store, scheme.path("orgid").asText()).path("isWlzmType").asText("2")).put("isWlmz", "1")
                        .put("ddzt", UNPAID).put("remainTime", "900").put("onlineScheme", true);
                patient(r, order);
                r.store.orders.put(id, order);
                return order;
            }
        }
        throw new Failure("没有该号源");
    }

    /** The name, phone, id card, sex and age on the order of the user's patient the order names (jzrid). */
    static void patient(Request r, ObjectNode order) {
        ObjectNode pat = PatientServices.patient(r, order.path("jzrid").asText());
        order.put("patname", pat.path("commpatName").asText()).put("sjh", pat.path("commpatMobile").asText())
                .put("zjhm", pat.path("commpatIdcard").asText(null)).put("age", pat.path("commpatAge").asText(""))
                .put("sex", "M".equals(pat.path("commpatGender").asText()) ? "男" : "女");
    }

    /** PayImmediatelyReq: ddid, orgid, paymode; answers the order string, and the order stays unpaid. */
    static Answer pay(Request r) {
        ObjectNode order = own(r, r.required("ddid", "缺少订单"));
        if (!UNPAID.equals(state(r.store, order))) {
            throw new Failure("该订单无需支付");
        }
        String keyword = "ROOM-" + order.path("ddid").asText() + "-" + order.path("ghf").asText();
        Answer answer = Answer.ok();
        // Alipay (paymode 1) reads {payStr}; WeChat the fields of its pay request
        answer.json.put("keyword", "1".equals(r.text("paymode"))
                ? Store.JSON.createObjectNode().put("payStr", keyword).toString()
                : Store.JSON.createObjectNode().put("prepayid", keyword).put("nonceStr", order.path("ddid").asText())
                        .put("timestamp", "" + System.currentTimeMillis() / 1000).put("sign", keyword).toString());
        return answer;
    }

    /** ZeroPayReq: id "ZSYY_GHJS_" or "ZSYY_WLMZGHJS_" and the order id; a free order is booked. */
    static Answer zeroPay(Request r) {
        String id = r.required("id", "缺少订单");
        ObjectNode order = own(r, id.substring(id.lastIndexOf('_') + 1));
        if (Double.parseDouble(order.path("ghf").asText("0")) != 0) {
            throw new Failure("该订单需要支付");
        }
        if (!UNPAID.equals(state(r.store, order))) {
            throw new Failure("订单状态已变更");
        }
        order.put("ddzt", BOOKED);
        return Answer.obj(Store.JSON.createObjectNode().put("code", "0"));
    }

    /** MyOrdersReq: orgid, orderState ("0": the open ones); the user's bookings, newest first, paged. */
    static Answer orders(Request r) {
        Store.Account user = r.user();
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode order : r.store.orders.values()) {
            if (order.path("onlineScheme").asBoolean() && user.id.equals(order.path("hzid").asText()) && same(r, order, "orgid", "yyid")) {
                String state = state(r.store, order);
                if (!"0".equals(r.text("orderState")) || UNPAID.equals(state) || BOOKED.equals(state)
                        || TO_SIGN.equals(state) || WAITING.equals(state)) {
                    found.add(0, order);
                }
            }
        }
        return Answer.page(r, found);
    }

    /**
     * The order's state: an unpaid order a test marked paid is booked; a booked order waits for
     * its day, and on its day for its sign-in.
     */
    static String state(Store store, ObjectNode order) {
        if (UNPAID.equals(order.path("ddzt").asText()) && store.paidOrders.contains(order.path("ddid").asText())) {
            order.put("ddzt", BOOKED).put("zfzt", "1");
            if (order.path("fast").asBoolean()) {
                joinWaiting(store, order);
            }
        }
        if (BOOKED.equals(order.path("ddzt").asText()) || TO_SIGN.equals(order.path("ddzt").asText())) {
            order.put("ddzt", java.time.LocalDate.now().format(DAY).equals(order.path("jzrq").asText()) ? TO_SIGN : BOOKED);
        }
        return order.path("ddzt").asText();
    }

    /** CancelOrderReq: orderid; an unpaid or paid booking not yet signed in is cancelled, its number freed. */
    static Answer cancel(Request r) {
        ObjectNode order = own(r, r.required("orderid", "缺少订单"));
        String state = state(r.store, order);
        if (!UNPAID.equals(state) && !BOOKED.equals(state) && !TO_SIGN.equals(state)) {
            throw new Failure("该订单不能取消");
        }
        order.put("ddzt", CANCELLED);
        for (ObjectNode number : r.store.items("onlineNumbers", order.path("pbid").asText())) {
            if (number.path("numid").asText().equals(order.path("numid").asText())) {
                number.put("numstate", "1");
            }
        }
        return Answer.ok();
    }

    /** A visit of the waiting room ends (tests only, as the doctor's app does): the booking waits for its review. */
    static boolean endVisit(Store store, String id) {
        ObjectNode order = store.orders.get(id);
        if (order == null || !order.path("onlineScheme").asBoolean() || !WAITING.equals(state(store, order))) {
            return false;
        }
        order.put("ddzt", TO_REVIEW);
        return true;
    }

    /** MEvaluateReq: orderId, count (the score) and info; a finished visit is reviewed once. */
    static Answer review(Request r) {
        ObjectNode order = own(r, r.required("orderId", "缺少订单"));
        if (!TO_REVIEW.equals(state(r.store, order))) {
            throw new Failure("该订单不能评价");
        }
        order.put("ddzt", REVIEWED).put("score", r.text("count")).put("review", r.text("info"));
        return Answer.ok();
    }

    /** OrderSignReq: orderId; a paid (or free) booking signs in and joins its doctor's waiting list. */
    static Answer signIn(Request r) {
        ObjectNode order = own(r, r.required("orderId", "缺少订单"));
        String state = state(r.store, order);
        if (CANCELLED.equals(state)) {
            throw new Failure("预约已取消，无法签到");
        }
        if (!TO_SIGN.equals(state)) {
            throw new Failure(UNPAID.equals(state) ? "请先支付" : "请在就诊当天签到");
        }
        joinWaiting(r.store, order);
        return Answer.ok();
    }

    /** OrderCallNumberReq: onlineOutpatientIds; for each own order the number its doctor calls now. */
    static Answer callNumbers(Request r) {
        Store.Account user = r.user();
        List<ObjectNode> found = new ArrayList<>();
        for (JsonNode id : r.body.path("onlineOutpatientIds")) {
            ObjectNode order = r.store.orders.get(id.asText());
            if (order != null && user.id.equals(order.path("hzid").asText())) {
                found.add(Store.JSON.createObjectNode().put("id", id.asText()).put("callingNo", calling(r.store, order)));
            }
        }
        return Answer.list(found);
    }

    /** The lowest waiting number of the order's schedule still in the room, "0" when none waits. */
    static String calling(Store store, ObjectNode order) {
        int calling = 0;
        for (ObjectNode other : waitingList(store, order.path("ksid").asText(), order.path("ysid").asText())) {
            if (same(other, order, "pbid")) {
                calling = calling == 0 ? other.path("outpatientNo").asInt() : Math.min(calling, other.path("outpatientNo").asInt());
            }
        }
        return "" + calling;
    }

    /** The signed-in orders of a doctor (of the department's own schedules: ysid "0"), in sign-in order. */
    static List<ObjectNode> waitingList(Store store, String ksid, String ysid) {
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode order : store.orders.values()) {
            if (order.path("onlineScheme").asBoolean() && WAITING.equals(state(store, order)) && order.has("outpatientNo")
                    && order.path("ksid").asText().equals(ksid) && order.path("ysid").asText("0").equals(ysid == null ? "0" : ysid)) {
                found.add(order);
            }
        }
        return found;
    }

    /** WaitingsReq: ksid, ysid; the waiting room (WaitingsRes), in the order the patients signed in. */
    static Answer waitings(Request r) {
        r.user();
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode order : waitingList(r.store, r.required("ksid", "缺少科室"), r.text("ysid"))) {
            found.add(Store.JSON.createObjectNode().put("id", order.path("ddid").asText()).put("module", "OUTPATIENT")
                    .put("compatId", order.path("jzrid").asText()).put("compatName", order.path("patname").asText())
                    .put("patId", order.path("hzid").asText()).put("patGender", order.path("sex").asText())
                    .put("waitingStatus", order.path("waitingStatus").asText())
                    .put("outpatientNo", order.path("outpatientNo").asText()));
        }
        return Answer.list(found);
    }

    /** EnterVideoReq: id (the order); a signed-in own order enters its video room: answers VideoInfo. */
    static Answer intoVideo(Request r) {
        ObjectNode order = own(r, r.required("id", "缺少订单"));
        if (!WAITING.equals(state(r.store, order))) {
            throw new Failure("请先签到候诊");
        }
        order.put("waitingStatus", "WAITING_INTOVIDEO");
        ObjectNode video = Store.JSON.createObjectNode().put("id", order.path("ddid").asText())
                .put("patId", order.path("hzid").asText()).put("compatId", order.path("jzrid").asText())
                .put("compatName", order.path("patname").asText()).put("bookHosId", order.path("yyid").asText())
                .put("bookDeptId", order.path("ksid").asText()).put("bookDeptName", order.path("ksmc").asText())
                .put("bookDocId", order.path("ysid").asText()).put("bookDocName", order.path("ysxm").asText())
                .put("outpatientNo", order.path("outpatientNo").asText()).put("outpatientStatus", "WAITING_INTOVIDEO")
                .put("enabled", true);
        video.putObject("room").put("roomNo", "R" + order.path("pbid").asText()).put("roomCallid", "R" + order.path("pbid").asText());
        return Answer.obj(video);
    }

    /** The logged-in user's own order. */
    static ObjectNode own(Request r, String id) {
        ObjectNode order = r.store.orders.get(id);
        if (order == null || !r.user().id.equals(order.path("hzid").asText())) {
            throw new Failure("没有该订单");
        }
        return order;
    }

    static String hospitalName(Store store, String hosId) {
        return hospital(store, hosId).path("yymc").asText(null);
    }

    static ObjectNode hospital(Store store, String hosId) {
        for (ObjectNode hospital : store.items("hospitals")) {
            if (hosId.equals(hospital.path("yyid").asText())) {
                return hospital;
            }
        }
        return Store.JSON.createObjectNode();
    }

    /** The request's field is unset or equals the item's field. */
    private static boolean same(Request r, ObjectNode item, String field, String itemField) {
        return r.text(field) == null || r.text(field).equals(item.path(itemField).asText());
    }

    private static boolean same(ObjectNode a, ObjectNode b, String field) {
        return a.path(field).asText().equals(b.path(field).asText());
    }
}
