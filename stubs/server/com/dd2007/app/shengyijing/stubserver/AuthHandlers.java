// Stand-in for the app's server (test code): login, captcha permission code, SMS codes, registration
// and password reset (the "auth/..." paths of api/ApiInterface's login module).
package com.dd2007.app.shengyijing.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class AuthHandlers {
    /** The key the app signs SMS requests with (system property "sign.key" overrides). */
    static final String DEFAULT_SIGN_KEY = "YOUR_SIGN_KEY";

    public static void register(StubServer server) {
        server.openRoute("auth/merchant/manage/2_0/syjAppLogin", AuthHandlers::login);
        server.openRoute("auth/anon/getCode", r -> r.state().issueCaptcha());
        server.openRoute("auth/sendMobileCode/v2/mobile", r -> sendSms(r, false));
        server.openRoute("auth/sendMobileCodeUpdate/v2/mobile", r -> sendSms(r, true));
        server.openRoute("auth/registerMerchant", AuthHandlers::registerMerchant);
        server.openRoute("auth/merchant/manage/updateMerchantPassword", AuthHandlers::updatePassword);
    }

    /** mobile, password (+ device fields): data = the user with a new token. */
    static Object login(Request r) {
        JsonObject account = r.state().findAccount(r.param("mobile"));
        String password = r.param("password");
        if (account == null || password == null || !password.equals(account.get("password").getAsString())) {
            return Result.fail("500", "账号或密码错误");
        }
        JsonObject user = account.getAsJsonObject("user").deepCopy();
        user.addProperty("token", r.state().issueToken(account));
        return Result.ok(user, "登录成功");
    }

    /**
     * mobile, requestStartTime, code (from getCode), randomStr; header "sign". Sends (prints) a
     * 6-digit code for (mobile, randomStr). mustExist: the mobile must be registered (password
     * reset) or must not be (registration).
     */
    static Object sendSms(Request r, boolean mustExist) {
        String mobile = r.param("mobile", "");
        if (!mobile.matches("1\\d{10}")) {
            return Result.fail("500", "请输入正确的手机号");
        }
        String sign = r.header("sign");
        if (sign == null || !sign.equalsIgnoreCase(signature(r.params, System.getProperty("sign.key", DEFAULT_SIGN_KEY)))) {
            return Result.fail("500", "签名错误");
        }
        if (!r.state().useCaptcha(r.param("code"))) {
            return Result.fail("500", "权限码无效，请重新获取");
        }
        boolean exists = r.state().findAccount(mobile) != null;
        if (mustExist && !exists) {
            return Result.fail("500", "该手机号未注册");
        }
        if (!mustExist && exists) {
            return Result.fail("500", "该手机号已注册");
        }
        String randomStr = r.param("randomStr", ServerState.randomHex(16));
        String code = r.state().issueSms(mobile, randomStr);
        System.out.println("SMS code for " + mobile + ": " + code);
        JsonObject data = new JsonObject();
        data.addProperty("randomStr", randomStr);
        return Result.ok(data, "发送成功");
    }

    /** mobile, code (SMS), password, inviteCode (optional), randomStr. */
    static Object registerMerchant(Request r) {
        String mobile = r.param("mobile", "");
        String password = r.param("password", "");
        if (!r.state().useSms(mobile, r.param("randomStr", ""), r.param("code"))) {
            return Result.fail("500", "验证码错误");
        }
        if (r.state().findAccount(mobile) != null) {
            return Result.fail("500", "该手机号已注册");
        }
        if (password.isEmpty()) {
            return Result.fail("500", "请输入密码");
        }
        JsonObject user = new JsonObject();
        user.addProperty("userId", r.state().newId());
        user.addProperty("unitId", r.state().newId());
        user.addProperty("mobile", mobile);
        user.addProperty("name", mobile);
        user.addProperty("nickName", "");
        user.addProperty("heardImage", "");
        user.addProperty("isAdmin", "0");
        user.addProperty("isPlatMerchant", false);
        user.addProperty("personalState", "0");
        user.addProperty("cardNoState", 0);
        user.addProperty("businessName", "");
        user.addProperty("address", "");
        user.addProperty("adminMobile", mobile);
        user.addProperty("refuseRemark", "");
        JsonObject account = new JsonObject();
        account.addProperty("password", password);
        account.addProperty("inviteCode", r.param("inviteCode", ""));
        account.add("user", user);
        account.add("shops", new JsonArray());
        r.state().table("accounts").add(account);
        return Result.ok(null, "注册成功");
    }

    /** mobile, newPwd, randomStr, code (SMS). */
    static Object updatePassword(Request r) {
        String mobile = r.param("mobile", "");
        String newPwd = r.param("newPwd", "");
        if (!r.state().useSms(mobile, r.param("randomStr", ""), r.param("code"))) {
            return Result.fail("500", "验证码错误");
        }
        JsonObject account = r.state().findAccount(mobile);
        if (account == null) {
            return Result.fail("500", "该手机号未注册");
        }
        if (newPwd.isEmpty()) {
            return Result.fail("500", "请输入密码");
        }
        account.addProperty("password", newPwd);
        return Result.ok(null, "修改成功");
    }

    /**
     * The app's signature: non-empty values sorted by key, "k=v" joined with '&', then
     * "&key=" + key (just "key=" + key when no value is set), MD5, upper-case hex.
     * The fields "sign" and "token" are not signed.
     */
    static String signature(Map<String, String> params, String key) {
        List<String> pairs = new ArrayList<>();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (e.getValue() != null && !e.getValue().isEmpty()
                    && !"sign".equals(e.getKey()) && !"token".equals(e.getKey())) {
                pairs.add(e.getKey() + "=" + e.getValue());
            }
        }
        String text = String.join("&", pairs) + (pairs.isEmpty() ? "" : "&") + "key=" + key;
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032X", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
