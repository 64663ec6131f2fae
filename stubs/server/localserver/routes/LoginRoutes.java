// Routes of sign-in and account security for the local API server (ApiServer): phone check, SMS
// codes, SMS login and registration, password login, device token, new-user activity, binding a
// phone, resetting a password, the user's base info and the chat IM server's address.
// Accounts live in the state's "users" array ({id, loginname, pwd, nick, createtime, ...}); SMS
// codes in "smsCodes" ({phone: code}), made here (6 random digits) and kept until used;
// the signed-in user's id is the session's "uid". The profile's industry, position, income and
// area codes are named from "dict" {kind: [{id, code, pcode, name}]} (areas: provinces and
// cities, a city's pcode its province's code).
package localserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import localserver.ApiServer;
import localserver.ApiServer.Fail;
import localserver.ApiServer.Request;

public class LoginRoutes implements ApiServer.RouteSet {

    private static final SecureRandom RANDOM = new SecureRandom();

    @Override
    public void register(ApiServer server) {
        // "1": the number has an account (SMS login), "2": it has none (SMS registration)
        server.route("/register/check", req -> user(server, phone(req, "loginname")) != null ? "1" : "2");
        server.route("/sms/sendvcode", req -> sendCode(server, req));
        server.route("/login", req -> login(server, req));
        server.route("/register/smsRegister", req -> {
            String phone = phone(req, "loginname");
            synchronized (server.state) {
                if (user(server, phone) != null) throw new Fail(2, "该手机号已注册");
                useCode(server, phone, req.param("smscode"));
                JsonArray users = array(server, "users");
                JsonObject u = new JsonObject();
                u.addProperty("id", 10000 + users.size() + 1);
                u.addProperty("loginname", phone);
                u.addProperty("pwd", req.param("pwd"));
                u.addProperty("nick", req.param("nick"));
                u.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                users.add(u);
            }
            JsonObject data = new JsonObject();
            data.addProperty("inviteflag", req.param("invitecode") != null);
            return data;
        });
        server.route("/user/setDeviceToken", req -> {
            JsonObject u = currentUser(server, req);
            synchronized (server.state) {
                u.addProperty("devicetoken", req.param("devicetoken"));
            }
            return new JsonObject();
        });
        server.route("/act/newAct", req -> {
            synchronized (server.state) {
                JsonElement act = server.state.get("newAct");
                if (act == null) throw new Fail(2, "暂无活动");
                return act.deepCopy();
            }
        });
        // binds a phone to the signed-in (third-party) account
        server.route("/register/thirdBind", req -> {
            JsonObject u = currentUser(server, req);
            String phone = phone(req, "loginname");
            synchronized (server.state) {
                if (user(server, phone) != null) throw new Fail(2, "该手机号已绑定其他账号");
                useCode(server, phone, req.param("smscode"));
                u.addProperty("loginname", phone);
                u.addProperty("pwd", req.param("pwd"));
            }
            return "绑定成功";
        });
        server.route("/user/pwdOperatorFirst", req -> {
            String phone = phone(req, "loginname");
            synchronized (server.state) {
                JsonObject u = user(server, phone);
                if (u == null) throw new Fail(2, "该手机号未注册");
                useCode(server, phone, req.param("smscode"));
                String token = UUID.randomUUID().toString();
                u.addProperty("checkToken", token + "|" + req.param("operator"));
                JsonObject data = new JsonObject();
                data.addProperty("checkToken", token);
                return data;
            }
        });
        server.route("/user/pwdOperator", req -> {
            String phone = phone(req, "loginname");
            String pwd = req.param("pwd");
            synchronized (server.state) {
                JsonObject u = user(server, phone);
                String token = req.param("checkToken") + "|" + req.param("operator");
                if (u == null || !u.has("checkToken") || !u.get("checkToken").getAsString().equals(token)) {
                    throw new Fail(2, "验证已失效，请重新获取验证码");
                }
                if (pwd == null || pwd.length() < 6) throw new Fail(2, "密码至少6位");
                u.remove("checkToken");
                u.addProperty("pwd", pwd);
            }
            return "密码设置成功";
        });
        server.route("/userbase/info", req -> {
            JsonObject u = currentUser(server, req);
            synchronized (server.state) {
                JsonObject info = u.deepCopy();
                info.remove("pwd");
                info.addProperty("uid", u.get("id").getAsString());
                info.addProperty("phone", u.get("loginname").getAsString());
                for (String kind : new String[]{"industry", "position", "income"}) {
                    JsonObject d = dict(server, kind, u.has(kind) ? u.get(kind).getAsString() : null);
                    if (d != null) info.add(kind + "Name", d.get("name"));
                }
                // the area's names from the area up, as the profile joins them (last first)
                JsonArray areas = new JsonArray();
                for (JsonObject d = dict(server, "area", u.has("area") ? u.get("area").getAsString() : null); d != null;
                     d = dict(server, "area", d.get("pcode").getAsString())) {
                    areas.add(d.get("name"));
                }
                if (areas.size() > 0) info.add("areas", areas);
                JsonObject data = new JsonObject();
                data.add("userinfo", info);
                return data;
            }
        });
        // the chat IM server: the run or test puts its address in the state ("imserver": {ip, port})
        server.route("/im/commonImserver", req -> {
            synchronized (server.state) {
                JsonElement im = server.state.get("imserver");
                if (im == null) throw new Fail(2, "IM服务不可用");
                return im.deepCopy();
            }
        });
    }

    /** The signed-in user of this request's session. */
    public static JsonObject currentUser(ApiServer server, Request req) throws Fail {
        Object uid = req.session.get("uid");
        JsonObject u = uid == null ? null : userById(server, (Integer) uid);
        if (u == null) throw new Fail(1001, "请先登录");
        return u;
    }

    /** The account with this id, or null. */
    public static JsonObject userById(ApiServer server, int id) {
        synchronized (server.state) {
            for (JsonElement e : array(server, "users")) {
                if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The signed-in user of an HTTP session (the PHPSESSID the IM handshake carries), or null. */
    public static JsonObject userOfSession(ApiServer server, String sessionId) {
        java.util.Map<String, Object> session = server.session(sessionId);
        Object uid = session == null ? null : session.get("uid");
        return uid == null ? null : userById(server, (Integer) uid);
    }

    private static Object sendCode(ApiServer server, Request req) throws Fail {
        String phone = phone(req, "phone");
        String type = req.param("smsCheckType");
        synchronized (server.state) {
            boolean known = user(server, phone) != null;
            if (!known && ("login".equals(type) || "pwd".equals(type))) throw new Fail(2, "该手机号未注册");
            if (known && "register".equals(type)) throw new Fail(2, "该手机号已注册");
            object(server, "smsCodes").addProperty(phone, String.format("%06d", RANDOM.nextInt(1000000)));
        }
        return "验证码已发送";
    }

    /** /login with a password, or with an SMS code (then pwd is empty). */
    private static Object login(ApiServer server, Request req) throws Fail {
        String phone = phone(req, "loginname");
        String pwd = req.param("pwd");
        JsonObject u;
        synchronized (server.state) {
            u = user(server, phone);
            if (u == null) throw new Fail(2, "该手机号未注册");
            if (pwd == null || pwd.isEmpty()) {
                useCode(server, phone, req.param("smscode"));
            } else if (!u.has("pwd") || !pwd.equals(u.get("pwd").getAsString())) {
                throw new Fail(2, "账号或密码错误");
            }
            u = u.deepCopy();
        }
        req.session.put("uid", u.get("id").getAsInt());
        u.remove("pwd");
        u.remove("checkToken");
        if (!u.has("roles")) u.add("roles", new JsonArray());
        JsonObject data = new JsonObject();
        data.add("userinfo", u);
        return data;
    }

    /** Checks and uses up the code last sent to the phone. */
    private static void useCode(ApiServer server, String phone, String code) throws Fail {
        JsonObject codes = object(server, "smsCodes");
        if (code == null || code.isEmpty()) throw new Fail(2, "验证码不能为空");
        if (!codes.has(phone) || !codes.get(phone).getAsString().equals(code)) throw new Fail(2, "验证码错误");
        codes.remove(phone);
    }

    private static String phone(Request req, String name) throws Fail {
        String phone = req.param(name);
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(2, "手机号有误");
        return phone;
    }

    private static JsonObject user(ApiServer server, String loginname) {
        synchronized (server.state) {
            for (JsonElement e : array(server, "users")) {
                JsonObject u = e.getAsJsonObject();
                if (u.has("loginname") && u.get("loginname").getAsString().equals(loginname)) return u;
            }
        }
        return null;
    }

    /** The entry of this code in the state's dictionary list kind ("dict" {kind: [{code, pcode, name}]}), or null. */
    private static JsonObject dict(ApiServer server, String kind, String code) {
        JsonObject all = object(server, "dict");
        if (code == null || !all.has(kind)) return null;
        for (JsonElement e : all.getAsJsonArray(kind)) {
            if (code.equals(e.getAsJsonObject().get("code").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonArray array(ApiServer server, String key) {
        if (!server.state.has(key)) server.state.add(key, new JsonArray());
        return server.state.getAsJsonArray(key);
    }

    private static JsonObject object(ApiServer server, String key) {
        if (!server.state.has(key)) server.state.add(key, new JsonObject());
        return server.state.getAsJsonObject(key);
    }
}
