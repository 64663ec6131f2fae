// User-centre routes for the local API server (ApiServer): the signed-in user and profile edits,
// balances and their detail, coupons, daily sign-in, tasks, prizes and delivery addresses,
// invitations and red packets, watch history, favourites, guesses, feedback, messages and the
// WeChat cash-out. The user is LoginRoutes.currentUser (state "users"; balances coin 牛币,
// freecoin 牛丸, cny 红包 cash live on it). Other state (stubs/data/user.json):
// "signs" [{uid, period yyyyMMdd}], "coinDetails" [{uid, coinmode 1 coin / 2 freecoin / 3 cny,
// coin, freecoin, cny, coinflag 1 in / 2 out, remark, createtime}], "coupons" (as CourseRoutes: status 1 unused, 2 used,
// 3 expired), "tasks" [{id, taskname, prizename, tasktotal, freecoin, counts: a state key whose
// entries of the user count as progress}], "taskClaims" [{uid, taskid}], "prizes" [{id, uid,
// type, status 1/2, ...}], "ads" [{id, uid, name, phone, province, city, detailaddress, other}],
// "invites" [{uid inviter, iuid, createtime}], "redPackets" [{id, uid, type 1 register / 2 invite,
// price, opened}], "history" [{uid, mediamode 1 live / 7 course / 8 video, ...row}],
// "videoFavorites"/"videos" (as VideoRoutes), "guesses" [{uid, ...GuessOwnList row}],
// "guessBets" [{uid, ...GuessJoinList row}], "giftsSent" [{uid, ...UsercostList row}],
// "messages" [{id, uid, type 1 inner / 2 notice / 3 sys, title, msg, readstatus 1 read / 2 unread, createtime}],
// "feedbacks", "sysWechat" {wechatnum, wechatqr}.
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
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import localserver.ApiServer;
import localserver.ApiServer.Fail;
import localserver.ApiServer.Request;

public class UserRoutes implements ApiServer.RouteSet {

    /** Profile fields /userbase/update may set. */
    private static final List<String> PROFILE = Arrays.asList("nick", "sign", "email", "hobby", "realname",
            "idcode", "sex", "birthday", "area", "industry", "position", "income", "avatar", "finishRate");
    /** 牛丸 and experience a daily sign-in gives. */
    static final int SIGN_FREECOIN = 20, SIGN_EXP = 10;

    @Override
    public void register(ApiServer server) {
        server.route("/user/curr", req -> {
            JsonObject u = me(server, req);
            synchronized (server.state) {
                JsonObject c = u.deepCopy();
                c.remove("pwd");
                if (!c.has("remindflag")) c.addProperty("remindflag", "1");
                if (!c.has("roles")) c.add("roles", new JsonArray());
                if (!c.has("invitecode")) c.addProperty("invitecode", "NB" + str(u, "id"));
                return c;
            }
        });
        server.route("/usercoin/info", req -> {
            JsonObject u = me(server, req);
            JsonObject info = new JsonObject();
            synchronized (server.state) {
                for (String k : new String[]{"nick", "avatar", "level", "exp", "coin", "freecoin", "cny", "withdrawcny"}) {
                    if (u.has(k)) info.add(k, u.get(k));
                }
                info.add("uid", u.get("id"));
            }
            JsonObject data = new JsonObject();
            data.add("userinfo", info);
            return data;
        });
        server.route("/user/update", req -> {
            String flag = req.param("remindflag");
            if (!"1".equals(flag) && !"2".equals(flag)) throw new Fail(2, "参数有误");
            set(server, me(server, req), "remindflag", flag);
            return "设置成功";
        });
        server.route("/userbase/update", req -> {
            JsonObject u = me(server, req);
            for (String k : PROFILE) {
                String v = req.param(k);
                if (v == null) continue;
                if ("nick".equals(k) && v.trim().isEmpty()) throw new Fail(2, "昵称不能为空");
                set(server, u, k, v);
                return "修改成功";
            }
            throw new Fail(2, "没有可修改的资料");
        });
        server.route("/logout", req -> {
            me(server, req);
            req.session.remove("uid");
            return "退出成功";
        });
        server.route("/user/changePhoneFirst", req -> {
            JsonObject u = me(server, req);
            if (!str(u, "loginname").equals(req.param("loginname"))) throw new Fail(2, "原手机号有误");
            useCode(server, req.param("loginname"), req.param("smscode"));
            String token = Long.toHexString(System.nanoTime());
            set(server, u, "phoneToken", token);
            JsonObject data = new JsonObject();
            data.addProperty("checkToken", token);
            return data;
        });
        server.route("/user/changePhone", req -> {
            JsonObject u = me(server, req);
            String phone = req.param("loginname");
            if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(2, "手机号有误");
            synchronized (server.state) {
                if (!u.has("phoneToken") || !str(u, "phoneToken").equals(req.param("checkToken"))) {
                    throw new Fail(2, "请先验证原手机号");
                }
                for (JsonObject o : list(server, "users")) {
                    if (phone.equals(str(o, "loginname"))) throw new Fail(2, "该手机号已注册");
                }
                useCode(server, phone, req.param("smscode"));
                u.remove("phoneToken");
                u.addProperty("loginname", phone);
            }
            return "更换成功";
        });

        // ---- balances and their detail
        server.route("/usercoin/getCoinDetail", req -> {
            String uid = uid(server, req), mode = req.param("coinmode"), month = req.param("month");
            return page(mine(server, "coinDetails", uid, d -> str(d, "coinmode").equals(mode)
                            && (month == null || month.isEmpty() || str(d, "createtime").startsWith(month))),
                    req.intParam("pageNumber", 1), req.intParam("pageSize", 20));
        });
        server.route("/usercost/list", req -> {
            String uid = uid(server, req);
            JsonObject data = new JsonObject();
            data.add("usercosts", page(mine(server, "giftsSent", uid, between(req)),
                    req.intParam("pageNumber", 1), req.intParam("pageSize", 20)));
            return data;
        });

        // ---- coupons
        server.route("/coupon/center", req -> {
            String uid = uid(server, req), status = req.param("status");
            JsonArray counts = new JsonArray();
            for (int s = 1; s <= 3; s++) {
                final int st = s;
                JsonObject n = new JsonObject();
                n.addProperty("status", s);
                n.addProperty("num", mine(server, "coupons", uid, c -> c.get("status").getAsInt() == st).size());
                counts.add(n);
            }
            JsonObject data = new JsonObject();
            data.add("rebatenum", counts);
            data.add("paga", page(mine(server, "coupons", uid, c -> str(c, "status").equals(status)),
                    req.intParam("pageNumber", 1), req.intParam("pageSize", 20)));
            return data;
        });
        server.route("/coupon/use", req -> {
            String uid = uid(server, req), mode = req.param("cardMode");
            double value = num(req.param("realValue"));
            boolean usable = !"2".equals(req.param("useFlag"));
            String t = now();
            return page(mine(server, "coupons", uid, c -> c.get("status").getAsInt() == 1 && str(c, "cardmode").equals(mode)
                            && str(c, "endtime").compareTo(t) >= 0
                            && (c.get("wherevalue").getAsDouble() <= value) == usable),
                    req.intParam("pageNumber", 1), req.intParam("pageSize", 20));
        });

        // ---- daily sign-in
        server.route("/user/getSign", req -> {
            JsonObject s = new JsonObject();
            s.addProperty("status", signed(server, uid(server, req), day(0)) ? 1 : 2);
            s.addProperty("addexp", SIGN_EXP);
            s.addProperty("addfreecoin", SIGN_FREECOIN);
            return s;
        });
        server.route("/user/sign", req -> {
            JsonObject u = me(server, req);
            String uid = str(u, "id");
            synchronized (server.state) {
                if (signed(server, uid, day(0))) throw new Fail(2, "今天已经签到过了");
                JsonObject s = new JsonObject();
                s.add("uid", u.get("id"));
                s.addProperty("period", day(0));
                array(server, "signs").add(s);
                add(u, "freecoin", SIGN_FREECOIN);
                add(u, "exp", SIGN_EXP);
                detail(server, u, "2", SIGN_FREECOIN, "签到");
            }
            JsonObject data = new JsonObject();
            data.addProperty("addexp", SIGN_EXP);
            data.addProperty("addfreecoin", SIGN_FREECOIN);
            data.addProperty("status", "1");
            return data;
        });
        // the last `day` days up to today (yyyyMMdd, status 1 signed / 2 not) and the total count
        server.route("/user/signList", req -> {
            String uid = uid(server, req);
            JsonArray days = new JsonArray();
            for (int i = req.intParam("day", 4) - 1; i >= 0; i--) {
                JsonObject d = new JsonObject();
                d.addProperty("period", day(-i));
                d.addProperty("status", signed(server, uid, day(-i)) ? 1 : 2);
                days.add(d);
            }
            JsonObject count = new JsonObject();
            count.addProperty("signcount", mine(server, "signs", uid, s -> true).size());
            JsonObject data = new JsonObject();
            data.add("count", count);
            data.add("list", days);
            return data;
        });

        // ---- tasks
        server.route("/task/list", req -> {
            String uid = uid(server, req);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject t : list(server, "tasks")) out.add(task(server, uid, t));
            return page(out, req.intParam("pageNumber", 1), req.intParam("pageSize", 20));
        });
        server.route("/task/receive", req -> {
            JsonObject u = me(server, req);
            String uid = str(u, "id");
            synchronized (server.state) {
                JsonObject t = find(server, "tasks", "id", req.param("taskId"));
                if (t == null || !(uid + "-" + str(t, "id")).equals(req.param("usertaskid"))) throw new Fail(2, "任务不存在");
                String status = str(task(server, uid, t), "status");
                if ("3".equals(status)) throw new Fail(2, "奖励已领取");
                if (!"1".equals(status)) throw new Fail(2, "任务未完成");
                JsonObject c = new JsonObject();
                c.add("uid", u.get("id"));
                c.add("taskid", t.get("id"));
                array(server, "taskClaims").add(c);
                add(u, "freecoin", t.get("freecoin").getAsDouble());
                detail(server, u, "2", t.get("freecoin").getAsDouble(), str(t, "taskname"));
            }
            return new JsonObject();
        });

        // ---- prizes and delivery addresses
        server.route("/act/userActPrize", req -> page(mine(server, "prizes", uid(server, req), p -> true),
                req.intParam("pageNumber", 1), req.intParam("pageSize", 20)));
        server.route("/act/prizeBizInfo", req -> prize(server, req, req.param("userPid")).deepCopy());
        server.route("/act/receive", req -> {
            JsonObject u = me(server, req);
            synchronized (server.state) {
                JsonObject p = prize(server, req, req.param("userPid"));
                if ("2".equals(str(p, "status"))) throw new Fail(2, "奖品已领取");
                if ("1".equals(str(p, "type"))) {
                    JsonObject ad = find(server, "ads", "id", req.param("adrid"));
                    if (ad == null || !str(ad, "uid").equals(str(u, "id"))) throw new Fail(2, "请填写收货地址");
                    p.addProperty("adrid", str(ad, "id"));
                } else if ("6".equals(str(p, "type"))) {
                    String phone = req.param("l floginName");
                    if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(2, "手机号有误");
                    p.addProperty("loginname", phone);
                }
                p.addProperty("status", "2");
            }
            return new JsonObject();
        });
        server.route("/user/ads", req -> CourseRoutes.toArray(mine(server, "ads", uid(server, req), a -> true)));
        server.route("/user/saveAds", req -> {
            JsonObject u = me(server, req);
            synchronized (server.state) {
                JsonObject a = address(req);
                a.addProperty("id", String.valueOf(500 + array(server, "ads").size() + 1));
                a.add("uid", u.get("id"));
                a.addProperty("createtime", now());
                array(server, "ads").add(a);
            }
            return new JsonObject();
        });
        server.route("/user/updateAds", req -> {
            JsonObject u = me(server, req);
            synchronized (server.state) {
                JsonObject a = find(server, "ads", "id", req.param("id"));
                if (a == null || !str(a, "uid").equals(str(u, "id"))) throw new Fail(2, "地址不存在");
                for (Map.Entry<String, JsonElement> e : address(req).entrySet()) a.add(e.getKey(), e.getValue());
                a.addProperty("updatetime", now());
            }
            return new JsonObject();
        });

        // ---- invitations and red packets
        server.route("/user/inviteList", req -> {
            String uid = uid(server, req);
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject i : mine(server, "invites", uid, x -> true)) {
                JsonObject f = LoginRoutes.userById(server, i.get("iuid").getAsInt());
                if (f == null) continue;
                JsonObject row = new JsonObject();
                for (String k : new String[]{"nick", "loginname", "level", "avatar"}) row.addProperty(k, str(f, k));
                row.addProperty("createtime", str(i, "createtime"));
                out.add(row);
            }
            return page(out, req.intParam("pageNumber", 1), req.intParam("pageSize", 20));
        });
        server.route("/user/inviteResult", req -> {
            String uid = uid(server, req);
            JsonObject r = new JsonObject();
            r.addProperty("uid", uid);
            r.addProperty("invitetotal", String.valueOf(mine(server, "invites", uid, x -> true).size()));
            r.addProperty("ivtrednum", packets(server, uid, "2").size());
            r.addProperty("regrednum", packets(server, uid, "1").size());
            return r;
        });
        server.route("/user/inviteReceive", req -> {
            JsonObject u = me(server, req);
            synchronized (server.state) {
                List<JsonObject> left = packets(server, str(u, "id"), req.param("type"));
                if (left.isEmpty()) throw new Fail(2, "没有可领取的红包");
                JsonObject p = left.get(0);
                p.addProperty("opened", true);
                double price = p.get("price").getAsDouble();
                add(u, "cny", price);
                detail(server, u, "3", price, "红包");
                JsonObject data = new JsonObject();
                data.add("id", p.get("id"));
                data.addProperty("type", str(p, "type"));
                data.addProperty("price", price);
                return data;
            }
        });
        server.route("/user/inviteRanking", req -> {
            String uid = uid(server, req);
            Map<String, Integer> counts = new HashMap<>();
            for (JsonObject i : list(server, "invites")) counts.merge(str(i, "uid"), 1, Integer::sum);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject u : list(server, "users")) {
                Integer n = counts.get(str(u, "id"));
                if (n == null && !str(u, "id").equals(uid)) continue;
                JsonObject row = new JsonObject();
                row.addProperty("uid", str(u, "id"));
                for (String k : new String[]{"nick", "loginname", "level", "avatar"}) row.addProperty(k, str(u, k));
                row.addProperty("invitetotal", n == null ? 0 : n);
                rows.add(row);
            }
            rows.sort((a, b) -> b.get("invitetotal").getAsInt() - a.get("invitetotal").getAsInt());
            JsonObject mine = null;
            for (int i = 0; i < rows.size(); i++) {
                rows.get(i).addProperty("rankindex", i + 1);
                if (str(rows.get(i), "uid").equals(uid)) mine = rows.get(i);
            }
            JsonObject data = new JsonObject();
            data.add("myrank", mine);
            List<JsonObject> ranked = new ArrayList<>();
            for (JsonObject r : rows) if (r.get("invitetotal").getAsInt() > 0) ranked.add(r);
            data.add("page", page(ranked, req.intParam("pageNumber", 1), req.intParam("pageSize", 20)));
            return data;
        });

        // ---- live reminders (the follows CmtyRoutes keeps)
        server.route("/attention/remind", req -> {
            String uid = uid(server, req), flag = req.param("remindFlag");
            if (!"1".equals(flag) && !"2".equals(flag)) throw new Fail(2, "参数有误");
            synchronized (server.state) {
                for (JsonObject f : list(server, "follows")) {
                    if (str(f, "uid").equals(uid) && str(f, "tuid").equals(req.param("id"))) {
                        f.addProperty("remindflag", flag);
                        return "设置成功";
                    }
                }
            }
            throw new Fail(2, "未关注该主播");
        });

        // ---- watch history, favourites, guesses, gifts, feedback, contact
        server.route("/history/historyList", req -> {
            String mode = req.param("mediamode");
            List<JsonObject> rows = new ArrayList<>();
            synchronized (server.state) {
                for (JsonObject h : mine(server, "history", uid(server, req), h -> str(h, "mediamode").equals(mode))) {
                    JsonObject r = h.deepCopy();
                    // a live row shows whether the teacher's room (state "rooms", by uid) is live now: 1 live, 2 off
                    if ("1".equals(mode)) {
                        r.addProperty("openflag", "2");
                        for (JsonObject room : list(server, "rooms")) {
                            if (str(room, "uid").equals(str(h, "tid"))) r.addProperty("openflag", str(room, "openflag"));
                        }
                    }
                    rows.add(r);
                }
            }
            rows.sort((a, b) -> str(b, "createtime").compareTo(str(a, "createtime")));
            return page(rows, req.intParam("pageNumber", 1), req.intParam("pageSize", 20));
        });
        server.route("/history/clearHistory", req -> {
            String uid = uid(server, req), mode = req.param("mediamode");
            int n = 0;
            synchronized (server.state) {
                JsonArray all = array(server, "history");
                for (int i = all.size() - 1; i >= 0; i--) {
                    JsonObject h = all.get(i).getAsJsonObject();
                    if (str(h, "uid").equals(uid) && str(h, "mediamode").equals(mode)) {
                        all.remove(i);
                        n++;
                    }
                }
            }
            JsonObject data = new JsonObject();
            data.addProperty("clearcount", String.valueOf(n));
            return data;
        });
        server.route("/favorite/favoriteList", req -> {
            String uid = uid(server, req);
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject f : mine(server, "videoFavorites", uid, x -> true)) {
                JsonObject v = find(server, "videos", "id", str(f, "vid"));
                if (v == null) continue;
                JsonObject row = v.deepCopy();
                row.addProperty("videoid", str(v, "id"));
                row.addProperty("pictureurl", str(v, "cover"));
                rows.add(row);
            }
            return page(rows, req.intParam("pageNumber", 1), req.intParam("pageSize", 20));
        });
        server.route("/guess/ownList", req -> page(mine(server, "guesses", uid(server, req), between(req)),
                req.intParam("pageNumber", 1), req.intParam("pageSize", 20)));
        server.route("/guess/joinList", req -> page(mine(server, "guessBets", uid(server, req), between(req)),
                req.intParam("pageNumber", 1), req.intParam("pageSize", 20)));
        server.route("/sys/feedback", req -> {
            JsonObject u = me(server, req);
            String content = req.param("content");
            if (content == null || content.trim().isEmpty()) throw new Fail(2, "请填写反馈内容");
            JsonObject f = new JsonObject();
            f.add("uid", u.get("id"));
            for (String k : new String[]{"content", "imgs", "phone", "qq"}) f.addProperty(k, req.param(k));
            f.addProperty("createtime", now());
            synchronized (server.state) {
                array(server, "feedbacks").add(f);
            }
            return new JsonObject();
        });
        server.route("/sys/wechat", req -> {
            synchronized (server.state) {
                JsonElement w = server.state.get("sysWechat");
                if (w == null) throw new Fail(2, "暂无客服微信");
                return w.deepCopy();
            }
        });

        // ---- messages
        server.route("/msg/list", req -> {
            List<JsonObject> rows = messages(server, req);
            rows.sort((a, b) -> str(b, "createtime").compareTo(str(a, "createtime")));
            return page(rows, req.intParam("pageNumber", 1), req.intParam("pageSize", 20));
        });
        server.route("/msg/read", req -> {
            synchronized (server.state) {
                for (JsonObject m : messages(server, req)) {
                    if (str(m, "id").equals(req.param("msgId"))) {
                        m.addProperty("readstatus", 1);
                        return m.deepCopy();
                    }
                }
            }
            throw new Fail(2, "消息不存在");
        });
        server.route("/msg/readAll", req -> {
            synchronized (server.state) {
                for (JsonObject m : messages(server, req)) m.addProperty("readstatus", 1);
            }
            return "操作成功";
        });
        // the unread counts by type: 1 innercount, 2 noticecount, 3 syscount
        server.route("/msg/readFlag", req -> {
            int[] n = new int[4];
            synchronized (server.state) {
                for (JsonObject m : messages(server, req)) {
                    int t = m.get("type").getAsInt();
                    if (m.get("readstatus").getAsInt() == 2 && t >= 1 && t <= 3) n[t]++;
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("innercount", n[1]);
            r.addProperty("noticecount", n[2]);
            r.addProperty("syscount", n[3]);
            return r;
        });

        // ---- WeChat cash-out of the red-packet balance
        server.route("/wechat/bindInfo", req -> {
            JsonObject u = me(server, req);
            synchronized (server.state) {
                JsonObject w = u.has("wechat") ? u.getAsJsonObject("wechat").deepCopy() : new JsonObject();
                return new ApiServer.Coded("1".equals(str(w, "grantstatus")) ? 1 : 3, w);
            }
        });
        server.route("/wechat/grant", req -> {
            JsonObject u = me(server, req);
            String unionid = req.param("unionid");
            if (unionid == null || unionid.isEmpty()) throw new Fail(2, "授权失败");
            synchronized (server.state) {
                if (!u.has("wechat")) u.add("wechat", new JsonObject());
                u.getAsJsonObject("wechat").addProperty("unionid", unionid);
                u.getAsJsonObject("wechat").addProperty("grantstatus", "1");
            }
            return new JsonObject();
        });
        server.route("/wechat/cnyWithdraw", req -> {
            JsonObject u = me(server, req);
            double cny = num(req.param("cny"));
            synchronized (server.state) {
                JsonObject w = u.has("wechat") ? u.getAsJsonObject("wechat") : new JsonObject();
                if (!"1".equals(str(w, "grantstatus"))) throw new Fail(3, "请先授权微信");
                if (!"1".equals(str(w, "substatus"))) throw new Fail(2, "请先关注公众号");
                if (cny < 10) throw new Fail(2, "最低提现金额为10元");
                if (cny > 200) throw new Fail(2, "最高提现金额为200元");
                if (cny > (u.has("cny") ? u.get("cny").getAsDouble() : 0)) throw new Fail(2, "可提余额不足");
                add(u, "cny", -cny);
                add(u, "withdrawcny", cny);
                detail(server, u, "3", -cny, "提现到微信");
            }
            return new JsonObject();
        });
    }

    // ------------------------------------------------------------------ helpers

    private static JsonObject me(ApiServer server, Request req) throws Fail {
        return LoginRoutes.currentUser(server, req);
    }

    private static String uid(ApiServer server, Request req) throws Fail {
        return str(me(server, req), "id");
    }

    /** The entries of a state list that belong to the user and pass the filter. */
    private static List<JsonObject> mine(ApiServer server, String key, String uid, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : list(server, key)) if (str(o, "uid").equals(uid) && keep.test(o)) out.add(o);
        return out;
    }

    /** createtime within the request's begintime .. endtime (yyyy-MM-dd, both inclusive). */
    private static Predicate<JsonObject> between(Request req) {
        String from = req.param("begintime"), to = req.param("endtime");
        return o -> {
            String t = str(o, "createtime");
            return (from == null || t.compareTo(from) >= 0) && (to == null || t.substring(0, Math.min(10, t.length())).compareTo(to) <= 0);
        };
    }

    private static JsonObject find(ApiServer server, String key, String field, String value) {
        for (JsonObject o : list(server, key)) if (str(o, field).equals(value)) return o;
        return null;
    }

    private static void set(ApiServer server, JsonObject o, String k, String v) {
        synchronized (server.state) {
            o.addProperty(k, v);
        }
    }

    private static void add(JsonObject o, String k, double n) {
        o.addProperty(k, (o.has(k) ? o.get(k).getAsDouble() : 0) + n);
    }

    /** A line of the coin detail: coinmode 1 coin, 2 freecoin, 3 cny. */
    private static void detail(ApiServer server, JsonObject u, String mode, double n, String remark) {
        JsonObject d = new JsonObject();
        d.add("uid", u.get("id"));
        d.addProperty("coinmode", mode);
        d.addProperty("1".equals(mode) ? "coin" : "2".equals(mode) ? "freecoin" : "cny", Math.abs(n));
        d.addProperty("coinflag", n < 0 ? "2" : "1");
        d.addProperty("remark", remark);
        d.addProperty("createtime", now());
        d.addProperty("updatetime", now());
        array(server, "coinDetails").add(d);
    }

    private static double num(String s) throws Fail {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            throw new Fail(2, "金额有误");
        }
    }

    /** yyyyMMdd of today plus the given days. */
    private static String day(int plus) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, plus);
        return new SimpleDateFormat("yyyyMMdd").format(c.getTime());
    }

    private static boolean signed(ApiServer server, String uid, String day) {
        return !mine(server, "signs", uid, s -> str(s, "period").equals(day)).isEmpty();
    }

    /** A task row for the user: progress from its "counts" list, status 1 claimable, 2 not done, 3 claimed. */
    private static JsonObject task(ApiServer server, String uid, JsonObject t) {
        JsonObject row = t.deepCopy();
        int total = t.get("tasktotal").getAsInt();
        int done = Math.min(total, mine(server, str(t, "counts"), uid, x -> true).size());
        boolean claimed = !mine(server, "taskClaims", uid, c -> str(c, "taskid").equals(str(t, "id"))).isEmpty();
        row.addProperty("tasknum", String.valueOf(done));
        row.addProperty("usertaskid", uid + "-" + str(t, "id"));
        row.addProperty("status", claimed ? "3" : done >= total ? "1" : "2");
        return row;
    }

    private static JsonObject prize(ApiServer server, Request req, String id) throws Fail {
        JsonObject p = find(server, "prizes", "id", id);
        if (p == null || !str(p, "uid").equals(uid(server, req))) throw new Fail(2, "奖品不存在");
        return p;
    }

    /** The address fields of /user/saveAds and /user/updateAds; name, phone, province, city and detail are required. */
    private static JsonObject address(Request req) throws Fail {
        JsonObject a = new JsonObject();
        for (String k : new String[]{"name", "phone", "province", "city", "detailaddress", "other"}) {
            String v = req.param(k);
            if ((v == null || v.trim().isEmpty()) && !"other".equals(k)) throw new Fail(2, "地址信息不完整");
            a.addProperty(k, v);
        }
        if (!req.param("phone").matches("1\\d{10}")) throw new Fail(2, "手机号有误");
        return a;
    }

    private static List<JsonObject> packets(ApiServer server, String uid, String type) {
        return mine(server, "redPackets", uid, p -> str(p, "type").equals(type)
                && !(p.has("opened") && p.get("opened").getAsBoolean()));
    }

    private static List<JsonObject> messages(ApiServer server, Request req) throws Fail {
        String type = req.param("msgType");
        return mine(server, "messages", uid(server, req), m -> type == null || type.isEmpty() || str(m, "type").equals(type));
    }

    /** Uses the SMS code LoginRoutes sent to the phone (state "smsCodes"). */
    private static void useCode(ApiServer server, String phone, String code) throws Fail {
        synchronized (server.state) {
            JsonObject codes = server.state.has("smsCodes") ? server.state.getAsJsonObject("smsCodes") : new JsonObject();
            if (phone == null || code == null || !codes.has(phone) || !codes.get(phone).getAsString().equals(code)) {
                throw new Fail(2, "验证码错误");
            }
            codes.remove(phone);
        }
    }
}
