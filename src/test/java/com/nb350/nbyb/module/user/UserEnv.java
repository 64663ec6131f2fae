/*
 * Base class for Robolectric screen tests against the local API server. The class setup picks the
 * user data and turns the IM part off. Each test then signs user 1 in with a real login request
 * and stores the answer in the user cache. The helpers open activities, tap views, find views by
 * text, read server records and count requested paths, and subclasses use server only after signIn
 * has set it.
 */
package com.nb350.nbyb.module.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.nb350.nbyb.TestApp;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.util.UserCache;

import localserver.ApiServer;
import localserver.routes.LoginRoutes;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The app (TestApp) on the local API server with the user-centre data (stubs/data/user.json), user 1 signed in. */
public abstract class UserEnv {
    /**
     * Taken from TestApp in each signIn; null before that.
     */
    protected ApiServer server;

    @BeforeClass
    public static void userData() {
        // Set in @BeforeClass, so both are in place before any test in the class builds the app.
        TestApp.data = "user.json";
        TestApp.im = false;
    }

    /** Signs user 1 in through the app's own login request. */
    @Before
    public void signIn() {
        server = TestApp.server;
        // The login goes through the app's own Retrofit stack to server.url() and blocks on the
        // first answer, so the cache holds the session before any screen opens.
        LoginBean bean = RetrofitManager.getInstance(RuntimeEnvironment.getApplication()).newServiceBuilder()
                .baseUrl(server.url()).create(NbybApiService.class)
                .postQuickLogin(ApiParams.login("13800000001", "123456", null)).toBlocking().first().data;
        UserCache.saveLoginBean(bean);
    }

    /** A copy of the user in the server's state. */
    protected JsonObject user(int id) {
        synchronized (server.state) {
            // deepCopy lets a test read the record outside the lock without seeing later server
            // changes.
            return LoginRoutes.userById(server, id).deepCopy();
        }
    }

    protected static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // Extras come as key/value pairs, and an odd trailing key is dropped: ("a", "1", "b") puts
        // only a=1.
        for (int i = 0; i + 1 < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
        // setup() runs create, start and resume, so the returned activity's views are ready.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps a view, then lets the main looper run (ButterKnife takes one tap per looper turn). */
    protected static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view under v showing exactly this text. */
    protected static TextView find(View v, String text) {
        // The search is depth-first in child order, so the match earliest in the tree wins; the
        // result is null if nothing matches.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    protected static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    protected int asked(String path) {
        // Counts the entries in the server's request log that equal path exactly; the count is 0
        // if the path was never asked.
        return (int) server.log().stream().filter(path::equals).count();
    }
}
