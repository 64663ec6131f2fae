// Recommendation slots ("pstbiz") for the local API server (ApiServer), shared by every area:
// /pstbiz/list, /pstbiz/pagelist and the icon/ad list /api/pstbiz/pagelist.php. A slot is a
// pstCode; its items are the state's "pstbiz" {pstCode: [items]} (fields as the app's beans name
// them: bizTitle, bizImgSrc, bizUrl, bizInt, nick, ...); a live item (mediamode 1, bizInt the
// teacher) takes its live state and category from the teacher's room ("rooms": openflag,
// liveareacode, a "mediaTypes" code). An item that carries typeCode, tid or
// childCode is kept only when the request asks for that value (or asks for none). A pstCode that
// is a course topic's pstcode, or one of the course slots below, is computed from "courses"; the
// teacher, video, album and community slots are computed by CmtyRoutes.slot.
package localserver.routes;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import localserver.ApiServer;
import localserver.ApiServer.Request;

public class PstbizRoutes implements ApiServer.RouteSet {

    @Override
    public void register(ApiServer server) {
        server.route("/pstbiz/list", req -> {
            List<JsonObject> items = slot(server, req);
            int size = req.intParam("pageSize", items.size());
            return CourseRoutes.toArray(items.subList(0, Math.min(size, items.size())));
        });
        server.route("/pstbiz/pagelist", req -> CourseRoutes.page(slot(server, req),
                req.intParam("pageNumber", 1), req.intParam("pageSize", 10)));
        server.route("/api/pstbiz/pagelist.php", req -> {
            JsonObject data = new JsonObject();
            data.add("list", CourseRoutes.toArray(slot(server, req)));
            return data;
        });
    }

    /** The slot's items for this request, filtered and sorted. */
    static List<JsonObject> slot(ApiServer server, Request req) {
        String code = req.param("pstCode");
        if (code == null && "4".equals(req.param("pstMode"))) return TeacherRoutes.contribution(server, req);
        if (code != null && code.matches("room_u_(day|week|total)_bank")) return LiveRoutes.roomRank(server, req, code);
        List<JsonObject> items = new ArrayList<>();
        synchronized (server.state) {
            JsonObject all = server.state.has("pstbiz") ? server.state.getAsJsonObject("pstbiz") : new JsonObject();
            if (code != null && all.has(code)) {
                for (JsonElement e : all.getAsJsonArray(code)) items.add(e.getAsJsonObject().deepCopy());
            } else if (code != null) {
                items.addAll(CourseRoutes.courseSlot(server, req, code));
                items.addAll(CmtyRoutes.slot(server, req, code));
            }
            for (JsonObject i : items) if ("1".equals(CourseRoutes.str(i, "mediamode"))) live(server, i);
        }
        items.removeIf(i -> !matches(i, "typeCode", req.param("typeCode"))
                || !matches(i, "tid", req.param("tid")) || !matches(i, "childCode", req.param("childCode")));
        String order = req.param("orderField");
        if (order != null && !order.isEmpty()) {
            items.sort(Comparator.comparing((JsonObject i) -> sortKey(i, order)).reversed());
        }
        return items;
    }

    /** A live item as the teacher's room has it: openflag (1 live, 2 not) and its category (type and parent). */
    static void live(ApiServer server, JsonObject item) {
        JsonObject room = CmtyRoutes.findOrNull(server, "rooms", "uid", CourseRoutes.str(item, "bizInt"));
        item.addProperty("openflag", room != null && "1".equals(CourseRoutes.str(room, "openflag")) ? 1 : 2);
        JsonObject type = room == null ? null : CmtyRoutes.findOrNull(server, "mediaTypes", "code", CourseRoutes.str(room, "liveareacode"));
        if (type == null) return;
        JsonObject parent = CmtyRoutes.findOrNull(server, "mediaTypes", "code", CourseRoutes.str(type, "parentcode"));
        if (parent == null) parent = type;
        item.add("bizTypeCode", type.get("code"));
        item.add("bizTypeName", type.get("name"));
        item.add("bizParentCode", parent.get("code"));
        item.add("bizParentName", parent.get("name"));
    }

    /** Numbers sort by value (as zero-padded text), anything else by its text. */
    private static String sortKey(JsonObject item, String field) {
        if (!item.has(field) || item.get(field).isJsonNull()) return "";
        String v = item.get(field).getAsString();
        try {
            return String.format("%020.4f", Double.parseDouble(v));
        } catch (NumberFormatException e) {
            return v;
        }
    }

    private static boolean matches(JsonObject item, String field, String wanted) {
        return wanted == null || wanted.isEmpty() || !item.has(field) || wanted.equals(item.get(field).getAsString());
    }
}
