// Local replacement of the app's API server (HTTP on loopback), for runs and tests only.
// One handler for /a.html routed by the tio_path parameter (query or form), plus the two other
// paths NbybApiService declares. State lives in memory, seeded from a JSON data file
// (stubs/data/*.json) and changed by what the app writes. Answers use the app's envelope
// {ok, code, msg, data}.
// Routes: each class localserver.routes.*Routes that implements RouteSet is found on the class
// path and registers its own; a path with no route is answered from the data file's "paths"
// object (tio_path -> data), else with ok=false.
package localserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer implements AutoCloseable {

    /** One API path: answers the request with the envelope's data, or throws Fail. */
    public interface Route {
        Object handle(Request req) throws Fail;
    }

    /** A group of routes of one area (localserver.routes.<Area>Routes). */
    public interface RouteSet {
        void register(ApiServer server);
    }

    /** A successful answer (ok=true) that carries its own envelope code beside the data. */
    public static class Coded {
        public final int code;
        public final Object data;

        public Coded(int code, Object data) {
            this.code = code;
            this.data = data;
        }
    }

    /** A failed answer: ok=false with this code and message. */
    public static class Fail extends Exception {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** What a route sees of a request. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params;
        public final Map<String, Object> session;
        public final byte[] body;

        Request(String method, String path, Map<String, String> params, Map<String, Object> session, byte[] body) {
            this.method = method;
            this.path = path;
            this.params = params;
            this.session = session;
            this.body = body;
        }

        public String param(String name) {
            return params.get(name);
        }

        public int intParam(String name, int def) {
            try {
                return Integer.parseInt(params.get(name));
            } catch (RuntimeException e) {
                return def;
            }
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** The state: the data file's object, changed by the routes. Lock on it to change it. */
    public final JsonObject state;
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, Map<String, Object>> sessions = new ConcurrentHashMap<>();
    private final List<String> log = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer http;

    public ApiServer(JsonObject seed) throws IOException {
        this.state = seed;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        for (RouteSet set : findRouteSets()) set.register(this);
        http.createContext("/a.html", ex -> serve(ex, null));
        http.createContext("/user_svc/v1/reg_login", ex -> serve(ex, "/user_svc/v1/reg_login"));
        http.createContext("/api/pstbiz/pagelist.php", ex -> serve(ex, "/api/pstbiz/pagelist.php"));
        http.start();
    }

    /** Starts a server seeded from a data file (a path, or a name under stubs/data). */
    public static ApiServer start(String dataFile) throws IOException {
        File f = new File(dataFile);
        if (!f.exists()) f = new File("stubs/data", dataFile.endsWith(".json") ? dataFile : dataFile + ".json");
        String json = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        return new ApiServer(new JsonParser().parse(json).getAsJsonObject());
    }

    /** The base URL to put in ServerUrls. */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    /** Raw bytes under a path prefix of their own (a download); 404 when the route fails. */
    public interface FileRoute {
        byte[] handle(Request req) throws Fail;
    }

    public void file(String pathPrefix, FileRoute route) {
        http.createContext(pathPrefix, ex -> {
            Map<String, String> params = new LinkedHashMap<>();
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            String path = ex.getRequestURI().getPath();
            log.add(path);
            byte[] out;
            try {
                out = route.handle(new Request(ex.getRequestMethod(), path, params, new ConcurrentHashMap<>(), readAll(ex.getRequestBody())));
            } catch (Fail f) {
                out = null;
            }
            ex.getResponseHeaders().add("Content-Type", "application/octet-stream");
            ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
            try (OutputStream os = ex.getResponseBody()) {
                if (out != null) os.write(out);
            }
        });
    }

    /** The state of a session (PHPSESSID), or null. */
    public Map<String, Object> session(String sessionId) {
        return sessionId == null ? null : sessions.get(sessionId);
    }

    /** The tio_paths asked so far, in order. */
    public List<String> log() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    @Override
    public void close() {
        http.stop(0);
    }

    private void serve(HttpExchange ex, String fixedPath) throws IOException {
        byte[] body = readAll(ex.getRequestBody());
        Map<String, String> params = new LinkedHashMap<>();
        parseQuery(ex.getRequestURI().getRawQuery(), params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseQuery(new String(body, StandardCharsets.UTF_8), params);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(body, type, params);
        }
        String path = fixedPath != null ? fixedPath : params.get("tio_path");
        String sid = sessionId(ex);
        if (sid == null) {
            sid = UUID.randomUUID().toString().replace("-", "");
            ex.getResponseHeaders().add("Set-Cookie", "PHPSESSID=" + sid + "; Path=/; Max-Age=86400");
        }
        Map<String, Object> session = sessions.computeIfAbsent(sid, k -> new ConcurrentHashMap<>());
        log.add(path);
        JsonObject envelope = new JsonObject();
        try {
            Object data = answer(new Request(ex.getRequestMethod(), path, params, session, body));
            envelope.addProperty("ok", true);
            int code = data instanceof Coded ? ((Coded) data).code : 0;
            if (data instanceof Coded) data = ((Coded) data).data;
            envelope.addProperty("code", code);
            envelope.addProperty("msg", "");
            envelope.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        } catch (Fail f) {
            envelope.addProperty("ok", false);
            envelope.addProperty("code", f.code);
            envelope.addProperty("msg", f.getMessage());
            envelope.add("data", JsonNull.INSTANCE);
        } catch (RuntimeException e) {
            envelope.addProperty("ok", false);
            envelope.addProperty("code", 500);
            envelope.addProperty("msg", String.valueOf(e));
            envelope.add("data", JsonNull.INSTANCE);
        }
        byte[] out = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private Object answer(Request req) throws Fail {
        if (req.path == null) throw new Fail(400, "no tio_path");
        Route route = routes.get(req.path);
        if (route != null) return route.handle(req);
        synchronized (state) {
            JsonObject paths = state.has("paths") ? state.getAsJsonObject("paths") : null;
            if (paths != null && paths.has(req.path)) return paths.get(req.path).deepCopy();
        }
        throw new Fail(404, "no route " + req.path);
    }

    private static String sessionId(HttpExchange ex) {
        List<String> cookies = ex.getRequestHeaders().get("Cookie");
        if (cookies == null) return null;
        for (String header : cookies) {
            for (String c : header.split(";")) {
                String[] kv = c.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals("PHPSESSID")) return kv[1];
            }
        }
        return null;
    }

    private static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            String[] kv = pair.split("=", 2);
            into.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
        }
    }

    /** The text fields of a multipart body (files are left to the routes, in Request.body). */
    private static void parseMultipart(byte[] body, String type, Map<String, String> into) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0) continue;
            String headers = part.substring(0, head);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!m.find() || headers.contains("filename=")) continue;
            String value = part.substring(head + 4).replaceAll("\r\n$", "");
            into.put(m.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Every localserver.routes class that implements RouteSet, from the class path. */
    private static List<RouteSet> findRouteSets() {
        List<RouteSet> sets = new ArrayList<>();
        try {
            URL dir = ApiServer.class.getClassLoader().getResource("localserver/routes");
            if (dir == null || !"file".equals(dir.getProtocol())) return sets;
            File[] files = Paths.get(dir.toURI()).toFile().listFiles();
            if (files == null) return sets;
            java.util.Arrays.sort(files);
            for (File f : files) {
                String n = f.getName();
                if (!n.endsWith(".class") || n.contains("$")) continue;
                Class<?> c = Class.forName("localserver.routes." + n.substring(0, n.length() - 6));
                if (RouteSet.class.isAssignableFrom(c) && !c.isInterface()) {
                    sets.add((RouteSet) c.getDeclaredConstructor().newInstance());
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot load the routes", e);
        }
        return sets;
    }
}
