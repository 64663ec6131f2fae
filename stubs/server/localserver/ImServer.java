package localserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import localserver.routes.GroupRoutes;
import localserver.routes.LiveRoutes;
import localserver.routes.LoginRoutes;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Local stand-in for the app's IM server (test class path only). It listens with TLS on loopback,
 * with a certificate made at start for this run (keytool, subject alternative names 127.0.0.1 and
 * localhost), and speaks the frame format both IM clients use: [int16 body length][type][gzip
 * flag][UTF-8 JSON body]. It serves the room client (com.nb350.imclient: handshake, enter/leave,
 * room chat, gifts, live open/close/heartbeat, room info, live stream, ban, room manager, guess
 * bet, big-gift notice) and the chat client (app.im.IMClient: handshake, enter group, group and
 * one-to-one messages), and sends a client only types it knows: chat notices go only to chat
 * clients (handshake imflag 1).
 *
 * <p>The app trusts the certificate through the run's JSSE settings: {@link #trustForThisRun()}
 * sets javax.net.ssl.trustStore / trustStorePassword / trustStoreType to a trust store holding it.
 * Accounts, gifts, coins, room managers and bans come from a {@link Backend} (the local API
 * server's state).
 */
public class ImServer implements Closeable {

    /** A signed-in user as the IM notices show it. */
    public static class User {
        public final int id;
        public final String nick;
        public final String avatar;
        public final int level;
        public final boolean teacher;

        public User(int id, String nick, String avatar, int level, boolean teacher) {
            this.id = id;
            this.nick = nick;
            this.avatar = avatar;
            this.level = level;
            this.teacher = teacher;
        }
    }

    /** A gift of the gift list; a free one is paid in 牛丸 (freecoin); type > 0: a big gift of that layer type. */
    public static class Gift {
        public final String name;
        public final String style;
        public final long price;
        public final boolean free;
        public final int type;

        public Gift(String name, String style, long price, boolean free, int type) {
            this.name = name;
            this.style = style;
            this.price = price;
            this.free = free;
            this.type = type;
        }
    }

    /** What the IM server asks the API server's state. */
    public interface Backend {
        /** The user of an HTTP session id, null for a guest. */
        User user(String token);

        /** The user with this id, null when unknown. */
        default User userById(int uid) {
            return null;
        }

        /** The gift with this id, null when there is none. */
        Gift gift(int giftId);

        /** Takes coins from the user's balance; false (and nothing taken) when it is too low. */
        boolean spend(int uid, long coins);

        /** The same for 牛丸 (freecoin). */
        default boolean spendFree(int uid, long freecoins) {
            return false;
        }

        /** Places a guess bet (in 牛丸): the 0x62 result, 1 done, 3 no such open option, 99 refused. */
        default int guessBet(int uid, String tid, String gtid, String opid, long coin) {
            return spendFree(uid, coin) ? 1 : 99;
        }

        /** The teacher's room went live (on) or off. */
        default void live(int uid, boolean on) {
        }

        /** A gift in a teacher's room: the id of the treasure box (call-biz) it joined the giver to, or null. */
        default String gifted(int uid, String tid, int giftId, int count) {
            return null;
        }

        /** Whether the user manages the teacher's room (tid). */
        default boolean manager(String tid, int uid) {
            return false;
        }

        /** Appoints (on) or dismisses a manager of the teacher's room. */
        default void manager(String tid, int uid, boolean on) {
        }

        /** Until when (ms) the user may not talk in the teacher's room, 0 when not banned. */
        default long bannedUntil(String tid, int uid) {
            return 0;
        }

        /** Bans the user from talking in the teacher's room until then (ms), or lifts the ban (0). */
        default void ban(String tid, int uid, long until) {
        }

        /** Called by the server this backs, so that the API side can tell the rooms of its changes. */
        default void attach(ImServer server) {
        }

        /** What the API knows of a room for the room info reply (on, ron, urls, urlInfos), or null. */
        default Map<String, Object> room(String uid) {
            return null;
        }

        /** The owner of a chat group, 0 when unknown. */
        default int groupOwner(int groupId) {
            return 0;
        }

        /** A chat message was relayed (groupId 0 for one-to-one), to keep it in the history. */
        default void chat(int groupId, int from, int to, String text, long time) {
        }

        /** A group's recent messages for the enter-group answer, oldest first; null: the ones relayed here. */
        default List<?> groupHistory(int groupId) {
            return null;
        }
    }

    /**
     * The backend over the local API server's state: sessions and users[] (LoginRoutes; a teacher
     * has "3" in roles, balances are the user's "coin" and "freecoin"), the gift list "gifts"
     * [{id, name, giftimg, unitprice, paytype ("2" = 牛丸), gifttype (1-5 a big gift)}] and the
     * rooms' "roomManagers" and "roomBans" (LiveRoutes).
     */
    public static Backend backendOf(ApiServer api) {
        return new Backend() {
            @Override
            public User user(String token) {
                return userById(LoginRoutes.userOfSession(api, token));
            }

            @Override
            public User userById(int uid) {
                return userById(LoginRoutes.userById(api, uid));
            }

            private User userById(JsonObject u) {
                if (u == null) return null;
                boolean teacher = false;
                JsonElement roles = u.get("roles");
                if (roles != null && roles.isJsonArray()) {
                    for (JsonElement r : roles.getAsJsonArray()) teacher |= "3".equals(r.getAsString());
                }
                return new User(u.get("id").getAsInt(), str(u, "nick"), str(u, "avatar"), num(u, "level"), teacher);
            }

            @Override
            public Gift gift(int giftId) {
                synchronized (api.state) {
                    JsonElement gifts = api.state.get("gifts");
                    for (JsonElement e : gifts instanceof JsonArray ? (JsonArray) gifts : new JsonArray()) {
                        JsonObject g = e.getAsJsonObject();
                        if (num(g, "id") == giftId) {
                            return new Gift(str(g, "name"), str(g, "giftimg"), num(g, "unitprice"), "2".equals(str(g, "paytype")), num(g, "gifttype"));
                        }
                    }
                }
                return null;
            }

            @Override
            public boolean spend(int uid, long coins) {
                return take(uid, "coin", coins);
            }

            @Override
            public int groupOwner(int groupId) {
                return GroupRoutes.owner(api, groupId);
            }

            @Override
            public void chat(int groupId, int from, int to, String text, long time) {
                GroupRoutes.record(api, groupId, from, to, text, time);
            }

            @Override
            public List<?> groupHistory(int groupId) {
                return GroupRoutes.history(api, groupId, HISTORY);
            }

            @Override
            public boolean spendFree(int uid, long freecoins) {
                return take(uid, "freecoin", freecoins);
            }

            @Override
            public int guessBet(int uid, String tid, String gtid, String opid, long coin) {
                return LiveRoutes.guessBet(api, this, uid, tid, gtid, opid, coin);
            }

            @Override
            public void live(int uid, boolean on) {
                LiveRoutes.live(api, uid, on);
            }

            @Override
            public Map<String, Object> room(String uid) {
                return LiveRoutes.room(api, uid);
            }

            @Override
            public String gifted(int uid, String tid, int giftId, int count) {
                return LiveRoutes.gifted(api, uid, tid, giftId, count);
            }

            @Override
            public boolean manager(String tid, int uid) {
                return LiveRoutes.manager(api, tid, uid);
            }

            @Override
            public void manager(String tid, int uid, boolean on) {
                LiveRoutes.manager(api, tid, uid, on);
            }

            @Override
            public long bannedUntil(String tid, int uid) {
                return LiveRoutes.bannedUntil(api, tid, uid);
            }

            @Override
            public void ban(String tid, int uid, long until) {
                LiveRoutes.ban(api, tid, uid, until);
            }

            @Override
            public void attach(ImServer server) {
                LiveRoutes.attach(api, server);
            }

            private boolean take(int uid, String balance, long amount) {
                synchronized (api.state) {
                    JsonObject u = LoginRoutes.userById(api, uid);
                    double left = u == null || !u.has(balance) ? 0 : u.get(balance).getAsDouble();
                    if (u == null || left < amount) return false;
                    u.addProperty(balance, left - amount);
                    return true;
                }
            }
        };
    }

    private static final int HISTORY = 50;

    private final Backend backend;
    private final ServerSocket serverSocket;
    private final File trustStore;
    private final String password;
    private final List<Client> clients = new CopyOnWriteArrayList<>();
    private final Map<String, Room> rooms = new HashMap<>();
    private final Map<Integer, List<Map<String, Object>>> groupHistory = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private final Gson gson = new Gson();

    /** Starts on 127.0.0.1; port 0 takes a free port. */
    public ImServer(int port, Backend backend) throws Exception {
        this.backend = backend;
        File dir = File.createTempFile("imserver", "");
        dir.delete();
        dir.mkdirs();
        dir.deleteOnExit();
        password = Long.toHexString(new SecureRandom().nextLong());
        File keyStore = new File(dir, "server.p12");
        Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-alias", "im", "-keyalg", "EC", "-groupname", "secp256r1", "-validity", "2",
                "-dname", "CN=localhost", "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-storetype", "PKCS12",
                "-keystore", keyStore.getPath(), "-storepass", password, "-keypass", password)
                .redirectErrorStream(true).start();
        keytool.getInputStream().readAllBytes();
        if (keytool.waitFor() != 0) throw new IOException("keytool failed");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            keys.load(in, password.toCharArray());
        }
        KeyStore trust = KeyStore.getInstance("PKCS12");
        trust.load(null, null);
        trust.setCertificateEntry("im", keys.getCertificate("im"));
        trustStore = new File(dir, "trust.p12");
        try (FileOutputStream out = new FileOutputStream(trustStore)) {
            trust.store(out, password.toCharArray());
        }
        keyStore.deleteOnExit();
        trustStore.deleteOnExit();
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password.toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        serverSocket = context.getServerSocketFactory().createServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(this::acceptLoop, "ImServer-accept");
        acceptor.setDaemon(true);
        acceptor.start();
        backend.attach(this);
    }

    /** Tells a teacher's room that guess topics changed (b 3: settled; the viewers then ask their results). */
    public synchronized void guessUpdate(String tid, int gid, List<Integer> gtids, int b) {
        Room room = rooms.get(tid);
        if (room != null) toRoom(room, 0x61, map("g", tid, "gid", gid, "gtids", gtids, "t", System.currentTimeMillis(), "b", b));
    }

    public int getPort() {
        return serverSocket.getLocalPort();
    }

    /** Makes this run's TLS clients trust the certificate (the standard JSSE trust store settings). */
    public void trustForThisRun() {
        System.setProperty("javax.net.ssl.trustStore", trustStore.getPath());
        System.setProperty("javax.net.ssl.trustStorePassword", password);
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }

    @Override
    public void close() throws IOException {
        serverSocket.close();
        for (Client c : clients) c.close();
    }

    // ---- connections ----

    private void acceptLoop() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                socket.setSoTimeout(3 * 60 * 1000);
                Client client = new Client(socket);
                clients.add(client);
                if (serverSocket.isClosed()) client.close(); // closed while this one was accepted
                Thread reader = new Thread(() -> client.readLoop(), "ImServer-client");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException e) {
                // closed
            }
        }
    }

    private class Client {
        final Socket socket;
        final DataOutputStream out;
        String token;
        User user;
        boolean chat;
        Room room;
        final Set<Integer> groups = new HashSet<>();

        Client(Socket socket) throws IOException {
            this.socket = socket;
            this.out = new DataOutputStream(socket.getOutputStream());
        }

        void readLoop() {
            try {
                DataInputStream in = new DataInputStream(socket.getInputStream());
                while (true) {
                    int length = in.readShort();
                    byte type = in.readByte();
                    byte gzip = in.readByte();
                    byte[] body = new byte[Math.max(length, 0)];
                    in.readFully(body);
                    if (gzip == 1) body = new GZIPInputStream(new ByteArrayInputStream(body)).readAllBytes();
                    JsonElement json = body.length == 0 ? null : new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                    synchronized (ImServer.this) {
                        handle(this, type & 0xff, json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject());
                    }
                }
            } catch (Exception e) {
                // closed, timed out or not the protocol: drop the connection
            } finally {
                close();
                synchronized (ImServer.this) {
                    leaveRoom(this);
                }
            }
        }

        void send(int type, Object body) {
            byte[] bytes = body == null ? new byte[0] : gson.toJson(body).getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            DataOutputStream data = new DataOutputStream(frame);
            try {
                data.writeShort(bytes.length);
                data.writeByte(type);
                data.writeByte(0);
                data.write(bytes);
                synchronized (out) {
                    out.write(frame.toByteArray());
                    out.flush();
                }
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            clients.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        int uid() {
            return user == null ? 0 : user.id;
        }
    }

    private static class Room {
        final String id;
        final Set<Client> members = new HashSet<>();
        boolean live;
        long liveSince;
        String streamId;
        int peak;

        Room(String id) {
            this.id = id;
        }

        int teacher() {
            try {
                return Integer.parseInt(id);
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    // ---- packets ----

    private void handle(Client c, int type, JsonObject req) {
        switch (type) {
            case 0x80: // heartbeat: no reply
                break;
            case 0x81: // handshake
                c.token = str(req, "token");
                c.user = backend.user(c.token);
                c.chat = req.has("imflag") && !req.get("imflag").isJsonNull() && req.get("imflag").getAsInt() == 1;
                c.send(0x7f, map());
                break;
            case 0xfc: // identity refresh after a login
                c.token = str(req, "t");
                c.user = backend.user(c.token);
                c.send(0x04, map());
                break;
            case 0x83:
                enterRoom(c, str(req, "g"));
                break;
            case 0x8e: {
                Room room = room(str(req, "uid"));
                Map<String, Object> info = map("on", room.live, "ron", false, "uid", room.id, "urls", new ArrayList<>(),
                        "urlInfos", new ArrayList<>());
                Map<String, Object> known = backend.room(room.id);
                if (known != null) info.putAll(known);
                if (room.live) info.put("on", true);
                if (Boolean.TRUE.equals(info.get("on"))) {
                    info.put("m3u8", m3u8(room));
                    info.put("flv", flv(room));
                }
                c.send(0x72, info);
                break;
            }
            case 0x87:
                roomChat(c, req);
                break;
            case 0x88:
                gift(c, req);
                break;
            case 0x8f:
                liveStream(c);
                break;
            case 0x8a:
                liveOpen(c);
                break;
            case 0x8c:
                liveClose(c);
                break;
            case 0x90:
                c.send(0x70, map("result", c.room != null && c.room.live && c.room.teacher() == c.uid() ? 1 : 2));
                break;
            case 0x91:
                ban(c, req);
                break;
            case 0x93:
                manager(c, req);
                break;
            case 0x9e:
                guessBet(c, req);
                break;
            case 0xd5:
                enterGroup(c, req);
                break;
            case 0xd2:
                groupChat(c, req);
                break;
            case 0xd3:
                p2pChat(c, req);
                break;
            default: // unknown request: ignored
                break;
        }
    }

    private void enterRoom(Client c, String g) {
        if (g == null) return;
        if (c.room == null || !c.room.id.equals(g)) {
            leaveRoom(c);
            c.room = room(g);
            c.room.members.add(c);
            c.room.peak = Math.max(c.room.peak, c.room.members.size());
            c.send(0x7d, map("g", g, "result", "1"));
            toRoom(c.room, 0x7c, map("t", now(), "g", g, "online", c.room.members.size(), "u", roomUser(c.room, c.user)));
        } else {
            c.send(0x7d, map("g", g, "result", "1"));
        }
    }

    private void leaveRoom(Client c) {
        Room room = c.room;
        if (room == null) return;
        c.room = null;
        if (room.members.remove(c)) {
            toRoom(room, 0x7b, map("t", now(), "g", room.id, "online", room.members.size(), "u", roomUser(room, c.user)));
        }
    }

    private void roomChat(Client c, JsonObject req) {
        Room room = c.room;
        if (c.user == null) {
            warn(c, 1, "请登录");
        } else if (room == null || !room.id.equals(str(req, "g"))) {
            warn(c, 99, "请先进入直播间");
        } else if (backend.bannedUntil(room.id, c.user.id) > System.currentTimeMillis()) {
            warn(c, 99, "您已被禁言");
        } else {
            Map<String, Object> msg = map("i", ids.incrementAndGet(), "t", now(), "g", room.id, "c", str(req, "c"),
                    "hs", byTeacher(room, c), "d", 0, "f", roomUser(room, c.user), "at", new ArrayList<>());
            toRoom(room, 0x79, Collections.singletonList(msg));
        }
    }

    private void gift(Client c, JsonObject req) {
        Room room = c.room;
        int giftId = num(req, "f");
        int count = num(req, "n");
        Gift gift = backend.gift(giftId);
        if (c.user == null) {
            c.send(0x78, map("result", 4, "msg", "请先登录"));
        } else if (room == null || gift == null || count <= 0) {
            c.send(0x78, map("result", 3, "msg", "无效的礼物"));
        } else if (!(gift.free ? backend.spendFree(c.user.id, gift.price * count) : backend.spend(c.user.id, gift.price * count))) {
            c.send(0x78, map("result", 2, "msg", "余额不足"));
        } else {
            c.send(0x78, map("result", 1, "msg", "赠送成功"));
            Map<String, Object> from = roomUser(room, c.user);
            from.remove("r");
            toRoom(room, 0x77, map("t", now(), "n", count, "hs", byTeacher(room, c), "u", from,
                    "tu", map("i", str(req, "t")), "f", map("i", giftId, "n", gift.name, "s", gift.style)));
            if (gift.type > 0) { // a big gift: every room hears who gave it in which room
                User teacher = findUser(room.teacher());
                Map<String, Object> big = map("f", c.user.id, "n", count, "t", String.valueOf(gift.type), "fn", c.user.nick,
                        "tn", teacher != null ? teacher.nick : room.id);
                for (Room r : rooms.values()) toRoom(r, 0x5e, big);
            }
            String box = backend.gifted(c.user.id, room.id, giftId, count);
            if (box != null) c.send(0x67, map("pid", box, "t", now(), "uid", String.valueOf(c.user.id)));
        }
    }

    private void liveStream(Client c) {
        if (c.user == null) {
            warn(c, 1, "请登录");
        } else if (!c.user.teacher) {
            warn(c, 99, "不是讲师");
        } else {
            Room room = room(String.valueOf(c.user.id));
            room.streamId = c.user.id + "_" + System.currentTimeMillis();
            c.send(0x71, map("appurl", "rtmp://127.0.0.1/live/", "streamid", room.streamId,
                    "expire", System.currentTimeMillis() + 3600_000L, "m3u8", m3u8(room), "flv", flv(room)));
        }
    }

    private void liveOpen(Client c) {
        Room room = c.room;
        int result;
        if (c.user == null) result = 4;
        else if (!c.user.teacher) result = 5;
        else if (room == null || room.teacher() != c.user.id) result = 6;
        else if (room.live) result = 3;
        else if (room.streamId == null) result = 2;
        else result = 1;
        c.send(0x76, map("result", result));
        if (result == 1) {
            room.live = true;
            room.liveSince = System.currentTimeMillis();
            backend.live(c.user.id, true);
            room.peak = room.members.size();
            toRoom(room, 0x75, map("uid", c.user.id, "nick", c.user.nick, "t", room.liveSince, "flv", flv(room),
                    "m3u8", m3u8(room), "imserver", "127.0.0.1:" + getPort()));
        }
    }

    private void liveClose(Client c) {
        Room room = c.room;
        if (c.user == null || room == null || !room.live || room.teacher() != c.user.id) {
            c.send(0x74, map("result", 2));
            return;
        }
        room.live = false;
        room.streamId = null;
        backend.live(c.user.id, false);
        long secs = (System.currentTimeMillis() - room.liveSince) / 1000;
        c.send(0x74, map("result", 1, "d", secs, "fc", "0", "na", "0", "mo", String.valueOf(room.peak), "tc", "0", "s", "0"));
        toRoom(room, 0x73, map("uid", c.user.id, "nick", c.user.nick, "t", System.currentTimeMillis()));
    }

    private void ban(Client c, JsonObject req) {
        Room room = rooms.get(str(req, "g"));
        int target = num(req, "u");
        String op = str(req, "o");
        String result;
        if (c.user == null) result = "4";
        else if (room == null || target == 0 || !("1".equals(op) || "2".equals(op))) result = "3";
        else if (room.teacher() != c.user.id && !backend.manager(room.id, c.user.id)) result = "2";
        else result = "1";
        c.send(0x6f, map("result", result));
        if (!"1".equals(result)) return;
        long secs = num(req, "d");
        backend.ban(room.id, target, "1".equals(op) ? System.currentTimeMillis() + (secs > 0 ? secs : 600) * 1000 : 0);
        toRoom(room, 0x6e, map("g", room.id, "o", op, "u", roomUser(room, findUser(target)), "d", str(req, "d"), "t", now()));
    }

    private void manager(Client c, JsonObject req) {
        Room room = rooms.get(str(req, "g"));
        int target = num(req, "u");
        String op = str(req, "o");
        String result;
        if (c.user == null) result = "4";
        else if (room == null || target == 0 || !("1".equals(op) || "2".equals(op))) result = "3";
        else if (room.teacher() != c.user.id) result = "2";
        else result = "1";
        c.send(0x6d, map("result", result));
        if (!"1".equals(result)) return;
        backend.manager(room.id, target, "1".equals(op));
        toRoom(room, 0x6c, map("g", room.id, "o", op, "u", roomUser(room, findUser(target)), "t", now()));
    }

    private void guessBet(Client c, JsonObject req) {
        long coin = num(req, "coin");
        int result;
        if (c.user == null) result = 4;
        else if (coin <= 0 || str(req, "gtid") == null || str(req, "opid") == null) result = 3;
        else result = backend.guessBet(c.user.id, str(req, "tid"), str(req, "gtid"), str(req, "opid"), coin);
        String msg = result == 1 ? "下注成功" : result == 4 ? "未登录" : result == 3 ? "无效参数" : "余额不足";
        c.send(0x62, map("result", result, "msg", msg));
    }

    private void enterGroup(Client c, JsonObject req) {
        int groupId = num(req, "groupid");
        if (c.user == null) {
            warn(c, 1, "请登录");
            return;
        }
        c.groups.add(groupId);
        List<?> history = backend.groupHistory(groupId);
        if (history == null) history = new ArrayList<>(groupHistory.getOrDefault(groupId, new ArrayList<>()));
        c.send(0x2b, map("msgs", history));
    }

    private void groupChat(Client c, JsonObject req) {
        int groupId = num(req, "g");
        if (c.user == null) {
            warn(c, 1, "请登录");
        } else if (!c.groups.contains(groupId)) {
            warn(c, 99, "请先进入群");
        } else {
            long time = System.currentTimeMillis();
            long id = ids.incrementAndGet();
            int owner = backend.groupOwner(groupId);
            String text = str(req, "c");
            backend.chat(groupId, c.user.id, 0, text, time);
            List<Map<String, Object>> history = groupHistory.computeIfAbsent(groupId, k -> new ArrayList<>());
            history.add(map("uid", c.user.id, "nick", c.user.nick, "level", c.user.level, "id", id,
                    "time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time)), "contenttype", 1,
                    "owneruid", owner, "avatar", c.user.avatar, "text", text));
            if (history.size() > HISTORY) history.remove(0);
            Map<String, Object> msg = map("i", id, "g", groupId, "c", text, "t", time, "type", num(req, "type"),
                    "owneruid", owner, "d", 0, "f", chatUser(c.user));
            for (Client other : clients) {
                if (other.chat && other.groups.contains(groupId)) other.send(0x2e, Collections.singletonList(msg));
            }
        }
    }

    private void p2pChat(Client c, JsonObject req) {
        int to = num(req, "to");
        if (c.user == null) {
            warn(c, 1, "请登录");
        } else if (to == 0) {
            warn(c, 99, "无效参数");
        } else {
            long time = System.currentTimeMillis();
            String text = str(req, "c");
            backend.chat(0, c.user.id, to, text, time);
            User target = findUser(to);
            Map<String, Object> msg = map("i", ids.incrementAndGet(), "c", text, "t", time, "type", num(req, "type"),
                    "f", chatUser(c.user), "to", target != null ? chatUser(target) : map("i", to));
            for (Client other : clients) {
                if (other.chat && (other.uid() == to || other.uid() == c.user.id)) other.send(0x2d, msg);
            }
        }
    }

    // ---- helpers ----

    private Room room(String id) {
        return rooms.computeIfAbsent(id, Room::new);
    }

    private void toRoom(Room room, int type, Object body) {
        for (Client member : new ArrayList<>(room.members)) member.send(type, body);
    }

    private void warn(Client c, int code, String msg) {
        c.send(0x01, map("code", code, "level", 1, "msg", msg));
    }

    private User findUser(int uid) {
        for (Client c : clients) {
            if (c.user != null && c.user.id == uid) return c.user;
        }
        return backend.userById(uid);
    }

    /** The user as room notices show it; m is "3" for the room's teacher and "1" for a manager. */
    private Map<String, Object> roomUser(Room room, User user) {
        if (user == null) return map("r", new ArrayList<>());
        String medal = user.id == room.teacher() ? "3" : backend.manager(room.id, user.id) ? "1" : null;
        return map("i", user.id, "n", user.nick, "a", user.avatar, "l", user.level, "r", new ArrayList<>(), "m", medal);
    }

    private Map<String, Object> chatUser(User user) {
        return map("i", user.id, "n", user.nick, "l", user.level, "a", user.avatar, "r", new ArrayList<>());
    }

    /** "1" when the room's teacher sent it, "0" otherwise. */
    private static String byTeacher(Room room, Client c) {
        return c.uid() == room.teacher() ? "1" : "0";
    }

    private String m3u8(Room room) {
        return "http://127.0.0.1/live/" + room.id + ".m3u8";
    }

    private String[][] flv(Room room) {
        return new String[][]{{"http://127.0.0.1/live/" + room.id + ".flv", "flv", "标清", "ld"}};
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis());
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        try {
            return Integer.parseInt(str(o, key));
        } catch (Exception e) {
            return 0;
        }
    }

    private static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }
}
