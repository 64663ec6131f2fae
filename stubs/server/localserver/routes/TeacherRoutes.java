// Media-owner (teacher) routes for the local API server (ApiServer): the live room record and its
// settings, the media-owner centre's grant and intro, published courses, gift earnings and the
// contribution ranking, the three-step media-owner application, the feature switch and the app
// config the debug console probes.
// State: "rooms" [room_roomInfo fields but the counts, which /room/roomInfo computes; "uid" as
// text, plus "cflag"/"cmtyflag" of the grant], "teacherGains" [{id, tid, uid, nick, avatar,
// level, name, gifttype (4 gift, 2 prop), num, addtcoin, createtime "yyyy-MM-dd HH:mm:ss"}],
// "teacherApplies" [{uid, status, realname, ...}], "sysCheck" {cid or "default": openflag},
// "appConf" {res_server}; users and SMS codes are LoginRoutes', courses CourseRoutes'.
package localserver.routes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import localserver.ApiServer;
import localserver.ApiServer.Fail;
import localserver.ApiServer.Request;

public class TeacherRoutes implements ApiServer.RouteSet {

    private static final String[] ROOM_FIELDS = {"notice", "placard", "roomtitle"};

    @Override
    public void register(ApiServer server) {
        server.route("/room/roomInfo", req -> {
            synchronized (server.state) {
                JsonObject room = room(server, req.param("uid"));
                if (room == null) throw new Fail(2, "直播间不存在");
                // the teacher's counts: fans (follows), posts, courses and the videos of the albums
                String uid = CourseRoutes.str(room, "uid");
                JsonObject info = room.deepCopy();
                info.addProperty("fanscount", count(server, "follows", "tuid", uid));
                info.addProperty("dyncount", count(server, "dyns", "uid", uid));
                info.addProperty("educount", count(server, "courses", "tid", uid));
                int videos = 0;
                for (JsonObject a : CourseRoutes.list(server, "albums")) {
                    if (uid.equals(CourseRoutes.str(a, "uid"))) videos += count(server, "videos", "aid", CourseRoutes.str(a, "id"));
                }
                info.addProperty("vcount", videos);
                return info;
            }
        });
        server.route("/room/updateRoom", req -> {
            JsonObject me = LoginRoutes.currentUser(server, req);
            synchronized (server.state) {
                JsonObject room = myRoom(server, me);
                JsonObject changed = new JsonObject();
                changed.addProperty("uid", CourseRoutes.str(me, "id"));
                for (String f : ROOM_FIELDS) {
                    String v = req.param(f);
                    if (v == null) continue;
                    if (v.trim().isEmpty()) throw new Fail(2, "内容不能为空");
                    room.addProperty(f, v);
                }
                for (String f : ROOM_FIELDS) changed.addProperty(f, CourseRoutes.str(room, f));
                return changed;
            }
        });
        server.route("/cmty/mediaGrant", req -> {
            JsonObject me = LoginRoutes.currentUser(server, req);
            synchronized (server.state) {
                JsonObject room = myRoom(server, me);
                JsonObject grant = new JsonObject();
                grant.addProperty("cflag", room.has("cflag") ? room.get("cflag").getAsInt() : 2);
                grant.addProperty("cmtyflag", room.has("cmtyflag") ? room.get("cmtyflag").getAsInt() : 2);
                return grant;
            }
        });
        server.route("/center/updateTInfo", req -> {
            JsonObject me = LoginRoutes.currentUser(server, req);
            if (!CourseRoutes.str(me, "id").equals(req.param("uid"))) throw new Fail(2, "用户不一致");
            String intro = req.param("intro");
            if (intro == null || intro.trim().isEmpty()) throw new Fail(2, "简介不能为空");
            if (intro.length() > 300) throw new Fail(2, "简介不能超过300字");
            synchronized (server.state) {
                JsonObject room = myRoom(server, me);
                room.addProperty("intro", intro);
                JsonObject info = new JsonObject();
                info.add("uid", me.get("id"));
                info.addProperty("intro", intro);
                return info;
            }
        });
        server.route("/edu/tCourseList", req -> {
            String me = CourseRoutes.str(LoginRoutes.currentUser(server, req), "id");
            List<JsonObject> mine = new ArrayList<>();
            synchronized (server.state) {
                for (JsonObject c : CourseRoutes.list(server, "courses")) {
                    if (!me.equals(CourseRoutes.str(c, "tid"))) continue;
                    JsonObject item = new JsonObject();
                    for (String f : new String[]{"id", "title", "cover", "chnum", "subscribe"}) {
                        if (c.has(f)) item.add(f, c.get(f));
                    }
                    if (!c.has("chnum") && c.has("chapters")) item.addProperty("chnum", c.getAsJsonArray("chapters").size());
                    mine.add(item);
                }
            }
            return CourseRoutes.page(mine, req.intParam("pageNumber", 1), req.intParam("pageSize", 10));
        });
        server.route("/teachergain/list", req -> {
            String me = CourseRoutes.str(LoginRoutes.currentUser(server, req), "id");
            String begin = req.param("begintime"), end = req.param("endtime"), type = req.param("giftType");
            List<JsonObject> found = new ArrayList<>();
            double total = 0;
            synchronized (server.state) {
                for (JsonObject g : CourseRoutes.list(server, "teacherGains")) {
                    String day = CourseRoutes.str(g, "createtime");
                    day = day.length() >= 10 ? day.substring(0, 10) : day;
                    if (!me.equals(CourseRoutes.str(g, "tid"))) continue;
                    if (type != null && !type.isEmpty() && !type.equals(CourseRoutes.str(g, "gifttype"))) continue;
                    if (begin != null && !begin.isEmpty() && day.compareTo(begin) < 0) continue;
                    if (end != null && !end.isEmpty() && day.compareTo(end) > 0) continue;
                    found.add(g.deepCopy());
                    total += g.get("addtcoin").getAsDouble();
                }
            }
            found.sort((a, b) -> CourseRoutes.str(b, "createtime").compareTo(CourseRoutes.str(a, "createtime")));
            JsonObject data = new JsonObject();
            data.addProperty("state", "");
            data.add("teachergains", CourseRoutes.page(found, req.intParam("pageNumber", 1), req.intParam("pageSize", 30)));
            data.addProperty("totalQuery", total);
            return data;
        });
        server.route("/teacher/applyInfo", req -> {
            JsonObject me = LoginRoutes.currentUser(server, req);
            synchronized (server.state) {
                if (isTeacher(me)) return "1";
                JsonObject apply = apply(server, CourseRoutes.str(me, "id"));
                return apply == null ? "-1" : CourseRoutes.str(apply, "status");
            }
        });
        server.route("/user/registTeacherFirst", req -> {
            JsonObject me = LoginRoutes.currentUser(server, req);
            String phone = req.param("loginname"), code = req.param("smscode");
            if (!CourseRoutes.str(me, "loginname").equals(phone)) throw new Fail(2, "手机号与账号不一致");
            synchronized (server.state) {
                JsonObject codes = server.state.has("smsCodes") ? server.state.getAsJsonObject("smsCodes") : new JsonObject();
                if (code == null || code.isEmpty()) throw new Fail(2, "验证码不能为空");
                if (!codes.has(phone) || !codes.get(phone).getAsString().equals(code)) throw new Fail(2, "验证码错误");
                codes.remove(phone);
            }
            String token = UUID.randomUUID().toString().replace("-", "");
            req.session.put("teacherCheckToken", token);
            JsonObject data = new JsonObject();
            data.addProperty("checkToken", token);
            return data;
        });
        server.route("/teacher/registTeacher", req -> {
            JsonObject me = LoginRoutes.currentUser(server, req);
            Object token = req.session.get("teacherCheckToken");
            if (token == null || !token.equals(req.param("checkToken"))) throw new Fail(2, "请先验证手机号");
            for (String f : new String[]{"realname", "idcode", "idcodefront", "idcodeback"}) {
                String v = req.param(f);
                if (v == null || v.trim().isEmpty()) throw new Fail(2, "资料不完整: " + f);
            }
            synchronized (server.state) {
                String uid = CourseRoutes.str(me, "id");
                JsonObject apply = apply(server, uid);
                if (apply == null) {
                    apply = new JsonObject();
                    CourseRoutes.array(server, "teacherApplies").add(apply);
                }
                apply.addProperty("uid", uid);
                apply.addProperty("status", "2");
                for (Map.Entry<String, String> p : req.params.entrySet()) {
                    if (!p.getKey().equals("tio_path") && !p.getKey().equals("checkToken")) apply.addProperty(p.getKey(), p.getValue());
                }
            }
            req.session.remove("teacherCheckToken");
            return "提交成功，等待审核";
        });
        server.route("/sys/check", req -> {
            synchronized (server.state) {
                JsonObject flags = server.state.has("sysCheck") ? server.state.getAsJsonObject("sysCheck") : new JsonObject();
                String cid = req.param("cid");
                JsonElement flag = cid != null && flags.has(cid) ? flags.get(cid) : flags.get("default");
                JsonObject data = new JsonObject();
                data.addProperty("openflag", flag == null ? 0 : flag.getAsInt());
                return data;
            }
        });
        server.route("/app/conf", req -> {
            synchronized (server.state) {
                JsonObject conf = server.state.has("appConf") ? server.state.getAsJsonObject("appConf").deepCopy() : new JsonObject();
                if (!conf.has("res_server")) conf.addProperty("res_server", server.url());
                return conf;
            }
        });
    }

    /**
     * The contribution ranking of teacher "tid" (/pstbiz/pagelist with pstMode 4): each sender's
     * gifts summed over periodType 1 (today), 2 (this week from Monday) or 9 (all), highest first.
     */
    static List<JsonObject> contribution(ApiServer server, Request req) {
        String since = since(req.param("periodType"));
        Map<String, JsonObject> bySender = new LinkedHashMap<>();
        synchronized (server.state) {
            for (JsonObject g : CourseRoutes.list(server, "teacherGains")) {
                if (!CourseRoutes.str(g, "tid").equals(req.param("tid"))) continue;
                if (since != null && CourseRoutes.str(g, "createtime").compareTo(since) < 0) continue;
                String uid = CourseRoutes.str(g, "uid");
                JsonObject row = bySender.get(uid);
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("bizInt", g.get("uid").getAsInt());
                    row.addProperty("nick", CourseRoutes.str(g, "nick"));
                    row.addProperty("avatar", CourseRoutes.str(g, "avatar"));
                    row.addProperty("level", g.has("level") ? g.get("level").getAsInt() : 1);
                    row.addProperty("bizRanking", 0.0);
                    bySender.put(uid, row);
                }
                row.addProperty("bizRanking", row.get("bizRanking").getAsDouble() + g.get("addtcoin").getAsDouble());
            }
        }
        List<JsonObject> rows = new ArrayList<>(bySender.values());
        rows.sort((a, b) -> Double.compare(b.get("bizRanking").getAsDouble(), a.get("bizRanking").getAsDouble()));
        return rows;
    }

    /** The first moment of the period, as "yyyy-MM-dd HH:mm:ss" text; null for all time. */
    private static String since(String periodType) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        if ("2".equals(periodType)) {
            int back = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7;
            c.add(Calendar.DAY_OF_MONTH, -back);
        } else if (!"1".equals(periodType)) {
            return null;
        }
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(c.getTime());
    }

    private static boolean isTeacher(JsonObject user) {
        return user.has("roles") && user.get("roles").toString().contains("3");
    }

    /** The entries of the state's list key whose field is value. */
    private static int count(ApiServer server, String key, String field, String value) {
        int n = 0;
        for (JsonObject o : CourseRoutes.list(server, key)) if (value.equals(CourseRoutes.str(o, field))) n++;
        return n;
    }

    private static JsonObject room(ApiServer server, String uid) {
        for (JsonObject r : CourseRoutes.list(server, "rooms")) {
            if (CourseRoutes.str(r, "uid").equals(uid)) return r;
        }
        return null;
    }

    private static JsonObject myRoom(ApiServer server, JsonObject me) throws Fail {
        JsonObject room = isTeacher(me) ? room(server, CourseRoutes.str(me, "id")) : null;
        if (room == null) throw new Fail(2, "您还不是媒体主");
        return room;
    }

    private static JsonObject apply(ApiServer server, String uid) {
        for (JsonObject a : CourseRoutes.list(server, "teacherApplies")) {
            if (CourseRoutes.str(a, "uid").equals(uid)) return a;
        }
        return null;
    }
}
