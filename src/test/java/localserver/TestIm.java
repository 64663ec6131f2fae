package localserver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.nb350.nbyb.TestApp;
import com.nortanex.nb350.imsdk.packet.Packet;

import app.net.config.TaoIMConfig;
import app.net.listener.ConnectionListenerAdapter;
import im.client.codec.Handshake;
import im.client.codec.ImClient;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The chat IM side of the tests: sessions of the local API server (TestApp.server) and chat
 * clients on the local IM server (TestApp.imServer, which takes users from those sessions). The
 * instance form (a server of its own with users by session id) serves the room tests.
 */
public class TestIm {
    public final Map<String, ImServer.User> users = new HashMap<>();
    public final ImServer server;

    public TestIm() throws Exception {
        this(0);
    }

    public TestIm(int port) throws Exception {
        server = new ImServer(port, new ImServer.Backend() {
            @Override
            public ImServer.User user(String token) {
                return users.get(token);
            }

            @Override
            public ImServer.Gift gift(int giftId) {
                return null;
            }

            @Override
            public boolean spend(int uid, long coins) {
                return false;
            }
        });
        server.trustForThisRun();
    }

    /** Signs a user in on TestApp.server over plain HTTP, as another device would: its session id. */
    public static String session(String phone, String pwd) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(TestApp.server.url() + "/a.html?tio_path=/login&loginname="
                + phone + "&pwd=" + URLEncoder.encode(pwd, "UTF-8")).openConnection();
        c.getInputStream().close();
        String cookie = c.getHeaderField("Set-Cookie");
        return cookie.substring(cookie.indexOf('=') + 1, cookie.indexOf(';'));
    }

    /** Connects a chat client to TestApp.imServer on a session; the packets it reads go to received. */
    public static ImClient connect(ImClient client, String sessionId, List<Packet> received) {
        client.setConfig(new TaoIMConfig.Builder("127.0.0.1", TestApp.imServer.getPort()).build());
        client.setHandshake(new Handshake.HandshakeBuilder(sessionId).setCid("test").setImFlag((byte) 1).build());
        client.setReceiveHandler(new ConnectionListenerAdapter<Packet>() {
            @Override
            public void onSent(Packet packet) { // a packet read from the server
                received.add(packet);
            }
        });
        client.connect();
        return client;
    }

    /** Runs the main looper, its clock in step, until the condition holds (60 s at most). */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.nanoTime() + 60_000_000_000L;
        while (System.nanoTime() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }
}
