// Video and video-album routes for the local API server (ApiServer): video info, counts, the
// viewer's likes / favourites / score, play url, comments and replies, album info and follow, and
// the type-by-type recommendation page. State: "videos" [{id, aid, title, cover, descr, vtcode,
// typename, uptime, url, playcount}], "albums" [{id, uid, name, title, cover, descr, listpstcode}],
// "videoTypes" [{code, name, listpstcode}], "videoPraises" / "videoFavorites" [{vid, uid}],
// "videoScores" [{vid, uid, score out of 10}], "videoComments" [{id, vid, uid, comment, touid,
// createtime}], "albumFollows" [{aid, uid}].
package localserver.routes;

import static localserver.routes.CourseRoutes.array;
import static localserver.routes.CourseRoutes.list;
import static localserver.routes.CourseRoutes.now;
import static localserver.routes.CourseRoutes.page;
import static localserver.routes.CourseRoutes.str;
import static localserver.routes.CourseRoutes.toArray;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import localserver.ApiServer;
import localserver.ApiServer.Fail;
import localserver.ApiServer.Request;

public class VideoRoutes implements ApiServer.RouteSet {

    @Override
    public void register(ApiServer server) {
        server.route("/nmvideo/videoInfo", req -> {
            synchronized (server.state) {
                JsonObject v = video(server, req);
                JsonObject o = v.deepCopy();
                o.add("playcount", v.get("playcount"));
                counts(server, v, o);
                JsonObject a = CmtyRoutes.findOrNull(server, "albums", "id", str(v, "aid"));
                if (a != null) {
                    o.addProperty("albumname", str(a, "name"));
                    o.addProperty("atitle", str(a, "title"));
                }
                return o;
            }
        });
        server.route("/nmvideo/videoData", req -> {
            synchronized (server.state) {
                JsonObject v = video(server, req);
                JsonObject o = new JsonObject();
                o.add("vid", v.get("id"));
                o.add("playcount", v.get("playcount"));
                counts(server, v, o);
                return o;
            }
        });
        server.route("/nmvideo/videoUser", req -> {
            JsonObject me = LoginRoutes.currentUser(server, req);
            synchronized (server.state) {
                JsonObject v = video(server, req);
                JsonObject o = new JsonObject();
                o.add("id", v.get("id"));
                o.addProperty("praisedflag", mark(server, "videoPraises", "vid", v, me) != null ? 1 : 2);
                o.addProperty("favoriteflag", mark(server, "videoFavorites", "vid", v, me) != null ? 1 : 2);
                o.addProperty("scoreflag", mark(server, "videoScores", "vid", v, me) != null ? 1 : 2);
                return o;
            }
        });
        // the play url; each fetch is a play
        server.route("/nmvideo/videoUrl", req -> {
            synchronized (server.state) {
                JsonObject v = video(server, req);
                v.addProperty("playcount", (v.has("playcount") ? v.get("playcount").getAsInt() : 0) + 1);
                return str(v, "url");
            }
        });
        server.route("/nmvideo/cmList", req -> {
            List<JsonObject> out = new ArrayList<>();
            synchronized (server.state) {
                JsonObject v = video(server, req);
                for (JsonObject c : list(server, "videoComments")) {
                    if (!str(c, "vid").equals(str(v, "id"))) continue;
                    JsonObject o = c.deepCopy();
                    JsonObject u = CmtyRoutes.user(server, str(c, "uid"));
                    if (u != null) for (String f : new String[]{"nick", "avatar", "level"}) if (u.has(f)) o.add(f, u.get(f));
                    JsonObject to = CmtyRoutes.user(server, str(c, "touid"));
                    if (to != null) o.addProperty("tonick", str(to, "nick"));
                    out.add(o);
                }
            }
            out.sort(Comparator.comparing((JsonObject c) -> -c.get("id").getAsInt()));
            JsonObject r = new JsonObject();
            r.add("list", page(out, req.intParam("pageNumber", 1), req.intParam("pageSize", 10)).get("list"));
            return r;
        });
        server.route("/nmvideo/operator", req -> operate(server, req));
        server.route("/nmvideo/albumInfo", req -> album(server, req.param("aid")).deepCopy());
        server.route("/nmvideo/albumData", req -> {
            synchronized (server.state) {
                JsonObject a = album(server, req.param("aid"));
                JsonObject o = new JsonObject();
                o.add("aid", a.get("id"));
                int plays = 0, n = 0;
                for (JsonObject v : list(server, "videos")) {
                    if (!str(v, "aid").equals(str(a, "id"))) continue;
                    n++;
                    plays += v.has("playcount") ? v.get("playcount").getAsInt() : 0;
                }
                o.addProperty("vcount", n);
                o.addProperty("playcount", plays);
                o.addProperty("subcount", follows(server, a));
                return o;
            }
        });
        server.route("/nmvideo/albumUser", req -> {
            JsonObject me = LoginRoutes.currentUser(server, req);
            synchronized (server.state) {
                JsonObject o = new JsonObject();
                o.addProperty("status", mark(server, "albumFollows", "aid", album(server, req.param("aid")), me) != null ? 1 : 2);
                return o;
            }
        });
        // one page of video types, each with its first listSize videos
        server.route("/nmvideo/vtRemPage", req -> {
            List<JsonObject> types = new ArrayList<>();
            int listSize = req.intParam("listSize", 4);
            synchronized (server.state) {
                for (JsonObject t : list(server, "videoTypes")) {
                    List<JsonObject> vs = new ArrayList<>();
                    for (JsonObject v : list(server, "videos")) {
                        if (str(v, "vtcode").equals(str(t, "code")) && vs.size() < listSize) vs.add(videoItem(server, v));
                    }
                    if (vs.isEmpty()) continue;
                    JsonObject o = new JsonObject();
                    o.addProperty("code", str(t, "code"));
                    o.addProperty("name", str(t, "name"));
                    o.add("list", toArray(vs));
                    types.add(o);
                }
            }
            return page(types, req.intParam("pageNumber", 1), req.intParam("pageSize", 1));
        });
    }

    /** /nmvideo/operator: 1/2 like/unlike, 3/4 favourite/unfavourite, 5 score (0–10), 6 comment (touid: reply), 7/8 follow/unfollow album aid. */
    private static Object operate(ApiServer server, Request req) throws Fail {
        JsonObject me = LoginRoutes.currentUser(server, req);
        String op = String.valueOf(req.param("operator"));
        synchronized (server.state) {
            switch (op) {
                case "1":
                case "2":
                    toggle(server, "videoPraises", "vid", video(server, req), me, "1".equals(op));
                    break;
                case "3":
                case "4":
                    toggle(server, "videoFavorites", "vid", video(server, req), me, "3".equals(op));
                    break;
                case "5": {
                    JsonObject v = video(server, req);
                    double score; // out of 10, as the rating popup sends it ("8.0": four stars)
                    try {
                        score = Double.parseDouble(req.param("score"));
                    } catch (RuntimeException e) {
                        score = 0;
                    }
                    if (!(score > 0 && score <= 10)) throw new Fail(2, "请选择评分");
                    if (mark(server, "videoScores", "vid", v, me) != null) throw new Fail(2, "您已经评过分了");
                    JsonObject s = new JsonObject();
                    s.add("vid", v.get("id"));
                    s.add("uid", me.get("id"));
                    s.addProperty("score", score);
                    array(server, "videoScores").add(s);
                    break;
                }
                case "6": {
                    JsonObject v = video(server, req);
                    String text = req.param("comment");
                    if (text == null || text.trim().isEmpty()) throw new Fail(2, "评论内容不能为空");
                    JsonArray all = array(server, "videoComments");
                    int id = 1;
                    for (JsonObject c : list(server, "videoComments")) id = Math.max(id, c.get("id").getAsInt() + 1);
                    JsonObject c = new JsonObject();
                    c.addProperty("id", id);
                    c.add("vid", v.get("id"));
                    c.add("uid", me.get("id"));
                    c.addProperty("comment", text.trim());
                    if (req.param("touid") != null) c.addProperty("touid", req.param("touid"));
                    c.addProperty("createtime", now());
                    all.add(c);
                    break;
                }
                case "7":
                case "8":
                    toggle(server, "albumFollows", "aid", album(server, req.param("aid")), me, "7".equals(op));
                    break;
                default:
                    throw new Fail(2, "不支持的操作");
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("operator", Integer.parseInt(op));
        return r;
    }

    /** Computed video slots (asked through CmtyRoutes.slot): an album's list, a type's list, hot videos, hot / recommended albums. */
    static List<JsonObject> slot(ApiServer server, String code) {
        List<JsonObject> out = new ArrayList<>();
        if ("n_m_album_hot".equals(code) || "n_m_album_rem".equals(code)) {
            for (JsonObject a : list(server, "albums")) out.add(albumItem(server, a));
            return out;
        }
        JsonObject album = CmtyRoutes.findOrNull(server, "albums", "listpstcode", code);
        JsonObject type = CmtyRoutes.findOrNull(server, "videoTypes", "listpstcode", code);
        if (album == null && type == null && !"n_m_video_hot".equals(code)) return out;
        for (JsonObject v : list(server, "videos")) {
            if (album != null && !str(v, "aid").equals(str(album, "id"))) continue;
            if (type != null && !str(v, "vtcode").equals(str(type, "code"))) continue;
            out.add(videoItem(server, v));
        }
        return out;
    }

    /** A video as the lists show it (bizInt = video id; tid = its album, for filtering). */
    static JsonObject videoItem(ApiServer server, JsonObject v) {
        JsonObject o = new JsonObject();
        o.add("bizInt", v.get("id"));
        o.addProperty("bizTitle", str(v, "title"));
        o.addProperty("bizImgSrc", str(v, "cover"));
        o.addProperty("bizTypeName", str(v, "typename"));
        o.addProperty("bizTypeCode", str(v, "vtcode"));
        o.addProperty("bizTime", str(v, "uptime"));
        o.addProperty("uptime", str(v, "uptime"));
        o.addProperty("tid", str(v, "aid"));
        o.add("playcount", v.get("playcount"));
        o.addProperty("mediamode", 8);
        JsonObject a = CmtyRoutes.findOrNull(server, "albums", "id", str(v, "aid"));
        JsonObject u = a == null ? null : CmtyRoutes.user(server, str(a, "uid"));
        if (u != null) o.addProperty("nick", str(u, "nick"));
        counts(server, v, o);
        return o;
    }

    /** An album as the lists show it (bizInt = album id). */
    static JsonObject albumItem(ApiServer server, JsonObject a) {
        JsonObject o = new JsonObject();
        o.add("bizInt", a.get("id"));
        o.addProperty("bizTitle", str(a, "title"));
        o.addProperty("bizImgSrc", str(a, "cover"));
        o.addProperty("bizStr", str(a, "name"));
        o.addProperty("fanscount", follows(server, a));
        o.addProperty("mediamode", 9);
        JsonObject u = CmtyRoutes.user(server, str(a, "uid"));
        if (u != null) {
            o.addProperty("nick", str(u, "nick"));
            o.addProperty("avatar", str(u, "avatar"));
        }
        return o;
    }

    private static void counts(ApiServer server, JsonObject v, JsonObject into) {
        into.addProperty("praisedcount", count(server, "videoPraises", v));
        into.addProperty("favoritecount", count(server, "videoFavorites", v));
        into.addProperty("commentcount", count(server, "videoComments", v));
        int n = 0;
        double sum = 0;
        for (JsonObject s : list(server, "videoScores")) {
            if (!str(s, "vid").equals(str(v, "id"))) continue;
            n++;
            sum += s.get("score").getAsDouble();
        }
        into.addProperty("scorecount", n);
        into.addProperty("rating", n == 0 ? 0 : Math.round(sum * 10.0 / n) / 10.0);
    }

    private static int count(ApiServer server, String key, JsonObject v) {
        int n = 0;
        for (JsonObject o : list(server, key)) if (str(o, "vid").equals(str(v, "id"))) n++;
        return n;
    }

    private static int follows(ApiServer server, JsonObject a) {
        int n = 0;
        for (JsonObject f : list(server, "albumFollows")) if (str(f, "aid").equals(str(a, "id"))) n++;
        return n;
    }

    private static JsonObject mark(ApiServer server, String key, String field, JsonObject target, JsonObject me) {
        for (JsonObject o : list(server, key)) {
            if (str(o, field).equals(str(target, "id")) && str(o, "uid").equals(str(me, "id"))) return o;
        }
        return null;
    }

    private static void toggle(ApiServer server, String key, String field, JsonObject target, JsonObject me, boolean on) {
        JsonObject m = mark(server, key, field, target, me);
        if (!on && m != null) array(server, key).remove(m);
        if (on && m == null) {
            m = new JsonObject();
            m.add(field, target.get("id"));
            m.add("uid", me.get("id"));
            array(server, key).add(m);
        }
    }

    private static JsonObject video(ApiServer server, Request req) throws Fail {
        return CmtyRoutes.find(server, "videos", "id", req.param("vid"), "视频不存在");
    }

    private static JsonObject album(ApiServer server, String aid) throws Fail {
        return CmtyRoutes.find(server, "albums", "id", aid, "专辑不存在");
    }
}
