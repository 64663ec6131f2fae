// The app update download for the local API server (ApiServer): /download/nbyb_<versioncode>.apk
// answers the package of the version /user/sysUpdate offers (state "sysUpdate".info); any other
// version is not found. The package is a stand-in: its bytes name the version, 64 KiB long.
package localserver.routes;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;

import localserver.ApiServer;
import localserver.ApiServer.Fail;

public class UpdateRoutes implements ApiServer.RouteSet {

    @Override
    public void register(ApiServer server) {
        server.file("/download/", req -> {
            JsonObject info;
            synchronized (server.state) {
                JsonObject update = server.state.getAsJsonObject("sysUpdate");
                info = update == null ? null : update.getAsJsonObject("info");
            }
            String code = info == null ? null : CourseRoutes.str(info, "versioncode");
            if (code == null || !req.path.equals("/download/nbyb_" + code + ".apk")) throw new Fail(404, "no such package");
            byte[] label = ("nbyb " + CourseRoutes.str(info, "versionname") + " (" + code + ")\n").getBytes(StandardCharsets.UTF_8);
            byte[] apk = new byte[64 * 1024];
            for (int i = 0; i < apk.length; i++) apk[i] = label[i % label.length];
            return apk;
        });
    }
}
