package localserver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** A local IM server for one test, with users by session id, trusted by this run. */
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
