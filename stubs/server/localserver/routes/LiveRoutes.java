// Live tab and live room routes for the local API server (ApiServer): the room's IM server, the
// media types of the live tab, the treasure box (call-biz), the gift list, the room's guesses and
// their results, a user's standing in a room, the teacher's album and latest dynamic; and, for the
// IM server (ImServer.backendOf), guess bets, live on/off and the room's recordings.
// State (stubs/data/live.json): "imserver" {ip, port} (the run puts the local IM server there),
// "mediaTypes" [mediatype_mediaTypeList.ListBean fields + depth, mediamode], "callbiz"
// [{tid, ...CallbizInfoBean.InfoBean fields, buyers: [uid]}], "gifts" [GiftListBean fields;
// paytype "2" = paid in 牛丸, listed last; gifttype 1-5 a big gift], "roomGuesses" [GuessInfoBean
// fields; status 1 open, 3 settled with winoptionid], "guessBets" [{uid, tid, gid, id (topic),
// opid, betcoin, ...}] (also part11's /guess/joinList rows), "roomManagers" [{tid, uid}],
// "roomBans" [{tid, uid, until (ms)}] (the IM server's too), "teacherGains" (TeacherRoutes; a
// room gift adds one, gifttype 4 or, paid in 牛丸, 2 a prop; the room's rankings sum them), and
// the shared "rooms" (TeacherRoutes; + "records" [RecordListNotifBody.UrlBean fields]), "users"
// (LoginRoutes), "albums" (+ listpstcode, playpstcode: VideoRoutes' album slot), "dyns". The
// back office's /guess/settle (no app screen asks it) settles a guess topic and tells the
// teacher's room over the IM server attached here.
package localserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import localserver.ApiServer;
import localserver.ApiServer.Fail;
import localserver.ApiServer.Request;
import localserver.ImServer;

import static localserver.routes.CourseRoutes.list;
import static localserver.routes.CourseRoutes.now;
import static localserver.routes.CourseRoutes.page;
import static localserver.routes.CourseRoutes.str;
import static localserver.routes.CourseRoutes.toArray;

public class LiveRoutes implements ApiServer.RouteSet {
    /** The IM server over each API server's state (ImServer.backendOf attaches it). */
    private static final Map<ApiServer, ImServer> IM = Collections.synchronizedMap(new WeakHashMap<>());

    @Override
    public void register(ApiServer server) {
        server.route("/roominst/imserver", req -> {
            synchronized (server.state) {
                JsonElement im = server.state.get("imserver");
                if (im == null || !im.isJsonObject()) throw new Fail(2, "IM服务不可用");
                return im.deepCopy();
            }
        });
        server.route("/mediatype/mediaTypeList", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : list(server, "mediaTypes")) {
                if (matches(t, "depth", req.param("depth")) && matches(t, "parentcode", req.param("parentCode"))
                        && matches(t, "mediamode", req.param("mediamode"))) out.add(t);
            }
            return page(out, req.intParam("pageNumber", 1), req.intParam("pageSize", 10));
        });
        server.route("/callbiz/info", req -> {
            String me = uid(server, req);
            JsonObject data = new JsonObject();
            data.add("info", JsonNull.INSTANCE);
            synchronized (server.state) {
                for (JsonObject c : list(server, "callbiz")) {
                    if (!str(c, "tid").equals(req.param("tid"))) continue;
                    JsonObject info = c.deepCopy();
                    boolean bought = me != null && has(c.getAsJsonArray("buyers"), me);
                    info.remove("buyers");
                    info.addProperty("userbuystatus", bought ? 1 : 2);
                    info.addProperty("nowtime", now());
                    data.add("info", info);
                }
            }
            return data;
        });
        server.route("/gift/giftList", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : list(server, "gifts")) {
                if (matches(g, "mediatypecode", req.param("mediaCode"))) out.add(g);
            }
            out.sort(Comparator.comparing(g -> "2".equals(str(g, "paytype")))); // the panel labels the last gift 牛丸
            return toArray(out);
        });
        server.route("/guess/info", req -> {
            String me = uid(server, req);
            List<JsonObject> out = new ArrayList<>();
            synchronized (server.state) {
                for (JsonObject g : list(server, "roomGuesses")) {
                    if (!str(g, "uid").equals(req.param("tid")) || !"1".equals(str(g, "status"))) continue;
                    JsonObject guess = g.deepCopy();
                    guess.addProperty("nowtime", now());
                    for (JsonElement e : guess.getAsJsonArray("guessOptions")) {
                        JsonObject o = e.getAsJsonObject();
                        long coins = 0, records = 0;
                        boolean mine = false;
                        for (JsonObject b : list(server, "guessBets")) {
                            if (!str(b, "opid").equals(str(o, "id"))) continue;
                            coins += b.get("betcoin").getAsLong();
                            records++;
                            mine |= str(b, "uid").equals(me);
                        }
                        o.addProperty("bettotalcoin", coins);
                        o.addProperty("bettotalrecord", records);
                        o.addProperty("betFlag", mine);
                        o.addProperty("resultFlag", 1); // an open guess's options are not settled (2 won, 3 lost)
                    }
                    out.add(guess);
                }
            }
            return toArray(out);
        });
        // the user's outcome of the settled topics (gtids) of one guess (gid): status 3 ended, with
        // the winning option, its rate and the user's net gain (wincoin, negative for a loss)
        server.route("/guess/guessResult", req -> {
            String me = str(LoginRoutes.currentUser(server, req), "id");
            List<String> topics = Arrays.asList(String.valueOf(req.param("gtids")).split(","));
            JsonArray out = new JsonArray();
            for (JsonObject g : list(server, "roomGuesses")) {
                if (!str(g, "gid").equals(req.param("gid")) || !topics.contains(str(g, "id"))
                        || !"3".equals(str(g, "status"))) continue;
                String winner = "";
                for (JsonElement e : g.getAsJsonArray("guessOptions")) {
                    if (str(e.getAsJsonObject(), "id").equals(str(g, "winoptionid"))) winner = str(e.getAsJsonObject(), "content");
                }
                for (JsonObject b : list(server, "guessBets")) {
                    if (!str(b, "uid").equals(me) || !str(b, "id").equals(str(g, "id"))) continue;
                    JsonObject r = new JsonObject();
                    r.addProperty("uid", Integer.parseInt(me));
                    r.addProperty("title", str(g, "title"));
                    r.addProperty("content", winner);
                    r.addProperty("status", 3);
                    r.add("winrate", g.get("winrate"));
                    r.add("wincoin", b.get("wincoin"));
                    out.add(r);
                }
            }
            return out;
        });
        // the back office settles a guess topic (gtid) on its winning option (opid): the winners get
        // their bet times the option's rate in 牛丸, and the teacher's room hears of it (IM 0x61)
        server.route("/guess/settle", req -> {
            JsonObject topic = null;
            synchronized (server.state) {
                for (JsonObject g : list(server, "roomGuesses")) {
                    if (str(g, "id").equals(req.param("gtid")) && "1".equals(str(g, "status"))) topic = g;
                }
                JsonObject win = null;
                for (JsonElement e : topic == null ? new JsonArray() : topic.getAsJsonArray("guessOptions")) {
                    if (str(e.getAsJsonObject(), "id").equals(req.param("opid"))) win = e.getAsJsonObject();
                }
                if (win == null) throw new Fail(2, "无此竞猜选项");
                topic.addProperty("status", 3);
                topic.add("winoptionid", win.get("id"));
                topic.add("winrate", win.get("rate"));
                for (JsonObject b : list(server, "guessBets")) {
                    if (!str(b, "id").equals(str(topic, "id"))) continue;
                    boolean won = str(b, "opid").equals(str(win, "id"));
                    long prize = won ? (long) (b.get("betcoin").getAsLong() * win.get("rate").getAsDouble()) : 0;
                    b.addProperty("gtstatus", 3);
                    b.addProperty("wincoin", prize - b.get("betcoin").getAsLong());
                    JsonObject u = LoginRoutes.userById(server, b.get("uid").getAsInt());
                    if (u != null) u.addProperty("freecoin", u.get("freecoin").getAsDouble() + prize);
                }
            }
            ImServer im = IM.get(server);
            if (im != null) im.guessUpdate(str(topic, "uid"), topic.get("gid").getAsInt(), Collections.singletonList(topic.get("id").getAsInt()), 3);
            return topic.deepCopy();
        });
        // joinType: 3 the room's teacher, 1 a room manager, 2 a viewer
        server.route("/user/getUserStatOfRoom", req -> {
            String uid = req.param("uid"), tid = req.param("tid");
            JsonObject u = LoginRoutes.userById(server, parse(uid));
            if (u == null || tid == null) throw new Fail(2, "参数有误");
            JsonObject stat = new JsonObject();
            stat.addProperty("uid", parse(uid));
            stat.addProperty("tid", parse(tid));
            stat.addProperty("nick", str(u, "nick"));
            stat.addProperty("level", u.has("level") ? u.get("level").getAsInt() : 0);
            stat.addProperty("avatar", str(u, "avatar"));
            stat.addProperty("joinType", uid.equals(tid) ? 3 : manager(server, tid, parse(uid)) ? 1 : 2);
            stat.addProperty("gagFlag", bannedUntil(server, tid, parse(uid)) > System.currentTimeMillis());
            stat.addProperty("joinFlag", true);
            stat.addProperty("init", true);
            return stat;
        });
        server.route("/nmvideo/tAlbum", req -> {
            for (JsonObject a : list(server, "albums")) {
                if (str(a, "tid").equals(req.param("tid"))) return a.deepCopy();
            }
            throw new Fail(2, "暂无专辑");
        });
        // the teacher's latest dynamic, null when there is none
        server.route("/cbo/roomDyn", req -> {
            JsonObject last = null;
            for (JsonObject d : list(server, "dyns")) {
                if (str(d, "uid").equals(req.param("tid")) && (last == null || str(d, "uptime").compareTo(str(last, "uptime")) > 0)) last = d;
            }
            if (last == null) return JsonNull.INSTANCE;
            JsonObject dyn = new JsonObject();
            for (String k : new String[]{"id", "title", "uptime", "cmtnum", "praisednum", "outtype", "outurl"}) {
                if (last.has(k)) dyn.add(k, last.get(k));
            }
            return dyn;
        });
    }

    /**
     * A guess bet from the IM server (0x62 result): 1 placed (牛丸 taken, a "guessBets" row added),
     * 3 no such open option of this teacher's guess, 99 refused (balance too low).
     */
    public static int guessBet(ApiServer server, ImServer.Backend backend, int uid, String tid, String gtid, String opid, long coin) {
        synchronized (server.state) {
            for (JsonObject g : list(server, "roomGuesses")) {
                if (!str(g, "uid").equals(tid) || !str(g, "id").equals(gtid) || !"1".equals(str(g, "status"))
                        || str(g, "endtime").compareTo(now()) < 0) continue;
                for (JsonElement e : g.getAsJsonArray("guessOptions")) {
                    JsonObject o = e.getAsJsonObject();
                    if (!str(o, "id").equals(opid)) continue;
                    if (coin < 10 || !backend.spendFree(uid, coin)) return 99;
                    JsonObject bet = new JsonObject();
                    bet.addProperty("uid", uid);
                    bet.addProperty("tid", Integer.parseInt(tid));
                    bet.add("gid", g.get("gid"));
                    bet.add("id", g.get("id"));
                    bet.add("gtid", g.get("id"));
                    bet.addProperty("opid", Integer.parseInt(opid));
                    bet.add("title", g.get("title"));
                    bet.add("betcontent", o.get("content"));
                    bet.addProperty("betcoin", coin);
                    bet.add("winrate", o.get("rate"));
                    bet.addProperty("gtstatus", 1);
                    bet.addProperty("createtime", now());
                    CourseRoutes.array(server, "guessBets").add(bet);
                    return 1;
                }
            }
        }
        return 3;
    }

    public static void attach(ApiServer server, ImServer im) {
        IM.put(server, im);
    }

    /** The live room's contribution ranking (pstCode room_u_day|week|total_bank, tid): TeacherRoutes' over "teacherGains". */
    static List<JsonObject> roomRank(ApiServer server, Request req, String code) {
        req.params.put("periodType", code.contains("day") ? "1" : code.contains("week") ? "2" : "9");
        return TeacherRoutes.contribution(server, req);
    }

    /**
     * A gift of count giftId (paid, as the IM server checked) to the teacher tid: the teacher's
     * gain ("teacherGains", the rooms' rankings) is recorded; when it pays the teacher's open
     * treasure box (call-biz: priceunit the gift, price the count, between start and end), the
     * giver joins it (its "buyers"). Answers the box id, or null.
     */
    public static String gifted(ApiServer server, int uid, String tid, int giftId, int count) {
        synchronized (server.state) {
            JsonObject u = LoginRoutes.userById(server, uid);
            for (JsonObject g : list(server, "gifts")) {
                if (!str(g, "id").equals(String.valueOf(giftId)) || u == null) continue;
                JsonObject gain = new JsonObject();
                gain.addProperty("id", CourseRoutes.array(server, "teacherGains").size() + 1);
                gain.addProperty("tid", Integer.parseInt(tid));
                gain.addProperty("uid", uid);
                for (String k : new String[]{"nick", "avatar", "level"}) gain.add(k, u.get(k));
                gain.add("name", g.get("name"));
                gain.addProperty("gifttype", "2".equals(str(g, "paytype")) ? 2 : 4); // 牛丸 gifts are props
                gain.addProperty("num", count);
                gain.addProperty("addtcoin", "2".equals(str(g, "paytype")) ? 0 : g.get("unitprice").getAsDouble() * count);
                gain.addProperty("createtime", now());
                CourseRoutes.array(server, "teacherGains").add(gain);
            }
            for (JsonObject c : list(server, "callbiz")) {
                if (!str(c, "tid").equals(tid) || !"1".equals(str(c, "bizstatus")) || !str(c, "priceunit").equals(String.valueOf(giftId))
                        || count < c.get("price").getAsLong() || str(c, "starttime").compareTo(now()) > 0 || str(c, "endtime").compareTo(now()) < 0) continue;
                if (!c.has("buyers")) c.add("buyers", new JsonArray());
                if (has(c.getAsJsonArray("buyers"), String.valueOf(uid))) return null;
                c.getAsJsonArray("buyers").add(String.valueOf(uid));
                return str(c, "id");
            }
        }
        return null;
    }

    /** The teacher's room went live (openflag 1) or off (2, with the stop time). */
    public static void live(ApiServer server, int uid, boolean on) {
        synchronized (server.state) {
            for (JsonObject r : list(server, "rooms")) {
                if (!str(r, "uid").equals(String.valueOf(uid))) continue;
                r.addProperty("openflag", on ? 1 : 2);
                if (!on) r.addProperty("laststoptime", now());
            }
        }
    }

    /** The room's state for the IM room info: live, and its recordings ("records"). */
    public static Map<String, Object> room(ApiServer server, String uid) {
        synchronized (server.state) {
            for (JsonObject r : list(server, "rooms")) {
                if (!str(r, "uid").equals(uid)) continue;
                List<String> urls = new ArrayList<>();
                List<Object> infos = new ArrayList<>();
                if (r.has("records")) {
                    for (JsonElement e : r.getAsJsonArray("records")) {
                        urls.add(str(e.getAsJsonObject(), "url"));
                        infos.add(ApiServer.GSON.fromJson(e, Map.class));
                    }
                }
                Map<String, Object> known = new HashMap<>();
                known.put("on", "1".equals(str(r, "openflag")));
                known.put("ron", !urls.isEmpty());
                known.put("urls", urls);
                known.put("urlInfos", infos);
                return known;
            }
        }
        return null;
    }

    /** Whether the user manages the teacher's room ("roomManagers"). */
    public static boolean manager(ApiServer server, String tid, int uid) {
        return pair(server, "roomManagers", tid, String.valueOf(uid)) != null;
    }

    /** Appoints (on) or dismisses a manager of the teacher's room. */
    public static void manager(ApiServer server, String tid, int uid, boolean on) {
        synchronized (server.state) {
            CourseRoutes.array(server, "roomManagers").remove(pair(server, "roomManagers", tid, String.valueOf(uid)));
            if (on) CourseRoutes.array(server, "roomManagers").add(entry(tid, uid));
        }
    }

    /** Until when (ms) the user may not talk in the teacher's room ("roomBans"), 0 when not banned. */
    public static long bannedUntil(ApiServer server, String tid, int uid) {
        JsonObject ban = pair(server, "roomBans", tid, String.valueOf(uid));
        return ban == null ? 0 : ban.get("until").getAsLong();
    }

    /** Bans the user from talking in the teacher's room until then (ms), or lifts the ban (0). */
    public static void ban(ApiServer server, String tid, int uid, long until) {
        synchronized (server.state) {
            CourseRoutes.array(server, "roomBans").remove(pair(server, "roomBans", tid, String.valueOf(uid)));
            JsonObject ban = entry(tid, uid);
            ban.addProperty("until", until);
            if (until > 0) CourseRoutes.array(server, "roomBans").add(ban);
        }
    }

    private static JsonObject entry(String tid, int uid) {
        JsonObject e = new JsonObject();
        e.addProperty("tid", tid);
        e.addProperty("uid", uid);
        return e;
    }

    /** The entry of a state list with this tid and uid, or null. */
    static JsonObject pair(ApiServer server, String key, String tid, String uid) {
        for (JsonObject p : list(server, key)) {
            if (str(p, "tid").equals(tid) && str(p, "uid").equals(uid)) return p;
        }
        return null;
    }

    private static String uid(ApiServer server, Request req) {
        try {
            return str(LoginRoutes.currentUser(server, req), "id");
        } catch (Fail notSignedIn) {
            return null;
        }
    }

    /** True when the request names no value or the item has none or the same. */
    private static boolean matches(JsonObject item, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || !item.has(field) || str(item, field).equals(wanted);
    }

    private static boolean has(JsonArray a, String v) {
        if (a == null) return false;
        for (JsonElement e : a) if (e.getAsString().equals(v)) return true;
        return false;
    }

    private static int parse(String s) throws Fail {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            throw new Fail(2, "参数有误");
        }
    }
}
