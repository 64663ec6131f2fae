package com.nb350.nbyb.v150;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.nb350.nbyb.AppStart;
import com.nb350.nbyb.TestApp;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.util.UserCache;

import localserver.ApiServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import org.junit.rules.ExternalResource;

import java.util.function.BooleanSupplier;

/** The app (TestApp) on the local API server with stubs/data/community.json, and small UI steps for the community tests (a @Rule). */
public class CmtyEnv extends ExternalResource implements AutoCloseable {

    public final ApiServer server = TestApp.server;

    /** For a test class's @BeforeClass: the app starts with community.json, no IM server. */
    public static void data() {
        TestApp.data = "community.json";
        TestApp.im = false;
    }

    /** The app from its launcher, then a tap on the bottom tab with this title (首页, 社区, ...). */
    public static MainActivity start(String tab) throws Exception {
        MainActivity a = (MainActivity) AppStart.launch();
        AppStart.settle(TestApp.server);
        // back from the login screen the start opens when signed out
        while (shadowOf(a).getNextStartedActivity() != null) ;
        for (int i = 0; i < a.getBottomNavigation().getBnve().getMenu().size(); i++) {
            if (tab.contentEquals(a.getBottomNavigation().getBnve().getMenu().getItem(i).getTitle())) {
                a.getBottomNavigation().getBnve().findViewById(a.getBottomNavigation().getBnve().getMenu().getItem(i).getItemId()).performClick();
            }
        }
        AppStart.settle(TestApp.server);
        return a;
    }

    /** Signs in through the app's HTTP client (its cookie jar keeps the session) and caches the login. */
    public void signIn(String phone, String pwd) {
        UserCache.saveLoginBean(RetrofitManager.getInstance(RuntimeEnvironment.getApplication()).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .postQuickLogin(ApiParams.login(phone, pwd, null)).toBlocking().first().data);
    }

    /** Runs the main looper until the condition holds (or about 10 s pass). */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            Thread.sleep(20);
        }
        return false;
    }

    /** Lets answers in flight arrive (about 0.3 s of the main looper). */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 15; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /** The activity the given one started last, created and resumed. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getSimpleName() + ", started " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The first shown view under root with exactly this text. */
    public static TextView text(View root, String text) {
        if (!root.isShown()) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = text(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The list row that shows this text. */
    public static View row(View root, String text) {
        View v = text(root, text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Taps the list row that shows this text. */
    public static void tapRow(View root, String text) {
        row(root, text).performClick();
    }

    /** The shown texts (for failure messages). */
    public static String texts(View v) {
        if (!v.isShown()) return "";
        String s = v instanceof TextView ? ((TextView) v).getText() + "|" : "";
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s += texts(((ViewGroup) v).getChildAt(i));
        return s;
    }

    public static boolean shows(Activity a, String text) {
        return text(a.getWindow().getDecorView(), text) != null;
    }

    /** The state's array entries whose field equals value. */
    public int count(String key, String field, String value) {
        int n = 0;
        synchronized (server.state) {
            if (!server.state.has(key)) return 0;
            for (JsonElement e : server.state.getAsJsonArray(key)) {
                JsonObject o = e.getAsJsonObject();
                if (o.has(field) && value.equals(o.get(field).getAsString())) n++;
            }
        }
        return n;
    }

    @Override
    public void close() {
        UserCache.saveLoginBean(null);
    }

    /** As a test's @Rule: signed out after each test. */
    @Override
    protected void after() {
        close();
    }
}
