package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Stand-in hospital server: the hospital services of mhos that follow the choice of hospital and
 * patient (clinic bills and their payment, the inpatient stay, queues, check and lab reports,
 * physical-exam reports, check appointment sheets, the symptom guide). A patient's records are
 * found by the hospital (orgid / hosId) and the visit card number (jzkh / patientcode /
 * recordNumber) the app sends.
 */
public class HosServices {

    static void addTo(Map<String, HospitalServer.Service> services) {
        services.put("smarthos.yygh.ApiHosPayService.queryPendPayList", HosServices::unpaidBills);
        services.put("smarthos.yygh.ApiHosPayService.clinicPayPreSettlement", HosServices::preSettle);
        services.put("smarthos.yygh.ApiHosPayService.pay", HosServices::payBill);
        services.put("smarthos.yygh.ApiHosPayService.completePayList", HosServices::paidBills);
        services.put("smarthos.yygh.ApiHosPayService.queryPayInfo", HosServices::billInfo);
        services.put("smarthos.yygh.apiQueryInspectionService.selectCheckList", r -> reports(r, "checkReports", "inspectdate", "inspectno"));
        services.put("smarthos.yygh.apiQueryInspectionService.selectExamList", r -> reports(r, "labReports", "checkdate", "assayno"));
        services.put("smarthos.yygh.apiQueryInspectionService.selectExamInfo", HosServices::labReport);
        services.put("smarthos.yygh.ApiDepartmentService.list", HosServices::queueDepts);
        services.put("smarthos.yygh.ApiWfCallService.myCall", HosServices::myCalls);
        services.put("smarthos.yygh.ApiWfCallService.expertCall", r -> calls(r, r.required("deptid", "请选择科室"), true));
        services.put("smarthos.yygh.ApiWfCallService.upexpertCall", r -> calls(r, null, false));
        services.put("smarthos.yygh.ApiWfCallService.callRemind", HosServices::callRemind);
        services.put("smarthos.yygh.ApiPrepaidInpatientGoldService.zyryxx", HosServices::stays);
        services.put("smarthos.yygh.ApiPrepaidInpatientGoldService.queryDailyHospitalizationList", HosServices::dailyList);
        services.put("smarthos.yygh.ApiPrepaidInpatientGoldService.queryRechargeRecord", HosServices::deposits);
        services.put("smarthos.yygh.ApiPrepaidInpatientGoldService.prepaidRecharge", HosServices::recharge);
        services.put("smarthos.yygh.apiQueryHealthExaminationService.selectHealthExaminationRecordList", HosServices::physicalExams);
        services.put("smarthos.yygh.apiQueryHealthExaminationService.selectHealthExaminationResultList", HosServices::physicalExam);
        services.put("smarthos.consult.doc.expand.page", HosServices::expandDocs);
        services.put("smarthos.appiontment.inspection.sheet.list", HosServices::sheets);
        services.put("smarthos.appiontment.inspection.sheet.detail", HosServices::sheet);
        services.put("smarthos.appointment.part.list", HosServices::bodyParts);
        services.put("smarthos.appointment.part.symptom", HosServices::symptoms);
        services.put("smarthos.appointment.part.symptom.detail", HosServices::symptomDetails);
        services.put("smarthos.appointment.part.dept", HosServices::symptomDepts);
    }

    // ---- E5 clinic bills (mhos ProjectPayRes groups of ProjectPayInfoRes items) ----

    /** The clinic order (pre-settlement) that holds the bill item, paid or not; null when none. */
    private static ObjectNode billOrder(Store store, String item, boolean paid) {
        for (Map.Entry<String, ObjectNode> order : store.orders.entrySet()) {
            if ("clinic".equals(order.getValue().path("kind").asText())
                    && paid == store.paidOrders.contains(order.getKey())
                    && Arrays.asList(order.getValue().path("identificationNumbers").asText().split(",")).contains(item)) {
                return order.getValue();
            }
        }
        return null;
    }

    /** ProjectPayUnpaidReq: orgid, jzkh; the visit's groups with the items no paid order holds. */
    static Answer unpaidBills(Request r) {
        String orgid = r.required("orgid", "缺少医院");
        String card = r.required("jzkh", "缺少就诊卡号");
        List<ObjectNode> groups = new ArrayList<>();
        for (ObjectNode bill : r.store.items("clinicBills")) {
            if (!orgid.equals(bill.path("orgid").asText()) || !card.equals(bill.path("jzkh").asText())) {
                continue;
            }
            ObjectNode group = bill.deepCopy();
            group.putArray("list");
            for (JsonNode item : bill.path("list")) {
                if (billOrder(r.store, item.path("identificationnumber").asText(), true) == null) {
                    group.withArray("list").add(item);
                }
            }
            if (group.path("list").size() > 0) {
                groups.add(group);
            }
        }
        return Answer.list(groups);
    }

    /** The unpaid bill item of the hospital by its identification number. */
    private static ObjectNode billItem(Store store, String orgid, String number) {
        for (ObjectNode bill : store.items("clinicBills")) {
            for (JsonNode item : bill.path("list")) {
                if (bill.path("orgid").asText().equals(orgid) && item.path("identificationnumber").asText().equals(number)) {
                    return (ObjectNode) item;
                }
            }
        }
        throw new Failure("没有该缴费项目: " + number);
    }

    /**
     * ProjectPayAccountReq: orgid, identificationNumbers (comma separated), hosPatid; stores an
     * unpaid clinic order over those items and answers ClinicPayPreSettlement.
     */
    static Answer preSettle(Request r) {
        String orgid = r.required("orgid", "缺少医院");
        String numbers = r.required("identificationNumbers", "请选择缴费项目");
        double amount = 0;
        for (String number : numbers.split(",")) {
            if (billOrder(r.store, number, true) != null) {
                throw new Failure("该项目已缴费");
            }
            amount += billItem(r.store, orgid, number).path("totalcost").asDouble();
        }
        String ddid = r.store.newId("C");
        ObjectNode order = Store.JSON.createObjectNode().put("kind", "clinic").put("ddid", ddid)
                .put("orgid", orgid).put("identificationNumbers", numbers).put("hosPatid", r.text("hosPatid"))
                .put("amount", String.format("%.2f", amount)).put("invoicenumber", "F" + ddid)
                .put("insurancetype", "0").put("insurancetypedes", "自费");
        r.store.orders.put(ddid, order);
        return Answer.obj(order);
    }

    /**
     * ProjectPayReq: ddid, paymode (1 Alipay, 3 WeChat); answers PayEaxmineRes whose keyword is
     * the channel's pay data. The order stays unpaid.
     */
    static Answer payBill(Request r) {
        ObjectNode order = r.store.orders.get(r.required("ddid", "缺少订单号"));
        if (order == null || !"clinic".equals(order.path("kind").asText())) {
            throw new Failure("订单不存在");
        }
        if (r.store.paidOrders.contains(order.path("ddid").asText())) {
            throw new Failure("订单已支付");
        }
        Answer answer = Answer.ok();
        // Unlike a real payment service, this builds the channel data locally, with no outside
        // call and no signature. Paymode 3 gets only bizType and the order number as merchantId.
        // Any other paymode gets an unsigned out_trade_no/total_amount string. Recharge builds
        // deposit pay data the same way.
        String sign = "out_trade_no=" + order.path("ddid").asText() + "&total_amount=" + order.path("amount").asText();
        answer.json.put("keyword", "3".equals(r.text("paymode"))
                ? Store.JSON.createObjectNode().put("bizType", "CLINIC").put("merchantId", order.path("ddid").asText()).toString()
                : Store.JSON.createObjectNode().put("payStr", sign).put("bizType", "CLINIC").toString());
        return answer;
    }

    /**
     * ProjectPayCompleteReq: orgid, patientcode (the card); the paid clinic orders of that card as
     * ConfirmPayInfo with their items.
     */
    static Answer paidBills(Request r) {
        String orgid = r.required("orgid", "缺少医院");
        String card = r.required("patientcode", "缺少就诊卡号");
        List<ObjectNode> paid = new ArrayList<>();
        for (String id : r.store.orders.keySet()) {
            ObjectNode order = r.store.orders.get(id);
            if (!r.store.paidOrders.contains(id) || !"clinic".equals(order.path("kind").asText())
                    || !orgid.equals(order.path("orgid").asText()) || !card.equals(order.path("hosPatid").asText())) {
                continue;
            }
            ObjectNode info = Store.JSON.createObjectNode().put("jzkh", card)
                    .put("invoicenumber", order.path("invoicenumber").asText()).put("totalcost", order.path("amount").asText())
                    .put("executionstatus", "0").put("costdate", order.path("paidTime").asText(java.time.LocalDate.now().toString()));
            List<String> names = new ArrayList<>();
            for (String number : order.path("identificationNumbers").asText().split(",")) {
                ObjectNode item = billItem(r.store, orgid, number);
                info.withArray("list").add(item);
                names.add(item.path("projecttype").asText());
            }
            paid.add(info.put("costname", String.join("、", names)));
        }
        return Answer.list(paid);
    }

    /** ProjectPayDetailsReq: orgid, identificationnumber; the item's PayInfo. */
    static Answer billInfo(Request r) {
        ObjectNode item = billItem(r.store, r.required("orgid", "缺少医院"), r.required("identificationnumber", "缺少缴费项目"));
        return Answer.obj(item.path("payInfo"));
    }

    // ---- E8 check reports (TestReportResult) and lab reports (CheckReportResult) ----

    /** A record's day: data.json gives it as daysAgo, counted back from today (yyyy-MM-dd). */
    private static String daysAgo(JsonNode item) {
        return LocalDate.now().minusDays(item.path("daysAgo").asInt()).toString();
    }

    /**
     * TestReportReq / CheckReportReq: orgid, the card (medcardno or patientid), the window bdate to
     * edate (yyyy-MM-dd), a check type (inspcettype) and one report's number (a push); the
     * hospital's reports of that card within the window, dated under dateField.
     */
    static Answer reports(Request r, String kind, String dateField, String numberField) {
        String orgid = r.required("orgid", "缺少医院");
        String card = r.text("medcardno") != null ? r.text("medcardno") : r.required("patientid", "缺少就诊卡号");
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode report : r.store.items(kind)) {
            String day = daysAgo(report);
            if (orgid.equals(report.path("orgid").asText()) && card.equals(report.path("medcardno").asText())
                    && (r.text("bdate") == null || day.compareTo(r.text("bdate")) >= 0)
                    && (r.text("edate") == null || day.compareTo(r.text("edate")) <= 0)
                    && same(r, report, "inspcettype") && same(r, report, numberField)) {
                found.add(report.deepCopy().put(dateField, day));
            }
        }
        return Answer.list(found);
    }

    private static boolean same(Request r, JsonNode item, String field) {
        return r.text(field) == null || r.text(field).equals(item.path(field).asText());
    }

    /** CheckDetailReq: orgid, assayno; answers CheckAllResult (hzzymx, list) at the top level. */
    static Answer labReport(Request r) {
        String orgid = r.required("orgid", "缺少医院");
        String number = r.required("assayno", "缺少检验单号");
        for (ObjectNode report : r.store.items("labReports")) {
            if (orgid.equals(report.path("orgid").asText()) && number.equals(report.path("assayno").asText())) {
                Answer answer = Answer.list(items(report.path("items")));
                answer.json.set("hzzymx", report.path("hzzymx"));
                return answer;
            }
        }
        throw new Failure("没有该检验报告");
    }

    private static List<ObjectNode> items(JsonNode array) {
        List<ObjectNode> items = new ArrayList<>();
        array.forEach(item -> items.add((ObjectNode) item));
        return items;
    }

    // ---- E7 queues (CallInfo): the hospital's queues now calling and the patients' tickets ----

    /** QueuesDeptsReq: hosId; the departments (DeptsMinorRes) that have an expert queue today. */
    static Answer queueDepts(Request r) {
        String hosId = r.required("hosId", "缺少医院");
        List<ObjectNode> depts = new ArrayList<>();
        for (ObjectNode group : r.store.items("depts", hosId)) {
            for (JsonNode dept : group.path("yyghYyksList")) {
                for (ObjectNode queue : r.store.items("queues")) {
                    if (hosId.equals(queue.path("hosId").asText()) && !queue.path("docid").asText().isEmpty()
                            && dept.path("ksid").asText().equals(queue.path("deptid").asText())) {
                        depts.add((ObjectNode) dept);
                        break;
                    }
                }
            }
        }
        return Answer.list(depts);
    }

    /** QueuesListReq: hosId, deptid; the expert queues of the department, or the ordinary ones. */
    static Answer calls(Request r, String deptid, boolean expert) {
        String hosId = r.required("hosId", "缺少医院");
        List<ObjectNode> calls = new ArrayList<>();
        for (ObjectNode queue : r.store.items("queues")) {
            if (hosId.equals(queue.path("hosId").asText()) && expert == !queue.path("docid").asText().isEmpty()
                    && (deptid == null || deptid.equals(queue.path("deptid").asText()))) {
                calls.add(queue.deepCopy().put("visitdate", LocalDate.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE)));
            }
        }
        return Answer.list(calls);
    }

    /** The queue now calling at the ticket's doctor (or the department's ordinary queue). */
    private static ObjectNode queueOf(Store store, JsonNode ticket) {
        for (ObjectNode queue : store.items("queues")) {
            if (queue.path("hosId").asText().equals(ticket.path("hosId").asText())
                    && queue.path("deptid").asText().equals(ticket.path("deptid").asText())
                    && queue.path("docid").asText().equals(ticket.path("docid").asText())) {
                return queue;
            }
        }
        throw new Failure("没有该队列");
    }

    /**
     * QueuesListReq: hosId, idcard (and patientId, the hospital's patient id, when the card has
     * one); the patient's tickets today with the number now called and how many are before it.
     */
    static Answer myCalls(Request r) {
        String hosId = r.required("hosId", "缺少医院");
        String idcard = r.required("idcard", "缺少证件号");
        String visitdate = LocalDate.now().format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE);
        List<ObjectNode> calls = new ArrayList<>();
        for (ObjectNode ticket : r.store.items("queueTickets")) {
            if (hosId.equals(ticket.path("hosId").asText()) && idcard.equals(ticket.path("idcard").asText())
                    && same(r, ticket, "patientId")) {
                ObjectNode call = queueOf(r.store, ticket).deepCopy();
                int before = ticket.path("ghnumber").asInt() - call.path("newnumber").asInt();
                calls.add(call.put("ghnumber", ticket.path("ghnumber").asText()).put("beforenum", "" + before)
                        .put("remindnum", ticket.path("remindnum").asText(null)).put("visitdate", visitdate));
            }
        }
        return Answer.list(calls);
    }

    /**
     * QueuesRemindReq: type 1 reminds the patient when `remind` people are left before the
     * ticket (fewer than now), type 2 stops it.
     */
    static Answer callRemind(Request r) {
        for (ObjectNode ticket : r.store.items("queueTickets")) {
            if (ticket.path("hosId").asText().equals(r.text("hosid")) && ticket.path("idcard").asText().equals(r.text("idcard"))
                    && ticket.path("deptid").asText().equals(r.text("deptid")) && ticket.path("docid").asText().equals(r.text("docid") == null ? "" : r.text("docid"))) {
                if ("2".equals(r.text("type"))) {
                    ticket.remove("remindnum");
                    return Answer.ok();
                }
                int remind = Integer.parseInt(r.required("remind", "请选择提醒人数"));
                int before = ticket.path("ghnumber").asInt() - queueOf(r.store, ticket).path("newnumber").asInt();
                if (remind < 1 || remind >= before) {
                    throw new Failure("提醒人数须少于您前面的人数");
                }
                ticket.put("remindnum", "" + remind);
                return Answer.ok();
            }
        }
        throw new Failure("没有您的排队信息");
    }

    // ---- E6 the inpatient stay (Hzzyxx), its daily list and its deposits ----

    /** The card's stays at the hospital, the latest first. */
    private static List<ObjectNode> staysOf(Store store, String orgid, String card) {
        List<ObjectNode> stays = new ArrayList<>();
        for (ObjectNode stay : store.items("inpatientStays")) {
            if (orgid.equals(stay.path("orgid").asText()) && card.equals(stay.path("patientcode").asText())) {
                stays.add(stay);
            }
        }
        return stays;
    }

    /** The deposits of a stay (PayDetaile): the seeded ones and the recharge orders marked paid. */
    private static List<ObjectNode> depositsOf(Store store, ObjectNode stay) {
        List<ObjectNode> deposits = new ArrayList<>(items(stay.path("deposits")));
        for (Map.Entry<String, ObjectNode> order : store.orders.entrySet()) {
            if ("deposit".equals(order.getValue().path("kind").asText()) && store.paidOrders.contains(order.getKey())
                    && stay.path("inhospitalrecordnumber").asText().equals(order.getValue().path("inhospitalrecordnumber").asText())) {
                deposits.add(order.getValue());
            }
        }
        return deposits;
    }

    private static double sum(List<ObjectNode> nodes, String field) {
        double total = 0;
        for (ObjectNode node : nodes) {
            total += node.path(field).asDouble();
        }
        return total;
    }

    /**
     * HospitalizedReq: orgid, patientcode (the card); the card's stays with their dates, the cost
     * so far (the daily lists), the deposits paid and the balance.
     */
    static Answer stays(Request r) {
        List<ObjectNode> stays = new ArrayList<>();
        for (ObjectNode stay : staysOf(r.store, r.required("orgid", "缺少医院"), r.required("patientcode", "缺少病案号"))) {
            double cost = 0;
            for (JsonNode day : stay.path("days")) {
                cost += day.path("totalcost").asDouble();
            }
            double paid = sum(depositsOf(r.store, stay), "payAmount");
            ObjectNode res = stay.deepCopy().put("begintime", LocalDate.now().minusDays(stay.path("daysAgo").asInt()).toString())
                    .put("totalamount", String.format("%.2f", cost)).put("payamount", String.format("%.2f", paid))
                    .put("arrearageamount", String.format("%.2f", paid - cost));
            res.remove("days");
            res.remove("deposits");
            stays.add(res);
        }
        return Answer.list(stays);
    }

    /** The stay of the card now in hospital. */
    private static ObjectNode currentStay(Request r, String card) {
        for (ObjectNode stay : staysOf(r.store, r.required("orgid", "缺少医院"), card)) {
            if ("0".equals(stay.path("inhospitalstatus").asText())) {
                return stay;
            }
        }
        throw new Failure("该患者不在院");
    }

    /** HospitalizedpRriceReq: orgid, patientcode, costdate (yyyy-MM-dd); that day's costs (HospitalizedPriceRes). */
    static Answer dailyList(Request r) {
        ObjectNode stay = currentStay(r, r.required("patientcode", "缺少病案号"));
        String day = r.required("costdate", "请选择日期");
        for (JsonNode costs : stay.path("days")) {
            if (day.equals(LocalDate.now().minusDays(costs.path("daysAgo").asInt()).toString())) {
                return Answer.obj(costs);
            }
        }
        return Answer.obj(Store.JSON.createObjectNode().put("totalcost", "0").putArray("maincostlist"));
    }

    /** HospitalizedpPayRecordReq: orgid, patientcode; the deposits of the current stay (HospitalizedPayRecordRes). */
    static Answer deposits(Request r) {
        ObjectNode stay = currentStay(r, r.required("patientcode", "缺少病案号"));
        List<ObjectNode> deposits = depositsOf(r.store, stay);
        ObjectNode res = Store.JSON.createObjectNode().put("payedamount", String.format("%.2f", sum(deposits, "payAmount")));
        res.putArray("paymentrecord").addAll(deposits);
        return Answer.obj(res);
    }

    /**
     * HospitalizedpPayReq: orgid, patientcode, inhospitalrecordnumber, payamount, paymode; stores
     * an unpaid deposit order and answers PayEaxmineRes with the channel's pay data.
     */
    static Answer recharge(Request r) {
        ObjectNode stay = currentStay(r, r.required("patientcode", "缺少病案号"));
        double amount = Double.parseDouble(r.required("payamount", "请输入预缴金"));
        if (amount <= 0) {
            throw new Failure("请输入预缴金");
        }
        String ddid = r.store.newId("D");
        ObjectNode order = Store.JSON.createObjectNode().put("kind", "deposit").put("ddid", ddid)
                .put("inhospitalrecordnumber", stay.path("inhospitalrecordnumber").asText()).put("payAmount", amount)
                .put("payedTime", LocalDate.now().toString()).put("inHospitalRecordNumber", stay.path("inhospitalrecordnumber").asText())
                .put("amount", String.format("%.2f", amount));
        r.store.orders.put(ddid, order);
        Answer answer = Answer.ok();
        answer.json.put("keyword", "3".equals(r.text("paymode"))
                ? Store.JSON.createObjectNode().put("bizType", "DEPOSIT").put("merchantId", ddid).toString()
                : Store.JSON.createObjectNode().put("payStr", "out_trade_no=" + ddid + "&total_amount=" + order.path("amount").asText())
                        .put("bizType", "DEPOSIT").toString());
        return answer;
    }

    // ---- E9 physical-exam reports (MedicalRes, MedicalDetailsRes) and the doctors who explain them ----

    /**
     * MedicalsReq: hosId, hosPatId (the card), dateType (1 within a year, 2 within three years) or
     * checkcode (a push); the card's exam reports, the latest first.
     */
    static Answer physicalExams(Request r) {
        String hosId = r.required("hosId", "缺少医院");
        String checkcode = r.text("checkcode");
        String card = checkcode == null ? r.required("hosPatId", "缺少就诊卡号") : r.text("hosPatId");
        LocalDate from = LocalDate.now().minusYears("2".equals(r.text("dateType")) ? 3 : 1);
        List<ObjectNode> exams = new ArrayList<>();
        for (ObjectNode exam : r.store.items("physicalExams")) {
            LocalDate day = LocalDate.now().minusDays(exam.path("daysAgo").asInt());
            if (hosId.equals(exam.path("hosId").asText()) && (card == null || card.equals(exam.path("hosPatId").asText()))
                    && (checkcode != null ? checkcode.equals(exam.path("checkcode").asText()) : !day.isBefore(from))) {
                ObjectNode res = exam.deepCopy().put("checkdate", day.toString()).put("reportdate", day.plusDays(2).toString());
                res.remove("list");
                exams.add(res);
            }
        }
        return Answer.list(exams);
    }

    /** MedicalsDetailsReq: hosId, checkCode; the report's results, advice and item groups. */
    static Answer physicalExam(Request r) {
        String hosId = r.required("hosId", "缺少医院");
        String code = r.required("checkCode", "缺少体检号");
        for (ObjectNode exam : r.store.items("physicalExams")) {
            if (hosId.equals(exam.path("hosId").asText()) && code.equals(exam.path("checkcode").asText())) {
                return Answer.obj(Store.JSON.createObjectNode().put("checkresults", exam.path("checkresults").asText())
                        .put("checkadvises", exam.path("checkadvises").asText()).set("list", exam.path("list")));
            }
        }
        throw new Failure("没有该体检报告");
    }

    /**
     * MedicalsDocReq: serverModule (PHYSICAL_EXAMINATION explains reports, MEDICATION_CONSULT
     * answers on drugs); the doctors who take it (docExpand), paged, with their picture-consult price.
     */
    static Answer expandDocs(Request r) {
        List<ObjectNode> docs = new ArrayList<>();
        for (JsonNode id : r.store.data.path("docExpand").path(r.required("serverModule", "缺少服务类型"))) {
            ObjectNode doc = SystemServices.doctor(r.store, id.asText()).deepCopy();
            for (JsonNode serve : doc.path("userDocServes")) {
                if ("CONSULT_PIC".equals(serve.path("moduleId").asText())) {
                    doc.put("picConsultPrice", serve.path("servePrice").asText());
                }
            }
            docs.add(doc);
        }
        return Answer.page(r, docs);
    }

    // ---- E10 check and inspection sheets a doctor issued (ExamDataRes) ----

    /** The sheets issued to the logged-in account (by its ID card), with their dates. */
    private static List<ObjectNode> sheetsOf(Request r) {
        Store.Account user = r.user();
        List<ObjectNode> sheets = new ArrayList<>();
        for (ObjectNode sheet : r.store.items("examSheets")) {
            if (sheet.path("commpatIdcard").asText().equals(user.idcard)) {
                sheets.add(sheet.deepCopy().put("createTime", java.time.LocalDateTime.now().minusDays(sheet.path("daysAgo").asInt())
                        .atZone(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli()));
            }
        }
        return sheets;
    }

    /** ExaMeDataReq: type (CHECK or INSPECT); the account's sheets of that type, paged. */
    static Answer sheets(Request r) {
        String type = r.required("type", "缺少类型");
        List<ObjectNode> sheets = new ArrayList<>();
        for (ObjectNode sheet : sheetsOf(r)) {
            if (type.equals(sheet.path("type").asText())) {
                sheets.add(sheet);
            }
        }
        return Answer.page(r, sheets);
    }

    /** ExaDetailsReq: id; one of the account's sheets. */
    static Answer sheet(Request r) {
        String id = r.required("id", "缺少检查检验单");
        for (ObjectNode sheet : sheetsOf(r)) {
            if (id.equals(sheet.path("id").asText())) {
                return Answer.obj(sheet);
            }
        }
        throw new Failure("没有该检查检验单");
    }

    // ---- E11 the symptom guide: body parts, symptoms, their details and the departments for them ----

    /** PartReq: partSex (M or F); the body parts of that sex (a part for both is written A). */
    static Answer bodyParts(Request r) {
        String sex = r.required("partSex", "请选择性别");
        List<ObjectNode> parts = new ArrayList<>();
        for (ObjectNode part : r.store.items("guideParts")) {
            if (sex.equals(part.path("partSex").asText()) || "A".equals(part.path("partSex").asText())) {
                parts.add(part);
            }
        }
        return Answer.list(parts);
    }

    /**
     * SymptomReq: partId, gender (M or F), age; the part's symptoms for that sex (symState 0 men,
     * 1 women, 2 both) and age (symMinage to symMaxage).
     */
    static Answer symptoms(Request r) {
        String partId = r.required("partId", "请选择部位");
        String state = "M".equals(r.text("gender")) ? "0" : "F".equals(r.text("gender")) ? "1" : null;
        int age = r.text("age") == null ? -1 : Integer.parseInt(r.text("age"));
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode symptom : r.store.items("guideSymptoms")) {
            String symState = symptom.path("symState").asText();
            if (partId.equals(symptom.path("partId").asText()) && (state == null || "2".equals(symState) || state.equals(symState))
                    && (age < 0 || (age >= symptom.path("symMinage").asInt() && age <= symptom.path("symMaxage").asInt()))) {
                found.add(symptom);
            }
        }
        return Answer.list(found);
    }

    /** SymptommapDetailsReq: symId; the symptom's accompanying signs (SymptomDetailsRes). */
    static Answer symptomDetails(Request r) {
        String symId = r.required("symId", "请选择症状");
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode detail : r.store.items("guideDetails")) {
            if (symId.equals(detail.path("symId").asText())) {
                found.add(detail);
            }
        }
        return Answer.list(found);
    }

    /**
     * DeptsReq: symId (the departments for the symptom itself) or detailId (the departments for the
     * signs chosen, each once); SymptomDeptRes.
     */
    static Answer symptomDepts(Request r) {
        List<String> details = new ArrayList<>();
        r.body.path("detailId").forEach(id -> details.add(id.asText()));
        String symId = details.isEmpty() ? r.required("symId", "请选择症状") : null;
        List<ObjectNode> found = new ArrayList<>();
        List<String> names = new ArrayList<>();
        for (ObjectNode dept : r.store.items("guideDepts")) {
            String detail = dept.path("symDetailId").asText();
            boolean chosen = symId != null ? symId.equals(dept.path("symId").asText()) && detail.isEmpty() : details.contains(detail);
            if (chosen && !names.contains(dept.path("deptName").asText())) {
                names.add(dept.path("deptName").asText());
                found.add(dept);
            }
        }
        return Answer.list(found);
    }

    // ---- E13 cloud imaging: the imaging server's exam page (a GET, served through HospitalServer) ----

    /** GET IDCAS/Mobile/PatientExam/ExamDetail?id=ID: a plain page of that exam (cloudExams), else null. */
    static byte[] page(Store store, java.net.URI uri) {
        String query = uri.getQuery() == null ? "" : uri.getQuery();
        JsonNode exam = store.data.path("cloudExams").get(query.replaceFirst("^id=", ""));
        if (!"/IDCAS/Mobile/PatientExam/ExamDetail".equals(uri.getPath()) || exam == null) {
            return null;
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>云影像</title></head><body>");
        exam.fields().forEachRemaining(field -> html.append("<p>").append(field.getKey()).append("：")
                .append(field.getValue().asText()).append("</p>"));
        return html.append("</body></html>").toString().getBytes(java.nio.charset.StandardCharsets.UTF_8);
    }
}
