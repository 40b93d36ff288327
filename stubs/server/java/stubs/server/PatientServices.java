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
        services.put("smarthos.yygh.ApiPatientService.selectHosPatvisitId", PatientServices::hospitalsOfPatient);
        services.put("smarthos.yygh.ApiPlatBaseService.selectCardType", r -> Answer.list(cardTypes(r)));
        services.put("smarthos.user.commpat.record.check", PatientServices::checkRecord);
        services.put("smarthos.user.commpat.record.bind", PatientServices::bindRecord);
        services.put("smarthos.user.commpat.add", PatientServices::addPatient);
        services.put("smarthos.user.commpat.delete", PatientServices::deletePatient);
        services.put("smarthos.user.commpat.infomation.modify", PatientServices::modifyPatient);
        services.put("smarthos.user.commpat.mobile.modify", PatientServices::modifyPatientMobile);
        for (String type : new String[]{"idcard", "taiwan", "passport", "hk"}) {
            services.put("smarthos.system.baidu." + type + "orc", PatientServices::readCertificate);
        }
        services.put("smarthos.user.pat.address.list", PatientServices::addresses);
        services.put("smarthos.user.pat.address.insert", PatientServices::saveAddress);
        services.put("smarthos.user.pat.address.modify", PatientServices::saveAddress);
        services.put("smarthos.user.pat.address.delete", PatientServices::deleteAddress);
        services.put("smarthos.online.shipping.insert", PatientServices::addShipping);
        services.put("smarthos.online.shipping.list", PatientServices::shippings);
        services.put("smarthos.online.shipping.confirm", PatientServices::confirmShipping);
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
     * hosPatid, else the one of the card medcardno; with neither, an unbound one of the patient's
     * certificate number, else a new account with a new visit card. Answers Hzxx, its kh (the
     * account's card) only when the call names hosPatid or an account is made.
     */
    static Answer register(Request r) {
        String hosId = r.required("hosId", "缺少医院");
        hospitalName(r.store, hosId);
        ObjectNode pat = patient(r, r.required("patvisitId", "缺少就诊人"));
        String idcard = text(pat, "commpatIdcard");
        ObjectNode account = r.text("hosPatid") != null ? account(r.store, hosId, r.text("hosPatid"))
                : r.text("medcardno") != null ? account(r.store, hosId, r.text("medcardno")) : null;
        if (account == null && (r.text("hosPatid") != null || r.text("medcardno") != null)) {
            throw new Failure("医院没有该账号");
        }
        if (account == null) {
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
        boolean made = account == null;
        if (made) {
            if (idcard.isEmpty()) {
                throw new Failure("请先完善就诊人证件号");
            }
            String patid = r.store.newId("H");
            account = array(r.store, "hisPatients").addObject().put("hosId", hosId).put("patid", patid)
                    .put("patname", text(pat, "commpatName")).put("idcard", idcard)
                    .put("mobileno", text(pat, "commpatMobile")).put("patsex", text(pat, "commpatGender"))
                    .put("medcardno", "V" + patid).put("medcardtype", "4");
        }
        String patid = text(account, "patid");
        if (bindings(r.store, text(pat, "id"), hosId).stream().noneMatch(b -> text(b, "patid").equals(patid))) {
            array(r.store, "hisBindings").addObject().put("patvisitId", text(pat, "id"))
                    .put("hzid", text(pat, "patId")).put("hosId", hosId).put("patid", patid);
        }
        return Answer.obj(Store.JSON.createObjectNode().put("kh", made || r.text("hosPatid") != null ? text(account, "medcardno") : null)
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

    /** CardHospitalReq: hzid, patvisitId; every hospital (HospitalRes) with the patient's cards there. */
    static Answer hospitalsOfPatient(Request r) {
        ObjectNode pat = patient(r, r.required("patvisitId", "缺少就诊人"));
        List<ObjectNode> hospitals = new ArrayList<>();
        for (ObjectNode hos : r.store.items("hospitals")) {
            ObjectNode res = hos.deepCopy();
            ArrayNode cards = res.putArray("list");
            for (ObjectNode bound : bindings(r.store, text(pat, "id"), text(hos, "yyid"))) {
                ObjectNode account = account(r.store, text(hos, "yyid"), text(bound, "patid"));
                cards.addObject().put("patvisitId", text(pat, "id")).put("hosId", text(hos, "yyid"))
                        .put("yyid", text(hos, "yyid")).put("patid", text(account, "patid"))
                        .put("idcard", text(account, "idcard")).put("hosPatid", text(account, "medcardno"))
                        .put("hosPatidType", text(account, "medcardtype"));
            }
            hospitals.add(res);
        }
        return Answer.list(hospitals);
    }

    /** CardTypesReq: hosId; the card types the hospital issues (data.json hisCardTypes). */
    static List<com.fasterxml.jackson.databind.node.TextNode> cardTypes(Request r) {
        String hosId = r.required("hosId", "缺少医院");
        hospitalName(r.store, hosId);
        List<com.fasterxml.jackson.databind.node.TextNode> types = new ArrayList<>();
        r.store.data.path("hisCardTypes").path(hosId).forEach(type -> types.add((com.fasterxml.jackson.databind.node.TextNode) type));
        return types;
    }

    /** The hospital's account of the card (cardType, cardNo) for the patient; refused when none or another person's. */
    static ObjectNode cardAccount(Request r, ObjectNode pat) {
        String hosId = r.required("bookHosId", "缺少医院");
        String cardNo = r.required("cardNo", "请填写真实就诊卡号");
        ObjectNode account = account(r.store, hosId, cardNo);
        if (account == null || !text(account, "medcardtype").equals(r.text("cardType"))) {
            throw new Failure("医院没有该就诊卡");
        }
        if (!text(account, "idcard").equals(text(pat, "commpatIdcard"))) {
            throw new Failure("该就诊卡与就诊人证件号不符");
        }
        return account;
    }

    /** CardRoomFindReq: "needBind" when the card is the patient's and not yet bound, "bound" when it is. */
    static Answer checkRecord(Request r) {
        ObjectNode pat = patient(r, r.required("commpatId", "缺少就诊人"));
        ObjectNode account = cardAccount(r, pat);
        boolean bound = bindings(r.store, text(pat, "id"), text(account, "hosId")).stream()
                .anyMatch(b -> text(b, "patid").equals(text(account, "patid")));
        return Answer.obj(bound ? "bound" : "needBind");
    }

    /** CardRoomBindReq: binds the card; answers the patient's record there (UserCommonPatRecord). */
    static Answer bindRecord(Request r) {
        ObjectNode pat = patient(r, r.required("commpatId", "缺少就诊人"));
        ObjectNode account = cardAccount(r, pat);
        String hosId = text(account, "hosId");
        if (bindings(r.store, text(pat, "id"), hosId).stream().noneMatch(b -> text(b, "patid").equals(text(account, "patid")))) {
            array(r.store, "hisBindings").addObject().put("patvisitId", text(pat, "id"))
                    .put("hzid", text(pat, "patId")).put("hosId", hosId).put("patid", text(account, "patid"));
        }
        return Answer.obj(Store.JSON.createObjectNode().put("compatId", text(pat, "id")).put("patId", text(pat, "patId"))
                .put("bookHosId", hosId).put("bookHosName", hospitalName(r.store, hosId))
                .put("compatRecord", text(account, "medcardno")).put("recordType", text(account, "medcardtype")));
    }

    /** The birthday (yyyy-MM-dd) and gender a mainland ID number holds. */
    static void fromIdNumber(ObjectNode pat, String idcard) {
        if (idcard.length() == 18) {
            String day = idcard.substring(6, 14);
            birthday(pat, day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6));
            pat.put("commpatGender", (idcard.charAt(16) - '0') % 2 == 1 ? "M" : "F");
        }
    }

    static void birthday(ObjectNode pat, String day) {
        java.time.LocalDate date = java.time.LocalDate.parse(day);
        pat.put("commpatBirthday", date.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli());
        pat.put("commpatAge", "" + java.time.Period.between(date, java.time.LocalDate.now()).getYears());
    }

    /** A patient added by the user (not the account holder); anything else is refused. */
    static ObjectNode ownPatient(Request r, String id) {
        Store.Account user = r.user();
        for (ObjectNode pat : items(array(r.store, "commpats"))) {
            if (text(pat, "id").equals(id) && text(pat, "patId").equals(user.id)) {
                return pat;
            }
        }
        throw new Failure(id != null && id.equals(user.id + "-self") ? "本人信息请在个人资料中修改" : "没有该就诊人");
    }

    /** The certificate fields of a CardAddReq / CardModifyReq onto the patient. */
    static void certificate(Request r, ObjectNode pat) {
        String idcard = r.required("commpatIdcard", "请输入证件号");
        String type = r.text("commpatIdcardType") == null ? "CN" : r.text("commpatIdcardType");
        for (ObjectNode other : patients(r)) {
            if (!text(other, "id").equals(text(pat, "id")) && idcard.equals(text(other, "commpatIdcard"))) {
                throw new Failure("该证件号已添加");
            }
        }
        pat.put("commpatIdcard", idcard).put("commpatIdcardType", type);
        if (type.equals("CN")) {
            fromIdNumber(pat, idcard);
        } else {
            birthday(pat, r.required("commpatBirthday", "请选择出生日期"));
            pat.put("commpatGender", r.required("commpatGender", "请选择性别"));
        }
    }

    /** CardAddReq: the patient, its phone being the one the add code (cid, captcha) was sent to. */
    static Answer addPatient(Request r) {
        Store.Account user = r.user();
        String name = r.required("commpatName", "请输入姓名");
        Store.Captcha captcha = r.store.captcha(r.text("cid"), r.text("captcha"), "smarthos.captcha.commpat.add", null);
        ObjectNode pat = Store.JSON.createObjectNode().put("id", r.store.newId("cp")).put("patId", user.id)
                .put("self", false).put("commpatName", name).put("commpatMobile", captcha.mobile)
                .put("createTime", System.currentTimeMillis());
        certificate(r, pat);
        captcha.used = true;
        array(r.store, "commpats").add(pat);
        return Answer.obj(pat);
    }

    /** DeletePatCardReq: commpatId; the account holder can't be deleted; its bindings go with it. */
    static Answer deletePatient(Request r) {
        ObjectNode pat = ownPatient(r, r.required("commpatId", "缺少就诊人"));
        ArrayNode all = array(r.store, "commpats");
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i) == pat) {
                all.remove(i);
                break;
            }
        }
        ArrayNode bound = array(r.store, "hisBindings");
        for (int i = bound.size() - 1; i >= 0; i--) {
            if (text(bound.get(i), "patvisitId").equals(text(pat, "id"))) {
                bound.remove(i);
            }
        }
        return Answer.ok();
    }

    /**
     * CardModifyReq: commpatId and the fields sent (name, certificate, relationship, area);
     * a patient bound to a hospital account keeps its name and certificate. Answers the patient.
     */
    static Answer modifyPatient(Request r) {
        ObjectNode pat = ownPatient(r, r.required("commpatId", "缺少就诊人"));
        boolean bound = !bindings(r.store, text(pat, "id"), null).isEmpty();
        if (bound && (r.text("commpatName") != null || r.text("commpatIdcard") != null)) {
            throw new Failure("您已经绑定过就诊卡，信息不能修改");
        }
        if (r.text("commpatName") != null) {
            pat.put("commpatName", r.text("commpatName"));
        }
        if (r.text("commpatIdcard") != null) {
            certificate(r, pat);
        }
        if (r.text("relationship") != null) {
            pat.put("relationship", r.text("relationship"));
        }
        if (r.text("areaCode") != null) {
            pat.put("areaCode", r.text("areaCode")).put("areaName", areaName(r.store, r.text("areaCode")));
        }
        pat.put("modifyTime", System.currentTimeMillis());
        return Answer.obj(patient(r, text(pat, "id")));
    }

    /** CardModifyReq: commpatId, mobile and a code for it (cid, captcha). */
    static Answer modifyPatientMobile(Request r) {
        ObjectNode pat = ownPatient(r, r.required("commpatId", "缺少就诊人"));
        String mobile = r.required("mobile", "请输入手机号");
        r.store.captcha(r.text("cid"), r.text("captcha"), "smarthos.captcha.commpat.mobile.modify", mobile).used = true;
        pat.put("commpatMobile", mobile);
        return Answer.obj(patient(r, text(pat, "id")));
    }

    /** The names of the area and the areas above it (data.json areas), "" when unknown. */
    static String areaName(Store store, String code) {
        String[] name = {""};
        for (ObjectNode province : store.items("areas")) {
            areaPath(province, code, "", name);
        }
        return name[0];
    }

    private static void areaPath(JsonNode area, String code, String above, String[] name) {
        String path = above + text(area, "areaName");
        if (text(area, "id").equals(code)) {
            name[0] = path;
        }
        area.path("subSysArea").forEach(sub -> areaPath(sub, code, path, name));
    }

    /**
     * IdCardReq: imageBase64 of the certificate's picture. The stand-in reads the pictures it holds
     * (data.json idCardScans: type, the picture's size and colour, the certificate's name, number,
     * gender, birthday): a picture of that size whose mean colour is within 16 of each channel
     * answers that certificate as IllPatRes; any other picture can't be read.
     */
    static Answer readCertificate(Request r) {
        java.awt.image.BufferedImage image;
        try {
            image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(
                    java.util.Base64.getDecoder().decode(r.required("imageBase64", "请上传证件照片"))));
        } catch (IllegalArgumentException | java.io.IOException e) {
            image = null;
        }
        if (image == null) {
            throw new Failure("无法识别该证件照片");
        }
        long[] sum = new long[3];
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                sum[0] += (rgb >> 16) & 0xff;
                sum[1] += (rgb >> 8) & 0xff;
                sum[2] += rgb & 0xff;
            }
        }
        long pixels = (long) image.getWidth() * image.getHeight();
        String type = r.text("service").replaceAll(".*\\.baidu\\.|orc$", "");
        for (ObjectNode scan : r.store.items("idCardScans")) {
            int color = Integer.parseInt(text(scan, "color").substring(1), 16);
            boolean same = text(scan, "type").equals(type)
                    && text(scan, "size").equals(image.getWidth() + "x" + image.getHeight());
            for (int c = 0; c < 3; c++) {
                same &= Math.abs(sum[c] / pixels - ((color >> (16 - 8 * c)) & 0xff)) <= 16;
            }
            if (same) {
                ObjectNode pat = Store.JSON.createObjectNode().put("commpatName", text(scan, "name"))
                        .put("commpatIdcard", text(scan, "idcard")).put("commpatGender", text(scan, "gender"));
                birthday(pat, text(scan, "birthday"));
                return Answer.obj(pat);
            }
        }
        throw new Failure("无法识别该证件照片");
    }

    /** The user's delivery addresses, the default first (ExpressAddrRes). */
    static List<ObjectNode> ownAddresses(Request r) {
        Store.Account user = r.user();
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode addr : items(array(r.store, "addresses"))) {
            if (text(addr, "patId").equals(user.id)) {
                found.add(addr);
            }
        }
        found.sort((a, b) -> Boolean.compare(b.path("isDefault").asBoolean(), a.path("isDefault").asBoolean()));
        return found;
    }

    static Answer addresses(Request r) {
        return Answer.list(ownAddresses(r));
    }

    /**
     * ExpressAddrReq: insert (no id) or modify (id) an address; a default address makes the others
     * plain, and the first address is the default. Answers the address.
     */
    static Answer saveAddress(Request r) {
        Store.Account user = r.user();
        List<ObjectNode> own = ownAddresses(r);
        ObjectNode addr = null;
        if (r.text("service").endsWith(".modify")) {
            String id = r.required("id", "缺少地址");
            for (ObjectNode item : own) {
                if (text(item, "id").equals(id)) {
                    addr = item;
                }
            }
            if (addr == null) {
                throw new Failure("没有该地址");
            }
        } else {
            addr = array(r.store, "addresses").addObject().put("id", r.store.newId("")).put("patId", user.id)
                    .put("enabled", true).put("createTime", System.currentTimeMillis());
        }
        boolean isDefault = r.body.path("isDefault").asBoolean() || own.isEmpty();
        if (isDefault) {
            own.forEach(item -> item.put("isDefault", false));
        }
        addr.put("name", r.required("name", "请输入收货人")).put("mobile", r.required("mobile", "请输入手机号"))
                .put("areaCode", r.text("areaCode")).put("areaName", r.text("areaCode") == null ? "" : areaName(r.store, r.text("areaCode")))
                .put("address", r.required("address", "请输入详细地址")).put("location", r.text("location"))
                .put("latitude", r.text("latitude")).put("longitude", r.text("longitude"))
                .put("isDefault", isDefault).put("modifyTime", System.currentTimeMillis());
        return Answer.obj(addr);
    }

    /** ExpressAddrReq: id; removes the user's address. */
    static Answer deleteAddress(Request r) {
        String id = r.required("id", "缺少地址");
        ArrayNode all = array(r.store, "addresses");
        for (int i = 0; i < all.size(); i++) {
            if (text(all.get(i), "id").equals(id) && text(all.get(i), "patId").equals(r.user().id)) {
                all.remove(i);
                return Answer.ok();
            }
        }
        throw new Failure("没有该地址");
    }

    /**
     * ExpressAddReq: a drug delivery to one of the user's addresses (addressId), state SHIPPING;
     * the courier (SF) gives it its waybill number.
     */
    static Answer addShipping(Request r) {
        Store.Account user = r.user();
        String addressId = r.required("addressId", "请选择收货地址");
        ObjectNode addr = null;
        for (ObjectNode item : ownAddresses(r)) {
            if (text(item, "id").equals(addressId)) {
                addr = item;
            }
        }
        if (addr == null) {
            throw new Failure("没有该地址");
        }
        String id = r.store.newId("ship");
        array(r.store, "shippings").addObject().put("id", id).put("owner", user.id).put("patId", r.text("patId"))
                .put("compatName", r.text("compatName")).put("invoiceNo", r.text("invoiceNo"))
                .put("medicalRecordNo", r.text("medicalRecordNo")).put("shippingStatus", "SHIPPING")
                .put("shippingName", text(addr, "name")).put("shippingMobile", text(addr, "mobile"))
                .put("shippingAddress", text(addr, "address"))
                .put("areaCode", text(addr, "areaCode")).put("areaName", text(addr, "areaName"))
                .put("logisticsCompany", "SF").put("logisticsNo", "SF" + (1000000000L + r.store.items("shippings").size()))
                .put("enabled", true).put("createTime", System.currentTimeMillis()).put("creatorId", user.id);
        return Answer.ok();
    }

    static List<ObjectNode> ownShippings(Request r) {
        Store.Account user = r.user();
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode item : items(array(r.store, "shippings"))) {
            if (text(item, "owner").equals(user.id)) {
                found.add(item);
            }
        }
        return found;
    }

    /** ExpressReq: shippingStatus (SHIPPING, COMPLATE); the user's deliveries in that state (ExpressRes). */
    static Answer shippings(Request r) {
        List<ObjectNode> found = new ArrayList<>();
        for (ObjectNode item : ownShippings(r)) {
            if (r.text("shippingStatus") == null || r.text("shippingStatus").equals(text(item, "shippingStatus"))) {
                found.add(item);
            }
        }
        return Answer.page(r, found);
    }

    /** ExpressCompleteReq: id; a delivery on its way is received (COMPLATE). */
    static Answer confirmShipping(Request r) {
        String id = r.required("id", "缺少配送单");
        for (ObjectNode item : ownShippings(r)) {
            if (text(item, "id").equals(id)) {
                if (!"SHIPPING".equals(text(item, "shippingStatus"))) {
                    throw new Failure("该配送单已收货");
                }
                item.put("shippingStatus", "COMPLATE");
                return Answer.ok();
            }
        }
        throw new Failure("没有该配送单");
    }
}
