// Courses for the local API server (ApiServer): topics, menus, lists, course info and data,
// chapters and play addresses, the course community, comments, replies, likes and ratings,
// subscriptions, and buying a course (with coins from the user's balance and a coupon, or an
// Alipay/WeChat order that stays unpaid; /recharge/check and /recharge serve every biztype).
// State: "topics", "menus", "courses" (each with "chapters" [{code, index, name, classhours
// [{id, title, type, tryflag, freeflag, url, tryurl, ...}]}], "mcodes", "cmtyid"), "courseSlots"
// {pstCode: [course ids]}, "subs" [{uid, cid, createtime}], "comments" [{id, cid, pid, toid, uid,
// comment, createtime, topflag}], "praises" [{uid, level, bizid}], "ratings" [{uid, cid, score}],
// "cmtyApplies" [{uid, cmtyid, status}], "orders"; coupons ("coupons", status 1 unused, 2 used,
// see UserRoutes) and balances coin/freecoin/cny on the user ("users", see LoginRoutes).
package localserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import localserver.ApiServer;
import localserver.ApiServer.Fail;
import localserver.ApiServer.Request;

/**
 * Registers handlers that answer from, and write to, the shared JSON tree server.state, holding
 * its lock around the steps that read and change it so that a purchase, comment or like is applied
 * as a whole. Lookups go through list, which gathers a state array's objects under the lock, and
 * array, which creates a missing array on first use; an unknown course ends the request with Fail
 * code 2. Buying runs price first (not already owned, coupon usable, balance covers the cost), and
 * only then does subscribe deduct the balance, mark the coupon used and append the subscription,
 * all within one lock. Comment and reply lists are built from deep copies with nick, avatar and
 * like counts added, then cut into pages by page.
 */
public class CourseRoutes implements ApiServer.RouteSet {

    @Override
    public void register(ApiServer server) {
        // topics: remflag "1" keeps the recommended ones, topics and their children alike; each
        // carries pcode, the code of the topic whose course tab holds it (a child's parent's, a
        // topic's own)
        server.route("/edu/topic", req -> {
            String rem = req.param("remflag");
            boolean all = rem == null || rem.isEmpty();
            JsonArray out = new JsonArray();
            for (JsonObject t : list(server, "topics")) {
                List<JsonObject> level = new ArrayList<>();
                level.add(t);
                if (!all && t.has("childs")) for (JsonElement c : t.getAsJsonArray("childs")) level.add(c.getAsJsonObject());
                for (JsonObject o : level) {
                    if (!all && !rem.equals(str(o, "remflag"))) continue;
                    o = o.deepCopy();
                    o.addProperty("pcode", str(t, "code"));
                    out.add(o);
                }
            }
            return out;
        });
        server.route("/edu/menu", req -> toArray(list(server, "menus")));
        server.route("/edu/cList", req -> courseList(server, req));
        server.route("/edu/cinfo", req -> {
            JsonObject c = course(server, req.param("cid")).deepCopy();
            c.remove("chapters");
            return c;
        });
        server.route("/edu/cDataInfo", req -> courseData(server, req));
        server.route("/edu/chList", req -> chapters(server, req));
        server.route("/edu/playUrl", req -> playUrl(server, req));
        server.route("/edu/grant", req -> grant(server, req));
        server.route("/cmty/apply", req -> cmtyApply(server, req));
        server.route("/edu/myCSimpleSubList", req -> {
            JsonObject map = new JsonObject();
            for (JsonObject s : subsOf(server, uid(server, req))) map.addProperty(str(s, "cid"), 1);
            return map;
        });
        server.route("/edu/mySub", req -> mySubs(server, req));
        server.route("/edu/beforeSub", req -> {
            JsonObject u = LoginRoutes.currentUser(server, req);
            synchronized (server.state) {
                price(server, u, course(server, req.param("cid")), req.param("ucpid"));
            }
            return "ok";
        });
        server.route("/edu/cpSub", req -> subscribe(server, req));
        server.route("/eduCom/comList", req -> page(comments(server, req, false),
                req.intParam("pageNumber", 1), req.intParam("pageSize", 20)));
        server.route("/eduCom/reviewList", req -> page(comments(server, req, true),
                req.intParam("pageNumber", 1), req.intParam("pageSize", 20)));
        server.route("/eduCom/replyList", req -> page(replies(server, req),
                req.intParam("pageNumber", 1), req.intParam("pageSize", 20)));
        server.route("/eduCom/userPraise", req -> userPraise(server, req));
        server.route("/eduCom/operator", req -> operate(server, req));
        server.route("/recharge/check", req -> {
            checkRecharge(server, req);
            return new JsonObject();
        });
        server.route("/recharge", req -> createOrder(server, req));
    }

    // ------------------------------------------------------------------ courses

    private static Object courseList(ApiServer server, Request req) {
        String tp = req.param("tpcode"), m = req.param("mcode"), child = req.param("childcode");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : list(server, "courses")) {
            if (!empty(tp) && !tp.equals(str(c, "tpcode"))) continue;
            if (!empty(child) && !child.equals(str(c, "childcode"))) continue;
            if (!empty(m) && !contains(c.getAsJsonArray("mcodes"), m)) continue;
            JsonObject item = c.deepCopy();
            item.remove("chapters");
            item.addProperty("mcode", m);
            out.add(item);
        }
        // a ranking menu (pagetype 2) lists the most subscribed first
        for (JsonObject menu : list(server, "menus")) {
            if (m != null && m.equals(str(menu, "code")) && menu.get("pagetype").getAsInt() == 2) {
                out.sort(Comparator.comparingInt((JsonObject c) -> c.get("subscribe").getAsInt()).reversed());
            }
        }
        return page(out, req.intParam("pageNumber", 1), req.intParam("pageSize", 20));
    }

    /** The course slots of PstbizRoutes: a topic's pstcode, "courseSlots", or a course's subscribers. */
    static List<JsonObject> courseSlot(ApiServer server, Request req, String code) {
        List<JsonObject> items = new ArrayList<>();
        if ("n_m_edu_sub_list".equals(code)) {
            for (JsonObject s : list(server, "subs")) {
                if (!str(s, "cid").equals(req.param("tid"))) continue;
                JsonObject u = LoginRoutes.userById(server, s.get("uid").getAsInt());
                if (u == null) continue;
                JsonObject i = new JsonObject();
                i.add("bizInt", u.get("id"));
                i.addProperty("nick", str(u, "nick"));
                i.addProperty("avatar", str(u, "avatar"));
                i.addProperty("bizTime", str(s, "createtime"));
                items.add(i);
            }
            return items;
        }
        JsonObject slots = server.state.has("courseSlots") ? server.state.getAsJsonObject("courseSlots") : new JsonObject();
        for (JsonObject c : list(server, "courses")) {
            if (code.equals(str(c, "topicpstcode")) || (slots.has(code) && contains(slots.getAsJsonArray(code), str(c, "id")))) {
                items.add(bizItem(c));
            }
        }
        return items;
    }

    /** A course as a recommendation item or search hit (bizInt id, rating price, openflag coin mode, ...). */
    static JsonObject bizItem(JsonObject c) {
        JsonObject i = new JsonObject();
        i.add("bizInt", c.get("id"));
        i.addProperty("bizTitle", str(c, "title"));
        i.addProperty("bizSubHead", str(c, "title"));
        i.addProperty("bizImgSrc", str(c, "cover"));
        i.addProperty("bizUrl", "");
        i.addProperty("nick", str(c, "lname"));
        i.addProperty("avatar", str(c, "head"));
        i.add("playcount", c.get("chnum"));
        i.add("favoritecount", c.get("subscribe"));
        i.add("rating", c.get("prize"));
        i.add("openflag", c.get("coinmode"));
        i.addProperty("typeCode", str(c, "tpcode"));
        i.addProperty("bizTypeCode", str(c, "tpcode"));
        i.addProperty("bizTypeName", str(c, "tpname"));
        i.addProperty("childCode", str(c, "childcode"));
        i.add("id", c.get("id"));
        i.add("subscribe", c.get("subscribe"));
        i.add("prize", c.get("prize"));
        return i;
    }

    private static JsonObject course(ApiServer server, String cid) throws Fail {
        for (JsonObject c : list(server, "courses")) {
            if (str(c, "id").equals(cid)) return c;
        }
        throw new Fail(2, "课程不存在");
    }

    private static Object courseData(ApiServer server, Request req) throws Fail {
        JsonObject c = course(server, req.param("cid"));
        Integer uid = uid(server, req);
        JsonObject d = new JsonObject();
        synchronized (server.state) {
            int hours = 0;
            for (JsonElement ch : c.getAsJsonArray("chapters")) hours += ch.getAsJsonObject().getAsJsonArray("classhours").size();
            double sum = 0;
            int n = 0;
            String mine = null;
            for (JsonObject r : list(server, "ratings")) {
                if (!str(r, "cid").equals(str(c, "id"))) continue;
                sum += r.get("score").getAsDouble();
                n++;
                if (uid != null && r.get("uid").getAsInt() == uid) mine = str(r, "score");
            }
            int comments = 0, praised = 0;
            for (JsonObject m : list(server, "comments")) {
                if (!str(m, "cid").equals(str(c, "id"))) continue;
                if (m.get("pid").getAsInt() == 0) comments++;
                praised += praiseCount(server, m);
            }
            d.add("id", c.get("id"));
            d.add("cid", c.get("id"));
            d.addProperty("chnum", hours);
            d.add("subscribe", c.get("subscribe"));
            d.addProperty("commentcount", comments);
            d.addProperty("reviewcount", comments);
            d.addProperty("praised", praised);
            d.addProperty("score", n == 0 ? 0 : sum / n);
            d.addProperty("scorecount", n);
            d.addProperty("myScore", mine);
        }
        return d;
    }

    /** The chapters without the play addresses. */
    private static Object chapters(ApiServer server, Request req) throws Fail {
        JsonObject c = course(server, req.param("cid"));
        JsonObject data = new JsonObject();
        synchronized (server.state) {
            JsonArray chapters = c.getAsJsonArray("chapters").deepCopy();
            for (JsonElement ch : chapters) {
                for (JsonElement h : ch.getAsJsonObject().getAsJsonArray("classhours")) {
                    h.getAsJsonObject().remove("url");
                    h.getAsJsonObject().remove("tryurl");
                    h.getAsJsonObject().add("cid", c.get("id"));
                }
            }
            data.add("chtypeview", c.get("chtypeview"));
            data.add("chlist", chapters);
        }
        return data;
    }

    /** The full video for a bought course or a free class hour, the trial for a trial hour. */
    private static Object playUrl(ApiServer server, Request req) throws Fail {
        Integer uid = uid(server, req);
        synchronized (server.state) {
            for (JsonObject c : list(server, "courses")) {
                for (JsonElement ch : c.getAsJsonArray("chapters")) {
                    for (JsonElement e : ch.getAsJsonObject().getAsJsonArray("classhours")) {
                        JsonObject h = e.getAsJsonObject();
                        if (!str(h, "id").equals(req.param("ciid"))) continue;
                        JsonObject play = new JsonObject();
                        if (owns(server, uid, str(c, "id")) || h.get("freeflag").getAsInt() == 1) {
                            play.addProperty("url", str(h, "url"));
                            play.addProperty("urltype", "vip");
                        } else if (h.get("tryflag").getAsInt() == 1) {
                            play.addProperty("url", str(h, "tryurl"));
                            play.addProperty("urltype", "free");
                        } else {
                            throw new Fail(2, "购买课程后才能观看");
                        }
                        return play;
                    }
                }
            }
        }
        throw new Fail(2, "课时不存在");
    }

    private static Object grant(ApiServer server, Request req) throws Fail {
        JsonObject c = course(server, req.param("cid"));
        Integer uid = uid(server, req);
        JsonObject g = new JsonObject();
        int cmtyid = c.has("cmtyid") ? c.get("cmtyid").getAsInt() : 0;
        g.addProperty("cmtyflag", cmtyid > 0 ? 1 : 0);
        g.addProperty("cmtyid", cmtyid);
        if (uid != null && cmtyid > 0) {
            JsonObject mine = null;
            for (JsonObject a : list(server, "cmtyApplies")) {
                if (a.get("uid").getAsInt() == uid && a.get("cmtyid").getAsInt() == cmtyid) mine = a;
            }
            if (mine == null) {
                mine = new JsonObject();
                mine.addProperty("uid", uid);
                mine.addProperty("cmtyid", cmtyid);
                mine.addProperty("status", 0);
            }
            g.add("cmtygrant", mine);
        } else {
            g.add("cmtygrant", JsonNull.INSTANCE);
        }
        return g;
    }

    /** An application to join a course's community; the teacher reviews it (status 2). */
    private static Object cmtyApply(ApiServer server, Request req) throws Fail {
        JsonObject u = LoginRoutes.currentUser(server, req);
        if (empty(req.param("applyname")) || empty(req.param("applyphone"))) throw new Fail(2, "请填写姓名和电话");
        int cmtyid = req.intParam("cmtyid", 0);
        synchronized (server.state) {
            boolean known = false;
            for (JsonObject c : list(server, "courses")) known |= c.has("cmtyid") && c.get("cmtyid").getAsInt() == cmtyid;
            if (!known) throw new Fail(2, "群组不存在");
            for (JsonObject a : list(server, "cmtyApplies")) {
                if (a.get("uid").getAsInt() == u.get("id").getAsInt() && a.get("cmtyid").getAsInt() == cmtyid) {
                    throw new Fail(2, "已提交过申请");
                }
            }
            JsonObject a = new JsonObject();
            a.add("uid", u.get("id"));
            a.addProperty("cmtyid", cmtyid);
            a.addProperty("status", 2);
            a.addProperty("name", req.param("applyname"));
            a.addProperty("phone", req.param("applyphone"));
            a.addProperty("remark", req.param("applyremark"));
            array(server, "cmtyApplies").add(a);
        }
        return new JsonObject();
    }

    // ------------------------------------------------------------------ subscriptions, buying

    private static Object mySubs(ApiServer server, Request req) throws Fail {
        int uid = LoginRoutes.currentUser(server, req).get("id").getAsInt();
        JsonArray out = new JsonArray();
        for (JsonObject s : subsOf(server, uid)) {
            JsonObject c = course(server, str(s, "cid"));
            JsonObject m = new JsonObject();
            for (String k : new String[]{"id", "lid", "lname", "title", "tpname", "cover", "chnum", "forever", "subscribe"}) {
                if (c.has(k)) m.add(k, c.get(k));
            }
            m.add("subcount", c.get("subscribe"));
            m.addProperty("subhead", str(c, "introtext"));
            out.add(m);
        }
        return out;
    }

    /**
     * What the user pays for the course in the course's coin (after the coupon ucpid, if any),
     * checked against the balance; fails when the course is already bought.
     */
    private static double price(ApiServer server, JsonObject u, JsonObject c, String ucpid) throws Fail {
        if (owns(server, u.get("id").getAsInt(), str(c, "id"))) throw new Fail(2, "该课程已经购买");
        double prize = c.get("prize").getAsDouble();
        JsonObject coupon = empty(ucpid) ? null : usableCoupon(server, u, ucpid, prize);
        double pay = Math.max(0, prize - (coupon == null ? 0 : saving(coupon, prize)));
        String field = balanceField(c);
        double balance = u.has(field) ? u.get(field).getAsDouble() : 0;
        if (balance < pay) throw new Fail(2, "余额不足");
        return pay;
    }

    /** /edu/cpSub: pays from the balance, uses the coupon and subscribes the user. */
    private static Object subscribe(ApiServer server, Request req) throws Fail {
        JsonObject u = LoginRoutes.currentUser(server, req);
        if (!str(u, "id").equals(req.param("uid"))) throw new Fail(2, "用户不一致");
        JsonObject sub = new JsonObject();
        synchronized (server.state) {
            JsonObject c = course(server, req.param("cid"));
            String ucpid = req.param("ucpid");
            double pay = price(server, u, c, ucpid);
            String field = balanceField(c);
            double left = (u.has(field) ? u.get(field).getAsDouble() : 0) - pay;
            if ("freecoin".equals(field)) u.addProperty(field, (long) left);
            else u.addProperty(field, left);
            if (!empty(ucpid)) usableCoupon(server, u, ucpid, c.get("prize").getAsDouble()).addProperty("status", 2);
            JsonObject s = new JsonObject();
            s.add("uid", u.get("id"));
            s.add("cid", c.get("id"));
            s.addProperty("createtime", now());
            array(server, "subs").add(s);
            c.addProperty("subscribe", c.get("subscribe").getAsInt() + 1);
            sub.add("uid", u.get("id"));
            sub.add("cid", c.get("id"));
            sub.addProperty("costprize", pay);
            sub.add("prize", c.get("prize"));
            sub.add("originalprize", c.get("originalprize"));
            sub.add("mode", c.get("coinmode"));
            sub.addProperty("status", 1);
        }
        return sub;
    }

    /** Balance field of a course's coin mode: 1 牛币 coin, 2 牛丸 freecoin, 3 钱包 cny. */
    private static String balanceField(JsonObject c) {
        int mode = c.get("coinmode").getAsInt();
        return mode == 2 ? "freecoin" : mode == 3 ? "cny" : "coin";
    }

    /** Alipay (11) or WeChat (22) order for a course (biztype 7) or other goods. */
    private static JsonObject checkRecharge(ApiServer server, Request req) throws Fail {
        JsonObject u = LoginRoutes.currentUser(server, req);
        String paytype = req.param("paytype");
        if (!"11".equals(paytype) && !"22".equals(paytype)) throw new Fail(2, "不支持的支付方式");
        double amount;
        try {
            amount = Double.parseDouble(req.param("amount"));
        } catch (RuntimeException e) {
            throw new Fail(2, "金额有误");
        }
        if (amount <= 0) throw new Fail(2, "金额有误");
        if ("7".equals(req.param("biztype"))) {
            synchronized (server.state) {
                JsonObject c = course(server, req.param("bizid"));
                if (owns(server, u.get("id").getAsInt(), str(c, "id"))) throw new Fail(2, "该课程已经购买");
            }
        }
        return u;
    }

    private static Object createOrder(ApiServer server, Request req) throws Fail {
        JsonObject u = checkRecharge(server, req);
        JsonObject order = new JsonObject();
        synchronized (server.state) {
            JsonArray orders = array(server, "orders");
            order.addProperty("id", "NB" + (100000 + orders.size() + 1));
            order.add("uid", u.get("id"));
            for (String k : new String[]{"amount", "goods", "paytype", "ucpid", "bizid", "bizvalue", "biztype"}) {
                order.addProperty(k, req.param(k));
            }
            order.addProperty("status", "unpaid");
            orders.add(order);
        }
        JsonObject data = new JsonObject();
        String no = str(order, "id");
        if ("11".equals(req.param("paytype"))) {
            data.addProperty("alipay", "out_trade_no=" + no + "&total_amount=" + req.param("amount") + "&subject=" + req.param("goods"));
        } else {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "YOUR_WECHAT_APP_ID");
            wx.addProperty("partnerid", "local");
            wx.addProperty("prepayid", no);
            wx.addProperty("noncestr", Long.toHexString(System.nanoTime()));
            wx.addProperty("package", "Sign=WXPay");
            wx.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            wx.addProperty("sign", "unsigned");
            data.add("wechat", wx);
        }
        return data;
    }

    private static boolean fits(JsonObject coupon, double value) {
        String t = now();
        return coupon.get("status").getAsInt() == 1 && coupon.get("wherevalue").getAsDouble() <= value
                && str(coupon, "starttime").compareTo(t) <= 0 && str(coupon, "endtime").compareTo(t) >= 0;
    }

    private static JsonObject usableCoupon(ApiServer server, JsonObject u, String id, double value) throws Fail {
        for (JsonObject c : list(server, "coupons")) {
            if (str(c, "id").equals(id) && c.get("uid").getAsInt() == u.get("id").getAsInt() && fits(c, value)) return c;
        }
        throw new Fail(2, "优惠券不可用");
    }

    /** Type 2 takes (1 - discount) of the price off, type 3 the discount itself (as the app shows). */
    private static double saving(JsonObject coupon, double prize) {
        int type = coupon.get("type").getAsInt();
        double d = coupon.get("discount").getAsDouble();
        return type == 2 ? prize * (1 - d) : type == 3 ? d : 0;
    }

    // ------------------------------------------------------------------ comments

    /** Top-level comments of a course: newest first (pinned first), or hot (most liked first). */
    private static List<JsonObject> comments(ApiServer server, Request req, boolean hot) throws Fail {
        JsonObject c = course(server, req.param("cid"));
        List<JsonObject> out = new ArrayList<>();
        synchronized (server.state) {
            for (JsonObject m : list(server, "comments")) {
                if (!str(m, "cid").equals(str(c, "id")) || m.get("pid").getAsInt() != 0) continue;
                JsonObject item = withUser(server, m);
                item.addProperty("praised", praiseCount(server, m));
                int replies = 0;
                for (JsonObject r : list(server, "comments")) replies += r.get("pid").getAsInt() == m.get("id").getAsInt() ? 1 : 0;
                item.addProperty("replycount", replies);
                item.addProperty("tflag", str(m, "uid").equals(str(c, "tid")) ? 1 : 0);
                item.addProperty("uptime", str(m, "createtime"));
                out.add(item);
            }
        }
        Comparator<JsonObject> order = hot
                ? Comparator.comparingInt((JsonObject m) -> m.get("praised").getAsInt())
                : Comparator.comparingInt((JsonObject m) -> m.has("topflag") ? m.get("topflag").getAsInt() : 0)
                        .thenComparingInt(m -> m.get("id").getAsInt());
        out.sort(order.reversed());
        return out;
    }

    private static List<JsonObject> replies(ApiServer server, Request req) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (server.state) {
            for (JsonObject r : list(server, "comments")) {
                if (!str(r, "pid").equals(req.param("pid"))) continue;
                JsonObject item = withUser(server, r);
                item.addProperty("praised", praiseCount(server, r));
                int to = r.has("toid") ? r.get("toid").getAsInt() : 0;
                for (JsonObject t : list(server, "comments")) {
                    if (t.get("id").getAsInt() == to) {
                        item.addProperty("tonick", str(withUser(server, t), "nick"));
                        item.addProperty("tocomment", str(t, "comment"));
                    }
                }
                out.add(item);
            }
        }
        return out;
    }

    private static Object userPraise(ApiServer server, Request req) throws Fail {
        int uid = LoginRoutes.currentUser(server, req).get("id").getAsInt();
        JsonObject comment = new JsonObject(), reply = new JsonObject();
        synchronized (server.state) {
            for (JsonObject p : list(server, "praises")) {
                if (p.get("uid").getAsInt() != uid) continue;
                JsonObject m = comment(server, str(p, "bizid"));
                if (m == null || !str(m, "cid").equals(req.param("cid"))) continue;
                ("2".equals(str(p, "level")) ? reply : comment).addProperty(str(p, "bizid"), 1);
            }
        }
        JsonObject data = new JsonObject();
        data.add("comment", comment);
        data.add("reply", reply);
        return data;
    }

    /**
     * operator 1 like / 2 unlike (level 1 comment, 2 reply; bizid), 3 comment, 4 reply to the
     * comment bizid, 5 reply to the reply toid under the comment bizid, 6 rate (score 0-10),
     * 7 delete one's own comment or reply (level, bizid).
     */
    private static Object operate(ApiServer server, Request req) throws Fail {
        JsonObject u = LoginRoutes.currentUser(server, req);
        int uid = u.get("id").getAsInt();
        String op = req.param("operator");
        synchronized (server.state) {
            JsonObject c = course(server, req.param("cid"));
            switch (op == null ? "" : op) {
                case "1":
                case "2": {
                    JsonObject target = comment(server, req.param("bizid"));
                    if (target == null) throw new Fail(2, "评论不存在");
                    JsonObject mine = praiseOf(server, uid, req.param("bizid"));
                    if ("1".equals(op)) {
                        if (mine != null) throw new Fail(2, "已经赞过了");
                        JsonObject p = new JsonObject();
                        p.addProperty("uid", uid);
                        p.addProperty("level", req.param("level"));
                        p.addProperty("bizid", req.param("bizid"));
                        array(server, "praises").add(p);
                    } else if (mine != null) {
                        array(server, "praises").remove(mine);
                    }
                    break;
                }
                case "3":
                case "4":
                case "5": {
                    String text = req.param("comment");
                    if (text == null || text.trim().isEmpty()) throw new Fail(2, "评论内容不能为空");
                    int pid = 0, toid = 0;
                    if (!"3".equals(op)) {
                        JsonObject parent = comment(server, req.param("bizid"));
                        if (parent == null) throw new Fail(2, "评论不存在");
                        pid = parent.get("id").getAsInt();
                        if ("5".equals(op)) toid = req.intParam("toid", 0);
                    }
                    JsonArray all = array(server, "comments");
                    int id = 1;
                    for (JsonElement e : all) id = Math.max(id, e.getAsJsonObject().get("id").getAsInt() + 1);
                    JsonObject m = new JsonObject();
                    m.addProperty("id", id);
                    m.add("cid", c.get("id"));
                    m.addProperty("pid", pid);
                    m.addProperty("toid", toid);
                    m.addProperty("uid", uid);
                    m.addProperty("comment", text.trim());
                    m.addProperty("createtime", now());
                    all.add(m);
                    break;
                }
                case "6": {
                    double score = parse(req.param("score"));
                    if (score < 0 || score > 10) throw new Fail(2, "评分有误");
                    for (JsonObject r : list(server, "ratings")) {
                        if (r.get("uid").getAsInt() == uid && str(r, "cid").equals(str(c, "id"))) throw new Fail(2, "您已评过分");
                    }
                    JsonObject r = new JsonObject();
                    r.addProperty("uid", uid);
                    r.add("cid", c.get("id"));
                    r.addProperty("score", score);
                    array(server, "ratings").add(r);
                    break;
                }
                case "7": {
                    JsonObject m = comment(server, req.param("bizid"));
                    if (m == null) throw new Fail(2, "评论不存在");
                    if (m.get("uid").getAsInt() != uid) throw new Fail(2, "只能删除自己的评论");
                    JsonArray all = array(server, "comments");
                    for (int i = all.size() - 1; i >= 0; i--) {
                        JsonObject e = all.get(i).getAsJsonObject();
                        if (e == m || e.get("pid").getAsInt() == m.get("id").getAsInt()) all.remove(i);
                    }
                    break;
                }
                default:
                    throw new Fail(2, "未知操作");
            }
        }
        return new JsonObject();
    }

    private static JsonObject comment(ApiServer server, String id) {
        for (JsonObject m : list(server, "comments")) if (str(m, "id").equals(id)) return m;
        return null;
    }

    private static JsonObject praiseOf(ApiServer server, int uid, String bizid) {
        for (JsonObject p : list(server, "praises")) {
            if (p.get("uid").getAsInt() == uid && str(p, "bizid").equals(bizid)) return p;
        }
        return null;
    }

    private static int praiseCount(ApiServer server, JsonObject m) {
        int n = 0;
        for (JsonObject p : list(server, "praises")) n += str(p, "bizid").equals(str(m, "id")) ? 1 : 0;
        return n;
    }

    private static JsonObject withUser(ApiServer server, JsonObject m) {
        JsonObject item = m.deepCopy();
        JsonObject u = LoginRoutes.userById(server, m.get("uid").getAsInt());
        item.addProperty("nick", u == null ? "" : str(u, "nick"));
        item.addProperty("avatar", u == null ? "" : str(u, "avatar"));
        return item;
    }

    // ------------------------------------------------------------------ helpers

    /** The signed-in user's id, or null. */
    private static Integer uid(ApiServer server, Request req) {
        try {
            return LoginRoutes.currentUser(server, req).get("id").getAsInt();
        } catch (Fail f) {
            return null;
        }
    }

    private static List<JsonObject> subsOf(ApiServer server, Integer uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : list(server, "subs")) if (uid != null && s.get("uid").getAsInt() == uid) out.add(s);
        return out;
    }

    private static boolean owns(ApiServer server, Integer uid, String cid) {
        for (JsonObject s : subsOf(server, uid)) if (str(s, "cid").equals(cid)) return true;
        return false;
    }

    /** A page in the app's shape: list, pageNumber, pageSize, totalRow, totalPage, firstPage, lastPage. */
    static JsonObject page(List<JsonObject> all, int number, int size) {
        size = Math.max(1, size);
        number = Math.max(1, number);
        int from = Math.min(all.size(), (number - 1) * size), to = Math.min(all.size(), from + size);
        JsonObject p = new JsonObject();
        p.add("list", toArray(all.subList(from, to)));
        p.addProperty("pageNumber", number);
        p.addProperty("pageSize", size);
        p.addProperty("totalRow", all.size());
        p.addProperty("totalPage", (all.size() + size - 1) / size);
        p.addProperty("firstPage", number == 1);
        p.addProperty("lastPage", to >= all.size());
        return p;
    }

    static List<JsonObject> list(ApiServer server, String key) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (server.state) {
            for (JsonElement e : array(server, key)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    static JsonArray array(ApiServer server, String key) {
        if (!server.state.has(key)) server.state.add(key, new JsonArray());
        return server.state.getAsJsonArray(key);
    }

    static JsonArray toArray(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        for (JsonObject i : items) a.add(i);
        return a;
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    private static boolean contains(JsonArray a, String v) {
        if (a == null) return false;
        for (JsonElement e : a) if (e.getAsString().equals(v)) return true;
        return false;
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static double parse(String s) throws Fail {
        try {
            return Double.parseDouble(s);
        } catch (RuntimeException e) {
            throw new Fail(2, "参数有误: " + s);
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
