// Community, topic, teacher-page, follow and search routes for the local API server (ApiServer).
// State (stubs/data/community.json): "users" (teachers have role "3"; nick, avatar, level,
// orglevel, intro, resume, sign, labelcodes, labelnames), "rooms" (one per teacher uid), "dyns"
// (posts: id, uid, mode 1–2 text / 3–5 picture / 6 question, title, mincontent, cover, imgs,
// topicid, remflag, topflag, selftopflag, outtype, outurl, bizid, answercount, cmtnum, uptime),
// "dynPraises" [{did, uid}], "cmtyTopicTypes" [{code, name}], "cmtyTopics" [{id, typecode, title,
// content, cover, backimg, adminnick}], "follows" [{uid, tuid, remindflag}], "cmtys" [{id, name,
// cover, tid, members [uid], dynamicnum}], "labels" [{name, code, pstcode}], "searchHot"
// [{searchkey, type}], "uploads" (what /upload/img received), and the courses, rooms, albums and
// videos other routes keep. Author, praise and follow fields are computed for the signed-in viewer.
package localserver.routes;

import static localserver.routes.CourseRoutes.list;
import static localserver.routes.CourseRoutes.now;
import static localserver.routes.CourseRoutes.page;
import static localserver.routes.CourseRoutes.str;
import static localserver.routes.CourseRoutes.toArray;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import localserver.ApiServer;
import localserver.ApiServer.Fail;
import localserver.ApiServer.Request;

/**
 * Serves the community, topic, follow and search endpoints from the shared JSON state: register
 * binds each path to a lambda or helper, and the helpers read the stored lists through
 * CourseRoutes.list and str. Reads copy records with deepCopy before adding computed fields, such
 * as the author fields, praisednum, pstatus, dyncount, fanscount and astatus, so the stored
 * records stay unchanged. Writes in operate, upload and follow change the arrays from
 * CourseRoutes.array inside synchronized (server.state). The viewer for pstatus and astatus comes
 * from the session "uid" through viewer, while writes need LoginRoutes.currentUser. Lists are
 * built in full and then cut by CourseRoutes.page, with pageNumber defaulting to 1 and pageSize to
 * 20.
 */
public class CmtyRoutes implements ApiServer.RouteSet {

    @Override
    public void register(ApiServer server) {
        // the community feed: viewtype null = recommended posts, "2" = every post (headlines)
        server.route("/cbo/dynList", req -> dynPage(server, req,
                "2".equals(req.param("viewtype")) ? d -> true : d -> "1".equals(str(d, "remflag"))));
        server.route("/cbo/centerDynList", req -> dynPage(server, req, d -> str(d, "uid").equals(req.param("tUid"))));
        server.route("/cbo/dynListOfTopic", req -> dynPage(server, req, d -> str(d, "topicid").equals(req.param("topicid"))));
        server.route("/cbo/operator", req -> operate(server, req));
        server.route("/upload/img", req -> upload(server, req));
        server.route("/cbo/topicType", req -> toArray(list(server, "cmtyTopicTypes")));
        server.route("/cbo/topicList", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : list(server, "cmtyTopics")) {
                String type = req.param("typecode");
                if (type == null || type.isEmpty() || type.equals(str(t, "typecode"))) out.add(topic(server, t));
            }
            return toArray(out);
        });
        server.route("/cbo/topicInfo", req -> topic(server, find(server, "cmtyTopics", "id", req.param("topicid"), "话题不存在")));
        server.route("/cbo/mediaCenter", req -> mediaCenter(server, req));
        server.route("/room/attenFlag", req -> follows(server, LoginRoutes.currentUser(server, req), req.param("tid")) != null ? "1" : "2");
        server.route("/attention/attentionOperator", req -> follow(server, req));
        server.route("/attention/attentionList", req -> {
            JsonObject me = LoginRoutes.currentUser(server, req);
            return page(followed(server, req, str(me, "id")), req.intParam("pageNumber", 1), req.intParam("pageSize", 20));
        });
        server.route("/center/attenList", req -> page(followed(server, req, req.param("uid")),
                req.intParam("pageNumber", 1), req.intParam("pageSize", 20)));
        server.route("/center/userInfo", req -> {
            JsonObject u = user(server, req.param("uid"));
            if (u == null) throw new Fail(2, "用户不存在");
            JsonObject info = new JsonObject();
            for (String f : new String[]{"nick", "avatar", "level", "sign"}) if (u.has(f)) info.add(f, u.get(f));
            return info;
        });
        server.route("/cmty/toTList", req -> page(cmtys(server, c -> str(c, "tid").equals(req.param("tid"))),
                req.intParam("pageNumber", 1), req.intParam("pageSize", 20)));
        server.route("/center/cmtyList", req -> page(cmtys(server, c -> c.has("members")
                        && c.get("members").toString().matches(".*\\b" + req.param("uid") + "\\b.*")),
                req.intParam("pageNumber", 1), req.intParam("pageSize", 20)));
        server.route("/edu/mediaCList", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject c : list(server, "courses")) {
                if (!str(c, "tid").equals(req.param("tid"))) continue;
                JsonObject m = c.deepCopy();
                m.addProperty("nick", str(c, "lname"));
                m.addProperty("avatar", str(c, "head"));
                m.addProperty("subhead", str(c, "introtext"));
                out.add(m);
            }
            return toArray(out);
        });
        server.route("/label/tab", req -> page(list(server, "labels"), req.intParam("pageNumber", 1), req.intParam("pageSize", 20)));
        server.route("/search/hotList", req -> page(list(server, "searchHot"), req.intParam("pageNumber", 1), req.intParam("pageSize", 20)));
        server.route("/search", req -> search(server, req));
    }

    /** A page of posts that pass the filter: pinned first (the author's own pin on his page), newest first. */
    private static JsonObject dynPage(ApiServer server, Request req, Predicate<JsonObject> filter) {
        String pin = req.param("tUid") != null ? "selftopflag" : "topflag";
        List<JsonObject> out = new ArrayList<>();
        Integer viewer = viewer(req);
        synchronized (server.state) {
            for (JsonObject d : list(server, "dyns")) if (filter.test(d)) out.add(dyn(server, d, viewer));
        }
        out.sort(Comparator.comparing((JsonObject d) -> "1".equals(str(d, pin)) ? 0 : 1)
                .thenComparing(d -> -d.get("id").getAsInt()));
        return page(out, req.intParam("pageNumber", 1), req.intParam("pageSize", 20));
    }

    /** A post as the lists show it: author, topic and praise fields filled in for the viewer. */
    private static JsonObject dyn(ApiServer server, JsonObject d, Integer viewer) {
        JsonObject o = d.deepCopy();
        JsonObject u = user(server, str(d, "uid"));
        if (u != null) {
            for (String f : new String[]{"nick", "avatar", "level", "orglevel", "labelnames", "labelcodes"}) {
                if (u.has(f)) o.add(f, u.get(f));
            }
            o.addProperty("roletype", isTeacher(u) ? 3 : 2);
        }
        JsonObject t = findOrNull(server, "cmtyTopics", "id", str(d, "topicid"));
        if (t != null) o.addProperty("topictitle", str(t, "title"));
        int praised = 0;
        boolean mine = false;
        for (JsonObject p : list(server, "dynPraises")) {
            if (!str(p, "did").equals(str(d, "id"))) continue;
            praised++;
            mine |= viewer != null && str(p, "uid").equals(String.valueOf(viewer));
        }
        o.addProperty("praisednum", praised);
        o.addProperty("pstatus", mine ? 1 : 2);
        return o;
    }

    /** /cbo/operator: mode 1 publishes a post; mode 2 likes (1), unlikes (2), pins (8), unpins (9) or deletes (10) post "did". */
    private static Object operate(ApiServer server, Request req) throws Fail {
        JsonObject me = LoginRoutes.currentUser(server, req);
        String uid = str(me, "id");
        synchronized (server.state) {
            JsonArray dyns = CourseRoutes.array(server, "dyns");
            if ("1".equals(req.param("mode"))) {
                String title = req.param("title"), content = req.param("content");
                if (title == null || title.trim().length() < 2) throw new Fail(2, "标题字数2~50字");
                if (content == null || content.trim().isEmpty()) throw new Fail(2, "正文不能为空");
                String imgs = req.param("imgs");
                String topic = req.param("topicid");
                if (topic != null && !topic.isEmpty() && !"0".equals(topic)) find(server, "cmtyTopics", "id", topic, "话题不存在");
                JsonObject d = new JsonObject();
                int id = 1;
                for (JsonElement e : dyns) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
                d.addProperty("id", id);
                d.addProperty("uid", Integer.parseInt(uid));
                boolean pictures = imgs != null && !imgs.isEmpty();
                d.addProperty("mode", pictures ? 3 : 1);
                d.addProperty("title", title.trim());
                d.addProperty("mincontent", content.trim());
                d.addProperty("imgs", pictures ? imgs : "");
                d.addProperty("cover", pictures ? imgs.split(",")[0] : "");
                if (topic != null && !"0".equals(topic)) d.addProperty("topicid", topic);
                d.addProperty("remflag", 0);
                d.addProperty("cmtnum", 0);
                d.addProperty("uptime", now());
                d.addProperty("createtime", now());
                dyns.add(d);
                JsonObject r = new JsonObject();
                r.addProperty("id", id);
                return r;
            }
            JsonObject d = find(server, "dyns", "id", req.param("did"), "动态不存在");
            String oper = String.valueOf(req.param("oper"));
            boolean own = str(d, "uid").equals(uid);
            JsonArray praises = CourseRoutes.array(server, "dynPraises");
            switch (oper) {
                case "1":
                case "2":
                    for (int i = praises.size() - 1; i >= 0; i--) {
                        JsonObject p = praises.get(i).getAsJsonObject();
                        if (str(p, "did").equals(str(d, "id")) && str(p, "uid").equals(uid)) praises.remove(i);
                    }
                    if ("1".equals(oper)) {
                        JsonObject p = new JsonObject();
                        p.add("did", d.get("id"));
                        p.addProperty("uid", Integer.parseInt(uid));
                        praises.add(p);
                    }
                    break;
                case "8":
                case "9":
                    if (!own) throw new Fail(2, "只能置顶自己的动态");
                    d.addProperty("selftopflag", "8".equals(oper) ? 1 : 2);
                    break;
                case "10":
                    if (!own) throw new Fail(2, "只能删除自己的动态");
                    dyns.remove(d);
                    break;
                default:
                    throw new Fail(2, "不支持的操作");
            }
            return new JsonObject();
        }
    }

    /** /upload/img: keeps each file part ("imgFile") and answers its path. */
    private static Object upload(ApiServer server, Request req) throws Fail {
        LoginRoutes.currentUser(server, req);
        String body = new String(req.body, StandardCharsets.ISO_8859_1);
        JsonArray paths = new JsonArray();
        synchronized (server.state) {
            JsonArray uploads = CourseRoutes.array(server, "uploads");
            for (String part : body.split("\r\n--")) {
                int at = part.indexOf("filename=\"");
                if (at < 0) continue;
                String name = part.substring(at + 10, part.indexOf('"', at + 10));
                int data = part.indexOf("\r\n\r\n");
                JsonObject u = new JsonObject();
                String path = "/upload/img/" + req.param("type") + "/" + (uploads.size() + 1) + "_" + name;
                u.addProperty("path", path);
                u.addProperty("size", data < 0 ? 0 : part.length() - data - 4);
                uploads.add(u);
                paths.add(path);
            }
        }
        if (paths.size() == 0) throw new Fail(2, "没有图片");
        return paths;
    }

    private static JsonObject topic(ApiServer server, JsonObject t) {
        JsonObject o = t.deepCopy();
        int n = 0;
        for (JsonObject d : list(server, "dyns")) if (str(d, "topicid").equals(str(t, "id"))) n++;
        o.addProperty("dyncount", n);
        return o;
    }

    /** /cbo/mediaCenter: a teacher's page header. */
    private static Object mediaCenter(ApiServer server, Request req) throws Fail {
        JsonObject u = user(server, req.param("tUid"));
        if (u == null || !isTeacher(u)) throw new Fail(2, "媒体主不存在");
        JsonObject o = new JsonObject();
        for (String f : new String[]{"nick", "avatar", "level", "orglevel", "intro", "resume", "labelcodes", "labelnames"}) {
            if (u.has(f)) o.add(f, u.get(f));
        }
        o.add("uid", u.get("id"));
        o.addProperty("fanscount", fans(server, str(u, "id")));
        JsonObject room = findOrNull(server, "rooms", "uid", str(u, "id"));
        if (room != null) {
            o.addProperty("roomnum", str(room, "roomnum"));
            o.addProperty("openflag", room.has("openflag") ? room.get("openflag").getAsInt() : 2);
            o.addProperty("roomstatus", 1);
        }
        JsonObject album = findOrNull(server, "albums", "uid", str(u, "id"));
        if (album != null) {
            o.add("aid", album.get("id"));
            o.addProperty("listpstcode", str(album, "listpstcode"));
        }
        return o;
    }

    /** /attention/attentionOperator: operator 1 follows the teacher, 3 stops following. */
    private static Object follow(ApiServer server, Request req) throws Fail {
        JsonObject me = LoginRoutes.currentUser(server, req);
        String tuid = req.param("teacherUid"), op = req.param("operator");
        JsonObject t = user(server, tuid);
        if (t == null || !isTeacher(t)) throw new Fail(2, "媒体主不存在");
        if (!"1".equals(op) && !"3".equals(op)) throw new Fail(2, "不支持的操作");
        synchronized (server.state) {
            JsonObject f = follows(server, me, tuid);
            JsonArray all = CourseRoutes.array(server, "follows");
            if ("3".equals(op) && f != null) all.remove(f);
            if ("1".equals(op) && f == null) {
                f = new JsonObject();
                f.add("uid", me.get("id"));
                f.addProperty("tuid", Integer.parseInt(tuid));
                f.addProperty("remindflag", 1);
                all.add(f);
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("operator", Integer.parseInt(op));
        return r;
    }

    private static JsonObject follows(ApiServer server, JsonObject me, String tuid) {
        for (JsonObject f : list(server, "follows")) {
            if (str(f, "uid").equals(str(me, "id")) && str(f, "tuid").equals(tuid)) return f;
        }
        return null;
    }

    private static int fans(ApiServer server, String tuid) {
        int n = 0;
        for (JsonObject f : list(server, "follows")) if (str(f, "tuid").equals(tuid)) n++;
        return n;
    }

    /** The teachers uid follows, as the follow lists show them; astatus tells whether the viewer follows each. */
    private static List<JsonObject> followed(ApiServer server, Request req, String uid) {
        Integer viewer = viewer(req);
        List<JsonObject> out = new ArrayList<>();
        synchronized (server.state) {
            for (JsonObject f : list(server, "follows")) {
                if (!str(f, "uid").equals(uid)) continue;
                JsonObject t = user(server, str(f, "tuid"));
                if (t == null) continue;
                JsonObject o = new JsonObject();
                o.add("id", f.get("tuid"));
                o.add("teacheruid", f.get("tuid"));
                o.addProperty("uid", Integer.parseInt(uid));
                for (String k : new String[]{"nick", "avatar", "intro", "orglevel", "labelnames", "level"}) if (t.has(k)) o.add(k, t.get(k));
                o.addProperty("fanscount", fans(server, str(t, "id")));
                o.add("remindflag", f.get("remindflag"));
                JsonObject room = findOrNull(server, "rooms", "uid", str(t, "id"));
                if (room != null) {
                    o.addProperty("roomnum", str(room, "roomnum"));
                    o.addProperty("roomtitle", str(room, "roomtitle"));
                    o.addProperty("openflag", room.has("openflag") ? room.get("openflag").getAsInt() : 2);
                }
                JsonObject album = findOrNull(server, "albums", "uid", str(t, "id"));
                if (album != null) {
                    o.add("aid", album.get("id"));
                    o.addProperty("aname", str(album, "name"));
                }
                boolean viewerFollows = false;
                for (JsonObject g : list(server, "follows")) {
                    viewerFollows |= viewer != null && str(g, "uid").equals(String.valueOf(viewer)) && str(g, "tuid").equals(str(t, "id"));
                }
                o.addProperty("astatus", viewerFollows ? 1 : 2);
                out.add(o);
            }
        }
        return out;
    }

    private static List<JsonObject> cmtys(ApiServer server, Predicate<JsonObject> filter) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list(server, "cmtys")) {
            if (!filter.test(c)) continue;
            JsonObject o = c.deepCopy();
            o.addProperty("usernum", c.has("members") ? c.getAsJsonArray("members").size() : 0);
            out.add(o);
        }
        return out;
    }

    /** /search: the hits of key in each category; type picks one (1 live, 7 course, 8 video, 9 album, 11 community, 12 teacher, 13 post), none or 88 (the overview) = all. */
    private static Object search(ApiServer server, Request req) {
        String key = req.param("key") == null ? "" : req.param("key").trim();
        String type = "88".equals(req.param("type")) ? null : req.param("type");
        int number = req.intParam("pageNumber", 1), size = req.intParam("pageSize", 20);
        JsonObject r = new JsonObject();
        synchronized (server.state) {
            if (type == null || "7".equals(type)) {
                List<JsonObject> hits = new ArrayList<>();
                for (JsonObject c : list(server, "courses")) {
                    if (!contains(key, c, "title", "lname")) continue;
                    JsonObject o = CourseRoutes.bizItem(c);
                    o.addProperty("bizSubHead", str(c, "introtext"));
                    o.addProperty("mediamode", 7);
                    hits.add(o);
                }
                r.add("courses", page(hits, number, size));
            }
            if (type == null || "12".equals(type)) {
                List<JsonObject> hits = new ArrayList<>();
                for (JsonObject u : list(server, "users")) {
                    if (!isTeacher(u) || !contains(key, u, "nick", "labelnames")) continue;
                    JsonObject o = biz(u.get("id"), str(u, "nick"), str(u, "avatar"), str(u, "nick"));
                    o.addProperty("avatar", str(u, "avatar"));
                    o.addProperty("bizSubHead", str(u, "intro"));
                    o.addProperty("mediaLabelName", str(u, "labelnames"));
                    o.addProperty("fanscount", fans(server, str(u, "id")));
                    o.add("level", u.get("level"));
                    hits.add(o);
                }
                r.add("mediaowners", page(hits, number, size));
            }
            if (type == null || "8".equals(type)) {
                List<JsonObject> hits = new ArrayList<>();
                for (JsonObject v : list(server, "videos")) if (contains(key, v, "title", "descr")) hits.add(VideoRoutes.videoItem(server, v));
                r.add("videos", page(hits, number, size));
            }
            if (type == null || "9".equals(type)) {
                List<JsonObject> hits = new ArrayList<>();
                for (JsonObject a : list(server, "albums")) if (contains(key, a, "name", "title")) hits.add(VideoRoutes.albumItem(server, a));
                r.add("albums", page(hits, number, size));
            }
            if (type == null || "1".equals(type)) {
                List<JsonObject> hits = new ArrayList<>();
                for (JsonObject room : list(server, "rooms")) {
                    if (!contains(key, room, "roomtitle", "nick")) continue;
                    JsonObject o = biz(room.get("uid"), str(room, "roomtitle"), str(room, "avatar"), str(room, "nick"));
                    o.addProperty("avatar", str(room, "avatar"));
                    o.addProperty("bizStr", str(room, "roomnum"));
                    PstbizRoutes.live(server, o); // live state and category, as the live cards have them
                    hits.add(o);
                }
                r.add("lives", page(hits, number, size));
            }
            if (type == null || "11".equals(type)) {
                List<JsonObject> hits = new ArrayList<>();
                for (JsonObject c : cmtys(server, c -> contains(key, c, "name"))) hits.add(c);
                r.add("cmtys", page(hits, number, size));
            }
            if (type == null || "13".equals(type)) {
                List<JsonObject> hits = new ArrayList<>();
                for (JsonObject d : list(server, "dyns")) {
                    if (!contains(key, d, "title", "mincontent")) continue;
                    JsonObject full = dyn(server, d, viewer(req));
                    JsonObject o = biz(d.get("id"), str(d, "title"), str(d, "cover"), str(full, "nick"));
                    o.addProperty("bizSubHead", full.has("topictitle") ? str(full, "topictitle") : null);
                    o.addProperty("bizTime", str(d, "uptime"));
                    o.addProperty("commentcount", d.has("cmtnum") ? d.get("cmtnum").getAsInt() : 0);
                    o.add("praisedcount", full.get("praisednum"));
                    o.addProperty("avatar", str(full, "avatar"));
                    o.addProperty("type", full.has("orglevel") ? full.get("orglevel").getAsInt() : 0);
                    hits.add(o);
                }
                r.add("dyns", page(hits, number, size));
            }
        }
        return r;
    }

    /** Computed recommendation slots (PstbizRoutes asks when its data has no such pstCode): teachers by label, videos, albums, communities. */
    static List<JsonObject> slot(ApiServer server, Request req, String code) {
        List<JsonObject> out = new ArrayList<>();
        boolean labelSlot = false;
        for (JsonObject l : list(server, "labels")) labelSlot |= code.equals(str(l, "pstcode"));
        if (labelSlot || "lecturer_list_hot".equals(code)) {
            String label = req.param("labelCode");
            for (JsonObject u : list(server, "users")) {
                if (!isTeacher(u)) continue;
                if (label != null && !label.isEmpty() && !(("," + str(u, "labelcodes") + ",").contains("," + label + ","))) continue;
                JsonObject o = biz(u.get("id"), str(u, "nick"), str(u, "avatar"), str(u, "nick"));
                o.addProperty("avatar", str(u, "avatar"));
                o.addProperty("bizSubHead", str(u, "intro"));
                o.addProperty("fanscount", fans(server, str(u, "id")));
                o.add("level", u.get("level"));
                o.addProperty("mediaLabelName", str(u, "labelnames"));
                out.add(o);
            }
            out.sort(Comparator.comparing((JsonObject o) -> -o.get("fanscount").getAsInt()));
        } else if ("cmty_default_rem".equals(code)) {
            for (JsonObject c : cmtys(server, c -> true)) {
                JsonObject o = biz(c.get("id"), str(c, "name"), str(c, "cover"), str(c, "name"));
                o.add("favoritecount", c.get("usernum"));
                o.add("commentcount", c.get("dynamicnum"));
                out.add(o);
            }
        } else {
            out.addAll(VideoRoutes.slot(server, code));
        }
        return out;
    }

    private static JsonObject biz(JsonElement id, String title, String img, String nick) {
        JsonObject o = new JsonObject();
        o.add("bizInt", id);
        o.addProperty("bizTitle", title);
        o.addProperty("bizImgSrc", img);
        o.addProperty("nick", nick);
        return o;
    }

    private static boolean contains(String key, JsonObject o, String... fields) {
        if (key.isEmpty()) return false;
        for (String f : fields) if (str(o, f).contains(key)) return true;
        return false;
    }

    static Integer viewer(Request req) {
        Object uid = req.session.get("uid");
        return uid instanceof Integer ? (Integer) uid : null;
    }

    static JsonObject user(ApiServer server, String id) {
        try {
            return id == null ? null : LoginRoutes.userById(server, Integer.parseInt(id));
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static JsonObject findOrNull(ApiServer server, String key, String field, String value) {
        for (JsonObject o : list(server, key)) if (value != null && str(o, field).equals(value)) return o;
        return null;
    }

    static JsonObject find(ApiServer server, String key, String field, String value, String notFound) throws Fail {
        JsonObject o = findOrNull(server, key, field, value);
        if (o == null) throw new Fail(2, notFound);
        return o;
    }

    /** Teachers are the users with role "3" (as TeacherRoutes reads them). */
    static boolean isTeacher(JsonObject user) {
        return user.has("roles") && user.get("roles").toString().contains("\"3\"");
    }
}
