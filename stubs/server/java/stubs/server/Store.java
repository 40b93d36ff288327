package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fasterxml.jackson.databind.node.TextNode;

import java.io.IOException;
import java.io.InputStream;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in hospital server: its whole state, in memory. `data` is seeded from data.json (hospitals,
 * departments, doctors, schedules, numbers, articles, knowledge, help, news, banners, drugs, areas,
 * system parameters) in the field names of the app's *Res beans; accounts, tokens, captchas,
 * orders and messages are made by the calls.
 */
public class Store {
    public static final ObjectMapper JSON = new ObjectMapper();
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    public final ObjectNode data;
    /** Accounts by id. */
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    /** Account id by token. */
    public final Map<String, String> tokens = new HashMap<>();
    /** Captchas by cid, in the order they were issued. */
    public final Map<String, Captcha> captchas = new LinkedHashMap<>();
    /** Orders by id, in the shape of the module's order bean; payments leave them unpaid. */
    public final Map<String, ObjectNode> orders = new LinkedHashMap<>();
    /** Ids of the orders a test marked paid (HospitalServer.markPaid). */
    public final Set<String> paidOrders = new HashSet<>();
    /** Message box entries (maccount MessageBean: id, userId, messageTitle, isread ...). */
    public final List<ObjectNode> messages = new ArrayList<>();
    /** uploaded files by id; "app" is the app's package the version service offers */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    /** the server's own address, for the addresses it hands out */
    public String baseUrl;
    private final Random random = new Random();
    private int lastId;

    public static class Account {
        public String id;
        public String mobile;
        /** As the app sends it (PasswordEncoder's form), compared as it is. */
        public String password;
        public String name;
        public String idcard;
        public String idcardType;
        public String gender;
        /** yyyy-MM-dd */
        public String birthday;
        public String avatar;
        public String areaCode;
        public String deviceId;
        /** The real-name check (com.brabetix) confirmed the identity. */
        public boolean authStatus;
    }

    public static class Captcha {
        public String cid;
        public String service;
        public String mobile;
        public String code;
        public boolean used;
    }

    public Store(InputStream in) throws IOException {
        data = (ObjectNode) JSON.readTree(in);
        datesFromToday(data);
    }

    /** A date field written "+N" in data.json (schdate, numdate) is the day N days from today. */
    private static void datesFromToday(JsonNode node) {
        if (node.isArray()) {
            node.forEach(Store::datesFromToday);
        } else if (node.isObject()) {
            Iterator<Map.Entry<String, JsonNode>> fields = node.fields();
            while (fields.hasNext()) {
                Map.Entry<String, JsonNode> field = fields.next();
                if (field.getValue().isTextual() && field.getValue().asText().matches("\\+\\d{1,3}")) {
                    int days = Integer.parseInt(field.getValue().asText().substring(1));
                    field.setValue(TextNode.valueOf(LocalDate.now().plusDays(days).format(DAY)));
                }
                datesFromToday(field.getValue());
            }
        }
    }

    public String newId(String prefix) {
        return prefix + (++lastId);
    }

    /** The items of a data.json list, or of a list under a key of a data.json map. */
    public List<ObjectNode> items(String... path) {
        JsonNode node = data;
        for (String name : path) {
            node = node.path(name);
        }
        List<ObjectNode> items = new ArrayList<>();
        node.forEach(item -> items.add((ObjectNode) item));
        return items;
    }

    public Account byMobile(String mobile) {
        for (Account account : accounts.values()) {
            if (account.mobile.equals(mobile)) {
                return account;
            }
        }
        return null;
    }

    public String login(Account account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, account.id);
        return token;
    }

    public void logoutEverywhere(Account account) {
        tokens.values().removeIf(account.id::equals);
    }

    /** Makes a code for the phone and the captcha service and writes it to the log for the tester. */
    public Captcha issue(String service, String mobile) {
        Captcha captcha = new Captcha();
        captcha.cid = newId("cid");
        captcha.service = service;
        captcha.mobile = mobile;
        captcha.code = String.format("%06d", random.nextInt(1000000));
        captchas.put(captcha.cid, captcha);
        System.out.println("[hospital-server] captcha " + captcha.code + " for " + mobile
                + " (" + service + ", cid " + captcha.cid + ")");
        return captcha;
    }

    /**
     * The unused captcha issued under cid with this code, made by the captcha service for the
     * phone (each left out when null); anything else is refused.
     */
    public Captcha captcha(String cid, String code, String service, String mobile) {
        Captcha captcha = cid == null ? null : captchas.get(cid);
        if (captcha == null || captcha.used || !captcha.code.equals(code)
                || (service != null && !service.equals(captcha.service))
                || (mobile != null && !mobile.equals(captcha.mobile))) {
            throw new Failure("验证码错误或已失效");
        }
        return captcha;
    }

    /** maccount UserPatDTO: pat, patPrivate and the account's own patient record. */
    public ObjectNode userDto(Account account) {
        ObjectNode dto = JSON.createObjectNode();
        dto.putObject("pat").put("id", account.id).put("patName", account.name)
                .put("patNickname", account.name).put("patAvatar", account.avatar)
                .put("patGender", account.gender).put("patAge", age(account))
                .put("areaCode", account.areaCode).put("patStatus", "1").put("channel", "APP");
        dto.putObject("patPrivate").put("patMobile", account.mobile).put("patIdcard", account.idcard)
                .put("patIdcardType", account.idcardType).put("patBirthday", millis(account.birthday));
        dto.set("userCommonPatVo", selfPatient(account));
        return dto;
    }

    /** The account holder as a patient (modulebase IllPatRes, self = true). */
    public ObjectNode selfPatient(Account account) {
        ObjectNode patient = JSON.createObjectNode();
        patient.put("id", account.id + "-self").put("patId", account.id).put("self", true)
                .put("commpatName", account.name).put("commpatMobile", account.mobile)
                .put("commpatIdcard", account.idcard).put("commpatIdcardType", account.idcardType)
                .put("commpatGender", account.gender).put("commpatAge", age(account))
                .put("commpatBirthday", millis(account.birthday)).put("areaCode", account.areaCode)
                .put("areaName", PatientServices.areaName(this, account.areaCode))
                .put("authStatus", account.authStatus);
        return patient;
    }

    private static String age(Account account) {
        if (account.birthday == null) {
            return null;
        }
        return "" + Period.between(LocalDate.parse(account.birthday), LocalDate.now()).getYears();
    }

    private static Long millis(String day) {
        if (day == null) {
            return null;
        }
        return LocalDate.parse(day).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
