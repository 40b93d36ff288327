package stubs.server;

import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.Map;

/**
 * Stand-in hospital server: the account services (modulebase/net/code captchas, maccount login,
 * register, password, phone binding, user info, logout; the push device id).
 */
public class AccountServices {
    static final String REGISTER_CODE = "smarthos.captcha.pat.register";
    static final String LOGIN_CODE = "smarthos.captcha.pat.login";
    static final String RESET_CODE = "smarthos.captcha.pat.password.reset";
    static final String MOBILE_CODE = "smarthos.captcha.pat.mobile.modify";

    static void addTo(Map<String, HospitalServer.Service> services) {
        for (String service : new String[]{REGISTER_CODE, LOGIN_CODE, RESET_CODE, MOBILE_CODE,
                "smarthos.captcha.commpat.add", "smarthos.captcha.commpat.mobile.modify"}) {
            services.put(service, AccountServices::sendCaptcha);
        }
        services.put("smarthos.captcha.check", AccountServices::checkCaptcha);
        services.put("smarthos.user.pat.login", AccountServices::login);
        services.put("smarthos.user.pat.captcha.login", AccountServices::captchaLogin);
        services.put("smarthos.user.pat.register", AccountServices::register);
        services.put("smarthos.user.pat.passowrd.reset", AccountServices::resetPassword);
        services.put("smarthos.user.pat.mobile.modify", AccountServices::modifyMobile);
        services.put("smarthos.user.pat.get", r -> Answer.obj(r.store.userDto(r.user())));
        services.put("smarthos.user.pat.exit", AccountServices::logout);
        services.put("smarthos.user.pat.infomation.modify", AccountServices::modifyInfo);
        services.put("smarthos.user.commpat.realname.auth", AccountServices::realNameAuth);
        services.put("smarthos.user.tokenstore.deviceid.modify", AccountServices::modifyDeviceId);
    }

    /**
     * CodeRestReq: a code for `mobile`; changing the own phone sends no mobile but the token, and
     * the patient codes need a login too. Answers CaptchaVo with the cid only: the code is in the log.
     */
    static Answer sendCaptcha(Request r) {
        String service = r.text("service");
        String mobile = r.text("mobile");
        if (service.equals(MOBILE_CODE) || service.startsWith("smarthos.captcha.commpat.")) {
            Store.Account user = r.user();
            if (mobile == null && service.equals(MOBILE_CODE)) {
                mobile = user.mobile;
            }
        }
        if (mobile == null) {
            throw new Failure("请输入手机号");
        }
        Store.Account owner = r.store.byMobile(mobile);
        if (service.equals(REGISTER_CODE) && owner != null) {
            throw new Failure("该手机号已注册");
        }
        if ((service.equals(LOGIN_CODE) || service.equals(RESET_CODE)) && owner == null) {
            throw new Failure(Failure.NOT_REGISTERED, "该手机号没有注册");
        }
        if (service.equals(MOBILE_CODE) && owner != null && owner != r.user()) {
            throw new Failure("该手机号已被其他账号使用");
        }
        return Answer.obj(Store.JSON.createObjectNode().put("cid", r.store.issue(service, mobile).cid));
    }

    /** CodeRestReq: cid and captcha; the code stays valid for the call that uses it. */
    static Answer checkCaptcha(Request r) {
        Store.Captcha captcha = r.store.captcha(r.text("cid"), r.text("captcha"), null, null);
        return Answer.obj(Store.JSON.createObjectNode().put("cid", captcha.cid));
    }

    /** MAccontLoginBeanReq: patMobile, patPassword, deviceId. */
    static Answer login(Request r) {
        Store.Account account = registered(r, r.required("patMobile", "请输入手机号"));
        if (!account.password.equals(r.text("patPassword"))) {
            throw new Failure("密码错误");
        }
        return loggedIn(r, account);
    }

    /** MAccontLoginBeanReq: patMobile, captcha, cid (a login code for that phone), deviceId. */
    static Answer captchaLogin(Request r) {
        String mobile = r.required("patMobile", "请输入手机号");
        Store.Account account = registered(r, mobile);
        r.store.captcha(r.text("cid"), r.text("captcha"), LOGIN_CODE, mobile).used = true;
        return loggedIn(r, account);
    }

    /**
     * MAccountRegisterReq: phone with its register code (cid, captcha), patPassword (kept as the app
     * sends it; the plain `password` beside it is not kept), name and certificate.
     */
    static Answer register(Request r) {
        String mobile = r.required("phone", "请输入手机号");
        Store.Captcha captcha = r.store.captcha(r.text("cid"), r.text("captcha"), REGISTER_CODE, mobile);
        if (r.store.byMobile(mobile) != null) {
            throw new Failure("该手机号已注册");
        }
        Store.Account account = new Store.Account();
        account.password = r.required("patPassword", "请输入密码");
        captcha.used = true;
        account.id = r.store.newId("pat");
        account.mobile = mobile;
        account.name = r.text("patName");
        account.idcard = r.text("patIdcard");
        account.idcardType = r.text("patIdcardType");
        account.gender = r.text("gender");
        account.birthday = r.text("patBirthday");
        // the mainland id card (CN, or no type given) holds the birthday and the sex in its number
        if (account.idcard != null && (account.idcardType == null || "CN".equals(account.idcardType))) {
            account.idcardType = "CN";
            if (account.idcard.length() == 18) {
                String day = account.idcard.substring(6, 14);
                account.birthday = day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6);
                account.gender = (account.idcard.charAt(16) - '0') % 2 == 1 ? "M" : "F";
            }
        }
        account.deviceId = r.text("deviceId");
        r.store.accounts.put(account.id, account);
        MessageServices.deliver(r.store, account, "register");
        return loggedIn(r, account);
    }

    /**
     * UpdatePasswordReq: patPassword and a reset code (cid, captcha), whose phone names the account.
     * The old tokens end; the new token is the obj.
     */
    static Answer resetPassword(Request r) {
        String password = r.required("patPassword", "请输入新密码");
        Store.Captcha captcha = r.store.captcha(r.text("cid"), r.text("captcha"), RESET_CODE, null);
        Store.Account account = registered(r, captcha.mobile);
        captcha.used = true;
        account.password = password;
        MessageServices.deliver(r.store, account, "passwordReset");
        r.store.logoutEverywhere(account);
        String token = r.store.login(account);
        return Answer.obj(token).token(token);
    }

    /** PhoneBindingReq: a code of the own phone (cid, captcha) and one of the new phone patMobile (newCid, newCaptcha). */
    static Answer modifyMobile(Request r) {
        Store.Account account = r.user();
        String mobile = r.required("patMobile", "请输入新手机号");
        Store.Captcha own = r.store.captcha(r.text("cid"), r.text("captcha"), MOBILE_CODE, account.mobile);
        Store.Captcha fresh = r.store.captcha(r.text("newCid"), r.text("newCaptcha"), MOBILE_CODE, mobile);
        if (r.store.byMobile(mobile) != null) {
            throw new Failure("该手机号已被其他账号使用");
        }
        own.used = true;
        fresh.used = true;
        account.mobile = mobile;
        MessageServices.deliver(r.store, account, "mobileModify");
        return Answer.ok();
    }

    /**
     * MAccountPatPatInfoUpdateReq: the fields it carries replace the account's (patAvatar, patName,
     * gender, patIdcardType, patIdcard, patBirthday yyyy-MM-dd, areaCode); answers UserPatDTO.
     */
    static Answer modifyInfo(Request r) {
        Store.Account account = r.user();
        account.avatar = or(r.text("patAvatar"), account.avatar);
        account.name = or(r.text("patName"), account.name);
        account.gender = or(r.text("gender"), account.gender);
        account.idcardType = or(r.text("patIdcardType"), account.idcardType);
        account.idcard = or(r.text("patIdcard"), account.idcard);
        account.birthday = or(r.text("patBirthday"), account.birthday);
        account.areaCode = or(r.text("areaCode"), account.areaCode);
        return Answer.obj(r.store.userDto(account));
    }

    private static String or(String value, String old) {
        return value != null ? value : old;
    }

    /**
     * com.brabetix RealNameAuthReq: compatId (one of the user's patients) and imageUrl (a picture
     * uploaded to this server). The photo can't be read here: the identity counts as confirmed when
     * the patient holds a mainland ID number; answers RealNameAuthRes (obj true or false).
     */
    static Answer realNameAuth(Request r) {
        Store.Account account = r.user();
        ObjectNode pat = PatientServices.patient(r, r.text("compatId"));
        String[] url = r.required("imageUrl", "请上传证件照片").split("/");
        if (url.length < 2 || !r.store.files.containsKey(url[url.length - 2])) {
            throw new Failure("证件照片未上传");
        }
        boolean confirmed = "CN".equals(pat.path("commpatIdcardType").asText()) && pat.hasNonNull("commpatIdcard");
        if (pat.path("self").asBoolean()) {
            account.authStatus = confirmed;
        } else {
            PatientServices.ownPatient(r, r.text("compatId")).put("authStatus", confirmed);
        }
        return Answer.obj(confirmed);
    }

    static Answer logout(Request r) {
        r.user();
        r.store.tokens.remove(r.token());
        return Answer.ok();
    }

    /** PushIdReq: deviceId. */
    static Answer modifyDeviceId(Request r) {
        r.user().deviceId = r.required("deviceId", "缺少设备号");
        return Answer.ok();
    }

    private static Store.Account registered(Request r, String mobile) {
        Store.Account account = r.store.byMobile(mobile);
        if (account == null) {
            throw new Failure(Failure.NOT_REGISTERED, "该手机号没有注册");
        }
        return account;
    }

    private static Answer loggedIn(Request r, Store.Account account) {
        if (r.text("deviceId") != null) {
            account.deviceId = r.text("deviceId");
        }
        return Answer.obj(r.store.userDto(account)).token(r.store.login(account));
    }
}
