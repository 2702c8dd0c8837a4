/*
 * Part of the backend stand-in: /sc-app/app, sign-in, registration, verification codes,
 * WeChat sign-in, tokens, documents and the app version.
 */
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubs.server.Store.record;

class AppEndpoints {
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(StubServer s) {
        Store store = s.store;
        s.open("/sc-app/app/isRegister", r -> {
            Map<String, Object> user = store.find("customer", "mobile", r.p("mobile"));
            return record("mobileIsRegister", user != null, "wechatIsBindMobile", user != null && user.get("unionid") != null);
        });
        s.open("/sc-app/app/captcha", r -> sendCode(s, r));
        s.open("/sc-app/app/verifyCode", r -> sendCode(s, r));
        s.open("/sc-app/app/register", r -> {
            if (store.find("customer", "mobile", r.p("mobile")) != null) {
                throw new StubServer.Refused("500", "该手机号已注册，请登录");
            }
            checkCode(store, r);
            return store.add("customer", "customerId", record("mobile", r.p("mobile"), "password", r.p("password"),
                    "nickname", r.p("mobile"), "ifPayPassword", false, "bindMobile", true)).get("customerId");
        });
        s.open("/sc-app/app/reset/password", r -> {
            Map<String, Object> user = existing(store, r);
            checkCode(store, r);
            user.put("password", r.p("password"));
            return null;
        });
        s.open("/sc-app/app/mobile/login", r -> {
            Map<String, Object> user = existing(store, r);
            if (!r.p("password").equals(user.get("password"))) {
                throw new StubServer.Refused("500", "账号或密码错误");
            }
            return signIn(user);
        });
        s.open("/sc-app/app/verifyCode/login", r -> {
            Map<String, Object> user = existing(store, r);
            checkCode(store, r);
            return signIn(user);
        });
        s.open("/sc-app/app/wechat/login", r -> {
            Map<String, Object> user = store.find("customer", "unionid", r.p("unionid"));
            if (user == null) {
                return record("bindMobile", false);
            }
            return signIn(user);
        });
        s.open("/sc-app/app/wechat/bind", r -> {
            Map<String, Object> user = store.find("customer", "mobile", r.p("mobile"));
            checkCode(store, r);
            if (user == null) {
                user = store.add("customer", "customerId", record("mobile", r.p("mobile"), "password", r.p("password"),
                        "ifPayPassword", false, "bindMobile", true));
            } else if (user.get("unionid") != null) {
                throw new StubServer.Refused("500", "该手机号已绑定其他微信");
            }
            user.put("unionid", r.p("unionid"));
            user.put("openid", r.p("openid"));
            user.put("nickname", r.p("nickname"));
            user.put("headImg", r.p("headimgurl"));
            return signIn(user);
        });
        s.auth("/sc-app/app/refreshToken", r -> newToken(r.user));
        s.open("/sc-app/app/doc/info", r -> {
            List<Map<String, Object>> docs = new ArrayList<>();
            for (Map<String, Object> doc : store.table("doc")) {
                docs.add(record("type", doc.get("type"), "linkUrl", s.baseUrl() + doc.get("path")));
                s.page((String) doc.get("path"), ("<html><body><h3>" + doc.get("title") + "</h3><p>" + doc.get("text")
                        + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
            }
            return docs;
        });
        s.open("/sc-app/app/version", r -> {
            Map<String, Object> version = store.table("version").get(0);
            // The download served here is a short text page that names the version, not an
            // installable package as the real service would serve.
            s.page("/download/app.apk", ("APK " + version.get("version")).getBytes(StandardCharsets.UTF_8));
            return record("version", version.get("version"), "remarks", version.get("remarks"),
                    "ifForce", version.get("ifForce"), "androidDownUrl", s.baseUrl() + "/download/app.apk");
        });
    }

    private static Object sendCode(StubServer s, StubServer.Req r) {
        if (!r.p("mobile").matches("1\\d{10}")) {
            throw new StubServer.Refused("500", "手机号格式不正确");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        s.store.table("captcha").removeIf(c -> r.p("mobile").equals(c.get("mobile")));
        s.store.table("captcha").add(record("mobile", r.p("mobile"), "code", code));
        // The code is only written to the server log; unlike the real service, which texts it to
        // the phone, nothing is sent, so a tester reads the code from the log before calling
        // register, reset, login or bind.
        s.log("sms " + r.p("mobile") + " code " + code);
        return null;
    }

    /** The code sent to the phone must match; it is used up by the check. */
    private static void checkCode(Store store, StubServer.Req r) {
        Map<String, Object> sent = store.find("captcha", "mobile", r.p("mobile"));
        if (sent == null || !sent.get("code").equals(r.p("captcha"))) {
            throw new StubServer.Refused("500", "验证码错误");
        }
        store.remove("captcha", "mobile", r.p("mobile"));
    }

    private static Map<String, Object> existing(Store store, StubServer.Req r) {
        Map<String, Object> user = store.find("customer", "mobile", r.p("mobile"));
        if (user == null) {
            throw new StubServer.Refused("500", "该手机号未注册");
        }
        return user;
    }

    private static String newToken(Map<String, Object> user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        user.put("token", token);
        return token;
    }

    private static Map<String, Object> signIn(Map<String, Object> user) {
        newToken(user);
        return record("customerId", user.get("customerId"), "mobile", user.get("mobile"), "token", user.get("token"),
                "ifPayPassword", user.get("ifPayPassword"), "bindMobile", true);
    }
}
