// Home tab and its lists for the local API server (ApiServer): the next live notice and booking
// it, video categories, the news (activity) list, dictionary children and the broker list.
// State: "notices" [roomRem_notice fields + "orders": [uid]], "videoTypes", "acts",
// "dict" {code: [{id, code, pcode, name}]}, "brokers" [{name, logo, descr, openurl, type}].
package localserver.routes;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import localserver.ApiServer;
import localserver.ApiServer.Fail;

import static localserver.routes.CourseRoutes.list;
import static localserver.routes.CourseRoutes.now;
import static localserver.routes.CourseRoutes.page;
import static localserver.routes.CourseRoutes.str;

public class HomeRoutes implements ApiServer.RouteSet {

    @Override
    public void register(ApiServer server) {
        // the notice that has not ended yet and starts first; nstatus 1 when the user booked it
        server.route("/roomRem/notice", req -> {
            Integer uid = null;
            try {
                uid = LoginRoutes.currentUser(server, req).get("id").getAsInt();
            } catch (Fail ignored) {
            }
            String t = now();
            JsonObject next = null;
            for (JsonObject n : list(server, "notices")) {
                if (str(n, "endtime").compareTo(t) > 0 && (next == null || str(n, "starttime").compareTo(str(next, "starttime")) < 0)) next = n;
            }
            if (next == null) return JsonNull.INSTANCE;
            JsonObject out;
            synchronized (server.state) {
                out = next.deepCopy();
            }
            JsonArray orders = out.has("orders") ? out.getAsJsonArray("orders") : new JsonArray();
            out.remove("orders");
            out.addProperty("subcount", orders.size());
            boolean booked = false;
            for (JsonElement e : orders) booked |= uid != null && e.getAsInt() == uid;
            out.addProperty("nstatus", booked ? 1 : 0);
            out.addProperty("now", t);
            return out;
        });
        server.route("/roomRem/order", req -> {
            int uid = LoginRoutes.currentUser(server, req).get("id").getAsInt();
            synchronized (server.state) {
                for (JsonObject n : list(server, "notices")) {
                    if (!str(n, "id").equals(req.param("nid"))) continue;
                    if (!n.has("orders")) n.add("orders", new JsonArray());
                    for (JsonElement e : n.getAsJsonArray("orders")) {
                        if (e.getAsInt() == uid) throw new Fail(2, "已预约");
                    }
                    n.getAsJsonArray("orders").add(uid);
                    return "预约成功";
                }
            }
            throw new Fail(2, "预告不存在");
        });
        server.route("/nmvideo/videoType", req -> {
            List<JsonObject> all = list(server, "videoTypes");
            return CourseRoutes.toArray(all.subList(0, Math.min(all.size(), req.intParam("pageSize", all.size()))));
        });
        server.route("/act/actList", req -> page(list(server, "acts"), req.intParam("pageNumber", 1), req.intParam("pageSize", 20)));
        server.route("/dict/child", req -> {
            synchronized (server.state) {
                JsonObject dict = server.state.has("dict") ? server.state.getAsJsonObject("dict") : new JsonObject();
                String code = req.param("code");
                return code != null && dict.has(code) ? dict.get(code).deepCopy() : new JsonArray();
            }
        });
        server.route("/cbo/brokerList", req -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject b : list(server, "brokers")) {
                if (req.param("type") == null || req.param("type").equals(str(b, "type"))) out.add(b);
            }
            return page(out, req.intParam("pageNumber", 1), req.intParam("pageSize", 20));
        });
    }
}
