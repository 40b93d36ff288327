package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in hospital server: the lorrizo services. A user's patients (commpat: the account holder
 * and the patients added, modulebase IllPatRes), the hospitals' own accounts of people (data.json
 * `hisPatients`: hosId, patid, patname, idcard, mobileno, patsex, medcardno, medcardtype) and the
 * bindings of a patient to such an account (`hisBindings`: patvisitId, hzid, hosId, patid).
 */
public class PatientServices {

    static void addTo(Map<String, HospitalServer.Service> services) {
        services.put("smarthos.user.commpat.list", r -> Answer.list(patients(r)));
        services.put("smarthos.yygh.ApiPatientService.findPatidList", PatientServices::findPatidList);
        services.put("smarthos.yygh.ApiPatientService.selectHosPatidByHosId", PatientServices::hosPatids);
        services.put("smarthos.yygh.ApiPatientService.findHzxxList", PatientServices::findHzxxList);
        services.put("smarthos.yygh.ApiPatientService.register", PatientServices::register);
        services.put("smarthos.yygh.ApiPatientService.removeHosPatid", PatientServices::removeHosPatid);
    }

    /** A list of the data, made empty on first use when data.json has none. */
    static ArrayNode array(Store store, String key) {
        return store.data.has(key) ? (ArrayNode) store.data.get(key) : store.data.putArray(key);
    }

    static List<ObjectNode> items(ArrayNode array) {
        List<ObjectNode> items = new ArrayList<>();
        array.forEach(item -> items.add((ObjectNode) item));
        return items;
    }

    static String text(JsonNode node, String field) {
        return node.path(field).asText("");
    }

    /** The user's patients (IllPatRes): the account holder first, each with its hospital records. */
    static List<ObjectNode> patients(Request r) {
        Store.Account user = r.user();
        List<ObjectNode> patients = new ArrayList<>();
        patients.add(r.store.selfPatient(user));
        for (ObjectNode pat : items(array(r.store, "commpats"))) {
            if (user.id.equals(text(pat, "patId"))) {
                patients.add(pat.deepCopy());
            }
        }
        for (ObjectNode pat : patients) {
            ArrayNode records = pat.putArray("userCommonPatRecords");
            Set<String> hospitals = new LinkedHashSet<>();
            for (ObjectNode bound : bindings(r.store, text(pat, "id"), null)) {
                ObjectNode account = account(r.store, text(bound, "hosId"), text(bound, "patid"));
                hospitals.add(text(bound, "hosId"));
                records.addObject().put("compatId", text(pat, "id")).put("patId", user.id)
                        .put("bookHosId", text(bound, "hosId")).put("bookHosName", hospitalName(r.store, text(bound, "hosId")))
                        .put("compatRecord", text(account, "medcardno")).put("recordType", text(account, "medcardtype"));
            }
            pat.put("hosPatCount", "" + hospitals.size());
        }
        return patients;
    }

    /** One of the user's patients by id; anything else is refused. */
    static ObjectNode patient(Request r, String id) {
        for (ObjectNode pat : patients(r)) {
            if (text(pat, "id").equals(id)) {
                return pat;
            }
        }
        throw new Failure("没有该就诊人");
    }

    /** The bindings of a patient, at one hospital or (hosId null) at all. */
    static List<ObjectNode> bindings(Store store, String patvisitId, String hosId) {
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode bound : items(array(store, "hisBindings"))) {
            if (text(bound, "patvisitId").equals(patvisitId) && (hosId == null || text(bound, "hosId").equals(hosId))) {
                found.add(bound);
            }
        }
        return found;
    }

    /** A hospital's account by its patid or its card number, or null. */
    static ObjectNode account(Store store, String hosId, String number) {
        for (ObjectNode account : items(array(store, "hisPatients"))) {
            if (text(account, "hosId").equals(hosId)
                    && (text(account, "patid").equals(number) || text(account, "medcardno").equals(number))) {
                return account;
            }
        }
        return null;
    }

    static String hospitalName(Store store, String hosId) {
        for (ObjectNode hos : store.items("hospitals")) {
            if (text(hos, "yyid").equals(hosId)) {
                return text(hos, "yymc");
            }
        }
        throw new Failure("没有该医院: " + hosId);
    }

    /** The patients of the request's patvisitIds that are the user's. */
    static List<ObjectNode> requestedPatients(Request r) {
        List<ObjectNode> found = new ArrayList<>();
        List<ObjectNode> own = patients(r);
        for (JsonNode id : r.body.path("patvisitIds")) {
            for (ObjectNode pat : own) {
                if (text(pat, "id").equals(id.asText())) {
                    found.add(pat);
                }
            }
        }
        return found;
    }

    /** A patient's bound account at a hospital as YyghHzxx. */
    static ObjectNode hzxx(Store store, ObjectNode pat, ObjectNode account, String bindingState) {
        String hosId = text(account, "hosId");
        return Store.JSON.createObjectNode().put("patid", text(account, "patid")).put("patvisitId", text(pat, "id"))
                .put("patname", text(account, "patname")).put("idcard", text(account, "idcard"))
                .put("zjhm", text(account, "idcard")).put("mobileno", text(account, "mobileno"))
                .put("patsex", text(account, "patsex")).put("medcardno", text(account, "medcardno"))
                .put("medcardtype", text(account, "medcardtype")).put("hosType", text(account, "medcardtype"))
                .put("kh", text(account, "medcardno")).put("hosPatid", text(account, "medcardno"))
                .put("hzid", text(pat, "patId")).put("yyid", hosId).put("yymc", hospitalName(store, hosId))
                .put("bindingState", bindingState).put("hosPatCount", text(pat, "hosPatCount"));
    }

    /** CardFindReq: hosId, patvisitIds; each patient's accounts bound at the hospital (YyghHzxx). */
    static Answer findPatidList(Request r) {
        String hosId = r.required("hosId", "缺少医院");
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode pat : requestedPatients(r)) {
            for (ObjectNode bound : bindings(r.store, text(pat, "id"), hosId)) {
                found.add(hzxx(r.store, pat, account(r.store, hosId, text(bound, "patid")), "2"));
            }
        }
        return Answer.list(found);
    }

    /** CardFindReq: hosId, patvisitIds; per patient with accounts there, its cards (HospitalCard). */
    static Answer hosPatids(Request r) {
        String hosId = r.required("hosId", "缺少医院");
        List<ObjectNode> groups = new ArrayList<>();
        for (ObjectNode pat : requestedPatients(r)) {
            List<ObjectNode> bound = bindings(r.store, text(pat, "id"), hosId);
            if (bound.isEmpty()) {
                continue;
            }
            ObjectNode group = Store.JSON.createObjectNode().put("patvisitId", text(pat, "id")).put("yyid", hosId);
            ArrayNode cards = group.putArray("list");
            for (ObjectNode binding : bound) {
                ObjectNode account = account(r.store, hosId, text(binding, "patid"));
                cards.addObject().put("patvisitId", text(pat, "id")).put("hosId", hosId).put("yyid", hosId)
                        .put("patid", text(account, "patid")).put("idcard", text(account, "idcard"))
                        .put("hosPatid", text(account, "medcardno")).put("hosPatidType", text(account, "medcardtype"));
            }
            groups.add(group);
        }
        return Answer.list(groups);
    }

    /**
     * CardFindReq: hosId, patvisitId; the hospital's accounts of that person (same certificate
     * number, or bound to the patient), bindingState "2" bound to the patient, "1" free to bind.
     */
    static Answer findHzxxList(Request r) {
        String hosId = r.required("hosId", "缺少医院");
        ObjectNode pat = patient(r, r.required("patvisitId", "缺少就诊人"));
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode account : items(array(r.store, "hisPatients"))) {
            boolean bound = false;
            for (ObjectNode binding : bindings(r.store, text(pat, "id"), hosId)) {
                bound |= text(binding, "patid").equals(text(account, "patid"));
            }
            boolean same = !text(pat, "commpatIdcard").isEmpty() && text(pat, "commpatIdcard").equals(text(account, "idcard"));
            if (text(account, "hosId").equals(hosId) && (bound || same)) {
                found.add(hzxx(r.store, pat, account, bound ? "2" : "1"));
            }
        }
        return Answer.list(found);
    }

    /**
     * CardBoundReq: binds the patient (patvisitId) to an account of the hospital: the one of
     * hosPatid, else the one of the card medcardno, else an unbound one of the patient's
     * certificate number; without any, a new account is made (with the card given, else a new
     * visit card). Answers Hzxx.
     */
    static Answer register(Request r) {
        String hosId = r.required("hosId", "缺少医院");
        hospitalName(r.store, hosId);
        ObjectNode pat = patient(r, r.required("patvisitId", "缺少就诊人"));
        String idcard = text(pat, "commpatIdcard");
        ObjectNode account = r.text("hosPatid") != null ? account(r.store, hosId, r.text("hosPatid"))
                : r.text("medcardno") != null ? account(r.store, hosId, r.text("medcardno")) : null;
        if (account == null && r.text("hosPatid") != null) {
            throw new Failure("医院没有该账号");
        }
        if (account == null && r.text("medcardno") == null) {
            for (ObjectNode own : items(array(r.store, "hisPatients"))) {
                if (account == null && !idcard.isEmpty() && text(own, "hosId").equals(hosId)
                        && text(own, "idcard").equals(idcard) && bindings(r.store, text(pat, "id"), hosId).stream()
                        .noneMatch(b -> text(b, "patid").equals(text(own, "patid")))) {
                    account = own;
                }
            }
        }
        if (account != null && !text(account, "idcard").equals(idcard)) {
            throw new Failure("该医院账号与就诊人证件号不符");
        }
        if (account == null) {
            if (idcard.isEmpty()) {
                throw new Failure("请先完善就诊人证件号");
            }
            String patid = r.store.newId("H");
            account = array(r.store, "hisPatients").addObject().put("hosId", hosId).put("patid", patid)
                    .put("patname", text(pat, "commpatName")).put("idcard", idcard)
                    .put("mobileno", text(pat, "commpatMobile")).put("patsex", text(pat, "commpatGender"))
                    .put("medcardno", r.text("medcardno") != null ? r.text("medcardno") : "V" + patid)
                    .put("medcardtype", r.text("medcardtype") != null ? r.text("medcardtype") : "4");
        }
        String patid = text(account, "patid");
        if (bindings(r.store, text(pat, "id"), hosId).stream().noneMatch(b -> text(b, "patid").equals(patid))) {
            array(r.store, "hisBindings").addObject().put("patvisitId", text(pat, "id"))
                    .put("hzid", text(pat, "patId")).put("hosId", hosId).put("patid", patid);
        }
        return Answer.obj(Store.JSON.createObjectNode().put("kh", text(account, "medcardno"))
                .put("zjhm", idcard).put("zjzl", text(account, "medcardtype")).put("klb", text(account, "medcardtype"))
                .put("hzxm", text(account, "patname")).put("sjh", text(account, "mobileno"))
                .put("xb", text(account, "patsex")).put("yyid", hosId).put("yymc", hospitalName(r.store, hosId)));
    }

    /** CardBoundReq: unbinds the patient from the hospital's account hosPatid (or from all there). */
    static Answer removeHosPatid(Request r) {
        String hosId = r.required("hosId", "缺少医院");
        ObjectNode pat = patient(r, r.required("patvisitId", "缺少就诊人"));
        String number = r.text("hosPatid");
        ObjectNode account = number == null ? null : account(r.store, hosId, number);
        boolean removed = false;
        ArrayNode all = array(r.store, "hisBindings");
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonNode bound = all.get(i);
            if (text(bound, "patvisitId").equals(text(pat, "id")) && text(bound, "hosId").equals(hosId)
                    && (number == null || (account != null && text(bound, "patid").equals(text(account, "patid"))))) {
                all.remove(i);
                removed = true;
            }
        }
        if (!removed) {
            throw new Failure("该就诊人没有绑定该医院账号");
        }
        return Answer.obj(Store.JSON.createObjectNode().put("yyid", hosId));
    }
}
