package com.nb350.nbyb;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.Looper;
import android.view.WindowManagerGlobal;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitor;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.facebook.soloader.SoLoader;
import com.google.gson.JsonObject;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.app.NbybApplication;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.util.PrefsUtils;

import localserver.ApiServer;
import localserver.ImServer;

import java.io.IOException;
import java.lang.reflect.Field;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's own Application for the tests and the start command (robolectric.properties), under
 * Robolectric, the host: Fresco's SoLoader goes into test mode (Robolectric has no native library
 * folder), and before the app starts, the local API server is started with the data file
 * {@link #data} (stubs/data) and ServerUrls points at it, as a run does; with {@link #im} the local
 * IM server too, its address in the API state "imserver". A test class sets both in @BeforeClass.
 * The user agreement is stored as ProtocolDialog stores it, as after the first start, unless
 * {@link #agreed} is false (the first start: SplashActivity asks).
 */
public class TestApp extends NbybApplication {
    public static String data = "main.json";
    public static boolean im;
    public static boolean agreed = true;
    public static ApiServer server;
    public static ImServer imServer;

    @Override
    public void onCreate() {
        SoLoader.setInTestMode();
        try {
            if (server != null) server.close();
            if (imServer != null) imServer.close();
            imServer = null;
            server = ApiServer.start(data);
            if (im) {
                imServer = new ImServer(0, ImServer.backendOf(server));
                imServer.trustForThisRun();
                JsonObject address = new JsonObject();
                address.addProperty("ip", "127.0.0.1");
                address.addProperty("port", imServer.getPort());
                synchronized (server.state) {
                    server.state.add("imserver", address);
                }
            }
            // the HTTP client is a singleton: a fresh one (cookie store, base URL) for this start
            Field instance = RetrofitManager.class.getDeclaredField("instance");
            instance.setAccessible(true);
            instance.set(null, null);
            // one app, one LocalBroadcastManager (as in a process): none left from the last test
            Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
            broadcasts.setAccessible(true);
            broadcasts.set(null, null);
            // ButterKnife lets one click through per frame; a re-enable left pending by the last
            // test (its looper reset before it ran) would swallow this start's clicks
            Field clicks = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.setBoolean(null, true);
            // one push agent per process: no click handler left from the last test's agreement
            Field push = Class.forName("com.umeng.message.PushAgent").getDeclaredField("instance");
            push.setAccessible(true);
            push.set(null, null);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        PrefsUtils.init(this);
        if (agreed) PrefsUtils.putBooleanPref(PrefsUtils.AGREE_PROTOCOL_KEY, true);
        ServerUrls.setBaseUrl(server.url());
        ServerUrls.setResUrl(server.url());
        super.onCreate();
    }

    /**
     * Robolectric ends each test here, then clears the main looper, and the next test's setup runs
     * it before that test's app exists: so the test's screens end here (paused, stopped, destroyed,
     * their windows removed, as Android ends them), its servers close, and the IM clients and
     * requests it still had under way finish now, what they post landing in this test's looper.
     */
    @Override
    public void onTerminate() {
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        ActivityLifecycleMonitor screens = ActivityLifecycleMonitorRegistry.getInstance();
        for (Activity a : screens.getActivitiesInStage(Stage.RESUMED)) instrumentation.callActivityOnPause(a);
        for (Stage stage : new Stage[]{Stage.STARTED, Stage.RESTARTED, Stage.PAUSED}) {
            for (Activity a : screens.getActivitiesInStage(stage)) instrumentation.callActivityOnStop(a);
        }
        for (Stage stage : new Stage[]{Stage.CREATED, Stage.STOPPED}) {
            for (Activity a : screens.getActivitiesInStage(stage)) instrumentation.callActivityOnDestroy(a);
        }
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) windows.removeView(windows.getRootView(name), true);
        server.close();
        server = null;
        try {
            if (imServer != null) imServer.close();
            // the IM clients stop their threads from the main looper (app.socket.TaskHandler), so it
            // runs meanwhile, and once more after the last thread ended, for what that one posted
            for (long end = System.nanoTime() + 10_000_000_000L; ; Thread.sleep(10)) {
                String running = busy();
                shadowOf(Looper.getMainLooper()).idle();
                if (running == null) break;
                if (System.nanoTime() > end) throw new IllegalStateException("the test's IM clients or requests still run: " + running);
            }
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        imServer = null;
        super.onTerminate();
    }

    /** A thread that still runs an IM client or an HTTP call (whose answer it posts to the main looper), with its stack; null when none. */
    private static String busy() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : t.getValue()) {
                String c = frame.getClassName();
                if (c.startsWith("com.nb350.imclient.") || c.startsWith("app.socket.") || c.startsWith("retrofit2.") || c.startsWith("okhttp3.RealCall")) {
                    return t.getKey().getName() + " " + java.util.Arrays.toString(t.getValue());
                }
            }
        }
        return null;
    }
}
