// Chat group routes for the local API server (ApiServer): platform and own group lists, group info,
// create and edit, members (list, add, remove, leave), joining (open, by code, by request) and the
// owner's handling of requests, the customer-service contact and the one-to-one history.
// State: "imGroups" [{id, owneruid, name, intro, notice, avatar, jointype (1 open, 2 request,
// 3 code), joinpwd, maxnum, status, createtime}], "imMembers" [{groupid, uid, createtime}],
// "imApplies" [{id (= the applicant's uid), groupid, status (1 agreed, 2 pending, 3 refused),
// applycontent, createtime}], "imMessages" [{id, groupid (0 = one-to-one), uid, touid, time,
// contenttype, text}] (kept by record(), which ImServer's backend calls for each relayed message),
// "imCustService": the uid of the customer-service account; users are LoginRoutes' "users", fans
// CmtyRoutes' "follows" {uid, tuid}, course buyers CourseRoutes' "subs" of "courses" with tid.
package localserver.routes;

import static localserver.routes.CourseRoutes.array;
import static localserver.routes.CourseRoutes.list;
import static localserver.routes.CourseRoutes.now;
import static localserver.routes.CourseRoutes.page;
import static localserver.routes.CourseRoutes.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import localserver.ApiServer;
import localserver.ApiServer.Fail;
import localserver.ApiServer.Request;

public class GroupRoutes implements ApiServer.RouteSet {

    private static final int HISTORY_PAGE = 20;

    @Override
    public void register(ApiServer server) {
        server.route("/im/platformGList", req -> {
            int me = me(server, req);
            String key = req.param("key");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject g : list(server, "imGroups")) {
                if (key != null && !key.isEmpty() && !str(g, "name").contains(key)) continue;
                JsonObject item = brief(server, g);
                JsonObject owner = LoginRoutes.userById(server, num(g, "owneruid"));
                item.addProperty("nick", owner == null ? "" : str(owner, "nick"));
                item.addProperty("joinstatus", member(server, num(g, "id"), me) ? 1 : 2);
                JsonObject apply = apply(server, num(g, "id"), me);
                item.addProperty("applystatus", apply == null ? 0 : num(apply, "status"));
                out.add(item);
            }
            return page(out, req.intParam("pageNumber", 1), req.intParam("pageSize", 20));
        });
        // the groups the signed-in user is in, with each one's last message
        server.route("/im/myGList", req -> {
            int me = me(server, req);
            JsonArray out = new JsonArray();
            for (JsonObject g : list(server, "imGroups")) {
                if (!member(server, num(g, "id"), me)) continue;
                JsonObject item = brief(server, g);
                JsonObject last = null;
                for (JsonObject m : list(server, "imMessages")) if (num(m, "groupid") == num(g, "id")) last = m;
                if (last != null) {
                    JsonObject from = LoginRoutes.userById(server, num(last, "uid"));
                    item.addProperty("text", str(last, "text"));
                    item.addProperty("time", str(last, "time"));
                    item.addProperty("msgnick", from == null ? "" : str(from, "nick"));
                }
                out.add(item);
            }
            return out;
        });
        server.route("/im/gInfo", req -> {
            int me = me(server, req);
            JsonObject g = group(server, req.param("groupid"));
            JsonObject info = g.deepCopy();
            info.remove("joinpwd");
            info.addProperty("joinnum", members(server, num(g, "id")).size());
            info.addProperty("userJoinStatus", member(server, num(g, "id"), me) ? 1 : 2);
            return info;
        });
        server.route("/im/gAdd", req -> {
            int me = me(server, req);
            JsonObject g = new JsonObject();
            synchronized (server.state) {
                int id = 1;
                for (JsonObject o : list(server, "imGroups")) id = Math.max(id, num(o, "id") + 1);
                g.addProperty("id", id);
                g.addProperty("owneruid", me);
                g.addProperty("status", 1);
                g.addProperty("maxnum", 500);
                g.addProperty("createtime", now());
                edit(g, req);
                array(server, "imGroups").add(g);
                array(server, "imMembers").add(membership(id, me));
            }
            JsonObject data = new JsonObject();
            data.addProperty("id", num(g, "id"));
            return data;
        });
        server.route("/im/gEdit", req -> {
            JsonObject g = owned(server, req, req.param("id"));
            synchronized (server.state) {
                JsonObject copy = g.deepCopy();
                edit(copy, req);
                for (String k : copy.keySet()) g.add(k, copy.get(k));
                g.addProperty("updatetime", now());
            }
            return new JsonObject();
        });
        server.route("/im/gUserList", req -> {
            JsonObject g = group(server, req.param("groupid"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject m : members(server, num(g, "id"))) {
                JsonObject u = LoginRoutes.userById(server, num(m, "uid"));
                JsonObject item = new JsonObject();
                item.addProperty("id", num(m, "uid"));
                item.addProperty("uid", num(m, "uid"));
                item.addProperty("nick", u == null ? "" : str(u, "nick"));
                item.addProperty("avatar", u == null ? "" : str(u, "avatar"));
                item.addProperty("level", u == null ? 0 : num(u, "level"));
                // the owner first
                if (num(m, "uid") == num(g, "owneruid")) out.add(0, item);
                else out.add(item);
            }
            return page(out, req.intParam("pageNumber", 1), req.intParam("pageSize", 20));
        });
        // the signed-in user leaves, or the owner removes a member
        server.route("/im/outGroup", req -> {
            int me = me(server, req);
            JsonObject g = group(server, req.param("groupid"));
            int out = parse(req.param("outuid"));
            if (out == num(g, "owneruid")) throw new Fail(2, "群主不能退出本群");
            if (out != me && me != num(g, "owneruid")) throw new Fail(2, "只有群主可以移除成员");
            if (!remove(server, num(g, "id"), out)) throw new Fail(2, "该用户不在群中");
            return new JsonObject();
        });
        // the owner's candidates to invite: viewtype 2 his fans, 1 the buyers of his courses
        server.route("/im/userlist", req -> {
            JsonObject g = owned(server, req, req.param("groupid"));
            String tid = str(g, "owneruid");
            List<Integer> uids = new ArrayList<>();
            if ("2".equals(req.param("viewtype"))) {
                for (JsonObject f : list(server, "follows")) if (str(f, "tuid").equals(tid)) uids.add(num(f, "uid"));
            } else {
                List<String> courses = new ArrayList<>();
                for (JsonObject c : list(server, "courses")) if (str(c, "tid").equals(tid)) courses.add(str(c, "id"));
                for (JsonObject s : list(server, "subs")) {
                    if (courses.contains(str(s, "cid")) && !uids.contains(num(s, "uid"))) uids.add(num(s, "uid"));
                }
            }
            List<JsonObject> out = new ArrayList<>();
            for (int uid : uids) {
                JsonObject u = LoginRoutes.userById(server, uid);
                if (u == null) continue;
                JsonObject item = new JsonObject();
                item.addProperty("uid", uid);
                item.addProperty("nick", str(u, "nick"));
                item.addProperty("avatar", str(u, "avatar"));
                item.addProperty("level", num(u, "level"));
                item.addProperty("joinstatus", member(server, num(g, "id"), uid) ? 1 : 2);
                JsonObject apply = apply(server, num(g, "id"), uid);
                item.addProperty("applystatus", apply == null ? 0 : num(apply, "status"));
                out.add(item);
            }
            return page(out, req.intParam("pageNumber", 1), req.intParam("pageSize", 20));
        });
        // the owner adds users ("12,34")
        server.route("/im/batchJoin", req -> {
            JsonObject g = owned(server, req, req.param("groupid"));
            String uids = req.param("joinuids");
            if (uids == null || uids.isEmpty()) throw new Fail(2, "请选择用户");
            synchronized (server.state) {
                for (String s : uids.split(",")) {
                    int uid = parse(s.trim());
                    if (LoginRoutes.userById(server, uid) == null) throw new Fail(2, "用户不存在");
                    join(server, num(g, "id"), uid);
                }
            }
            return new JsonObject();
        });
        server.route("/im/applyJoin", req -> {
            int me = me(server, req);
            JsonObject g = group(server, req.param("groupid"));
            int gid = num(g, "id");
            synchronized (server.state) {
                if (member(server, gid, me)) throw new Fail(2, "你已在群中");
                int type = num(g, "jointype");
                if (type == 3 && !str(g, "joinpwd").equals(req.param("pwd"))) throw new Fail(2, "口令错误");
                if (type == 2) {
                    String reason = req.param("applycontent");
                    if (reason == null || reason.isEmpty()) throw new Fail(2, "请输入入群理由");
                    JsonObject a = apply(server, gid, me);
                    if (a == null) {
                        a = new JsonObject();
                        a.addProperty("id", me);
                        a.addProperty("groupid", gid);
                        array(server, "imApplies").add(a);
                    }
                    a.addProperty("status", 2);
                    a.addProperty("applycontent", reason);
                    a.addProperty("createtime", now());
                } else {
                    join(server, gid, me);
                }
            }
            return new JsonObject();
        });
        // the owner's list of requests in one state (viewtype), newest first
        server.route("/im/gApplyList", req -> {
            JsonObject g = owned(server, req, req.param("groupid"));
            int state = parse(req.param("viewtype"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject a : list(server, "imApplies")) {
                if (num(a, "groupid") != num(g, "id") || num(a, "status") != state) continue;
                JsonObject item = a.deepCopy();
                JsonObject u = LoginRoutes.userById(server, num(a, "id"));
                item.addProperty("nick", u == null ? "" : str(u, "nick"));
                item.addProperty("avatar", u == null ? "" : str(u, "avatar"));
                item.addProperty("level", u == null ? 0 : num(u, "level"));
                out.add(item);
            }
            Collections.reverse(out);
            return page(out, req.intParam("pageNumber", 1), req.intParam("pageSize", 20));
        });
        // passFlag 1 lets the applicant (uid) in, 2 refuses
        server.route("/im/applyOper", req -> {
            JsonObject g = owned(server, req, req.param("groupid"));
            int uid = parse(req.param("uid"));
            String pass = req.param("passFlag");
            synchronized (server.state) {
                JsonObject a = apply(server, num(g, "id"), uid);
                if (a == null || num(a, "status") != 2) throw new Fail(2, "该申请已处理");
                if ("1".equals(pass)) {
                    a.addProperty("status", 1);
                    join(server, num(g, "id"), uid);
                } else if ("2".equals(pass)) {
                    a.addProperty("status", 3);
                } else {
                    throw new Fail(2, "参数有误");
                }
            }
            return new JsonObject();
        });
        // the customer-service contact and the last message with it
        server.route("/im/custInfo", req -> {
            int me = me(server, req);
            JsonObject data = new JsonObject();
            JsonObject cs = LoginRoutes.userById(server, custService(server));
            if (cs == null) return data;
            JsonObject user = cs.deepCopy();
            user.remove("pwd");
            data.add("user", user);
            List<JsonObject> talk = p2p(server, me, num(cs, "id"));
            if (!talk.isEmpty()) data.add("msg", talk.get(talk.size() - 1));
            return data;
        });
        // one-to-one history with the customer service, HISTORY_PAGE messages before startMid
        server.route("/im/p2pMsg", req -> {
            int me = me(server, req);
            int before = req.intParam("startMid", Integer.MAX_VALUE);
            List<JsonObject> talk = new ArrayList<>();
            for (JsonObject m : p2p(server, me, custService(server))) if (num(m, "id") < before) talk.add(m);
            JsonArray out = new JsonArray();
            for (JsonObject m : talk.subList(Math.max(0, talk.size() - HISTORY_PAGE), talk.size())) {
                JsonObject item = m.deepCopy();
                JsonObject from = LoginRoutes.userById(server, num(m, "uid"));
                JsonObject to = LoginRoutes.userById(server, num(m, "touid"));
                item.addProperty("nick", from == null ? "" : str(from, "nick"));
                item.addProperty("avatar", from == null ? "" : str(from, "avatar"));
                item.addProperty("level", from == null ? 0 : num(from, "level"));
                item.addProperty("tonick", to == null ? "" : str(to, "nick"));
                item.addProperty("toavatar", to == null ? "" : str(to, "avatar"));
                item.addProperty("tolevel", to == null ? 0 : num(to, "level"));
                out.add(item);
            }
            return out;
        });
    }

    /** The owner of a group, 0 when there is none (for the IM server's notices). */
    public static int owner(ApiServer server, int groupId) {
        for (JsonObject g : list(server, "imGroups")) if (num(g, "id") == groupId) return num(g, "owneruid");
        return 0;
    }

    /**
     * The last messages of a group as the IM server's enter-group answer lists them (uid, nick,
     * level, avatar, owneruid, id, time, contenttype, text), oldest first.
     */
    public static List<JsonObject> history(ApiServer server, int groupId, int count) {
        int owner = owner(server, groupId);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : list(server, "imMessages")) {
            if (num(m, "groupid") != groupId) continue;
            JsonObject item = m.deepCopy();
            JsonObject u = LoginRoutes.userById(server, num(m, "uid"));
            item.addProperty("nick", u == null ? "" : str(u, "nick"));
            item.addProperty("avatar", u == null ? "" : str(u, "avatar"));
            item.addProperty("level", u == null ? 0 : num(u, "level"));
            item.addProperty("owneruid", owner);
            out.add(item);
        }
        return out.subList(Math.max(0, out.size() - count), out.size());
    }

    /** Keeps a message the IM server relayed (groupId 0 for one-to-one). */
    public static void record(ApiServer server, int groupId, int from, int to, String text, long time) {
        synchronized (server.state) {
            JsonArray all = array(server, "imMessages");
            int id = 1;
            for (JsonElement e : all) id = Math.max(id, num(e.getAsJsonObject(), "id") + 1);
            JsonObject m = new JsonObject();
            m.addProperty("id", id);
            m.addProperty("groupid", groupId);
            m.addProperty("uid", from);
            m.addProperty("touid", to);
            m.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time)));
            m.addProperty("contenttype", 1);
            m.addProperty("text", text);
            all.add(m);
        }
    }

    // ------------------------------------------------------------------ helpers

    private static int me(ApiServer server, Request req) throws Fail {
        return LoginRoutes.currentUser(server, req).get("id").getAsInt();
    }

    private static JsonObject group(ApiServer server, String id) throws Fail {
        for (JsonObject g : list(server, "imGroups")) if (str(g, "id").equals(id)) return g;
        throw new Fail(2, "群不存在");
    }

    /** A group the signed-in user owns. */
    private static JsonObject owned(ApiServer server, Request req, String id) throws Fail {
        JsonObject g = group(server, id);
        if (num(g, "owneruid") != me(server, req)) throw new Fail(2, "只有群主可以操作");
        return g;
    }

    /** The fields a create or edit request sets (those it sends), checked. */
    private static void edit(JsonObject g, Request req) throws Fail {
        for (String k : new String[]{"name", "intro", "notice", "avatar", "joinpwd"}) {
            if (req.param(k) != null) g.addProperty(k, req.param(k));
        }
        if (req.param("jointype") != null) g.addProperty("jointype", parse(req.param("jointype")));
        if (req.param("maxnum") != null) g.addProperty("maxnum", parse(req.param("maxnum")));
        if (str(g, "name").trim().isEmpty()) throw new Fail(2, "名称不能为空");
        int type = num(g, "jointype");
        if (type < 1 || type > 3) throw new Fail(2, "请设置入群方式");
        if (type == 3 && !str(g, "joinpwd").matches("\\d{4,8}")) throw new Fail(2, "口令长度4～8位");
    }

    private static JsonObject brief(ApiServer server, JsonObject g) {
        JsonObject item = new JsonObject();
        for (String k : new String[]{"id", "name", "avatar", "jointype"}) if (g.has(k)) item.add(k, g.get(k));
        item.addProperty("joinnum", members(server, num(g, "id")).size());
        return item;
    }

    private static List<JsonObject> members(ApiServer server, int groupId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : list(server, "imMembers")) if (num(m, "groupid") == groupId) out.add(m);
        return out;
    }

    private static boolean member(ApiServer server, int groupId, int uid) {
        for (JsonObject m : members(server, groupId)) if (num(m, "uid") == uid) return true;
        return false;
    }

    private static JsonObject membership(int groupId, int uid) {
        JsonObject m = new JsonObject();
        m.addProperty("groupid", groupId);
        m.addProperty("uid", uid);
        m.addProperty("createtime", now());
        return m;
    }

    private static void join(ApiServer server, int groupId, int uid) {
        if (!member(server, groupId, uid)) array(server, "imMembers").add(membership(groupId, uid));
    }

    private static boolean remove(ApiServer server, int groupId, int uid) {
        synchronized (server.state) {
            JsonArray all = array(server, "imMembers");
            for (int i = 0; i < all.size(); i++) {
                JsonObject m = all.get(i).getAsJsonObject();
                if (num(m, "groupid") == groupId && num(m, "uid") == uid) {
                    all.remove(i);
                    return true;
                }
            }
        }
        return false;
    }

    private static JsonObject apply(ApiServer server, int groupId, int uid) {
        for (JsonObject a : list(server, "imApplies")) if (num(a, "groupid") == groupId && num(a, "id") == uid) return a;
        return null;
    }

    private static int custService(ApiServer server) {
        synchronized (server.state) {
            JsonElement cs = server.state.get("imCustService");
            return cs == null ? 0 : cs.getAsInt();
        }
    }

    /** The one-to-one messages between two users, oldest first. */
    private static List<JsonObject> p2p(ApiServer server, int a, int b) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : list(server, "imMessages")) {
            if (num(m, "groupid") != 0) continue;
            int from = num(m, "uid"), to = num(m, "touid");
            if ((from == a && to == b) || (from == b && to == a)) out.add(m);
        }
        return out;
    }

    private static int num(JsonObject o, String k) {
        try {
            return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0;
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static int parse(String s) throws Fail {
        try {
            return Integer.parseInt(s);
        } catch (RuntimeException e) {
            throw new Fail(2, "参数有误");
        }
    }
}
