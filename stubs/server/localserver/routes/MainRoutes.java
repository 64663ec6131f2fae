// Routes of the program's start and the main screen, for the local API server (ApiServer).
package localserver.routes;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

import localserver.ApiServer;

public class MainRoutes implements ApiServer.RouteSet {

    @Override
    public void register(ApiServer server) {
        // the popup of the day (/act/popupAct): null data shows no popup
        server.route("/act/popupAct", req -> get(server, "popupAct"));
        // the newest version (/user/sysUpdate): the app offers it when its versioncode is higher
        server.route("/user/sysUpdate", req -> get(server, "sysUpdate"));
        // the unread message counts (/msg/readFlag) are UserRoutes', from the user's messages
    }

    static JsonElement get(ApiServer server, String key) {
        synchronized (server.state) {
            JsonElement e = server.state.get(key);
            return e == null ? JsonNull.INSTANCE : e.deepCopy();
        }
    }
}
