package com.nb350.nbyb.module.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.soloader.SoLoader;
import com.google.gson.JsonObject;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.PrefsUtils;
import com.nb350.nbyb.util.UserCache;

import localserver.ApiServer;
import localserver.routes.LoginRoutes;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The local API server with the user-centre data (stubs/data/user.json), user 1 signed in. */
public abstract class UserEnv {
    protected ApiServer server;

    @Before
    public void startServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a fresh HTTP client (and cookie store) for this test's Application and server
        java.lang.reflect.Field f = RetrofitManager.class.getDeclaredField("instance");
        f.setAccessible(true);
        f.set(null, null);
        PrefsUtils.init(app);
        DensityUtil.init(app);
        SoLoader.setInTestMode();
        Fresco.initialize(app);
        server = ApiServer.start("user.json");
        ServerUrls.setBaseUrl(server.url());
        ServerUrls.setResUrl(server.url());
        LoginBean bean = RetrofitManager.getInstance(app).newServiceBuilder().baseUrl(server.url())
                .create(NbybApiService.class).postQuickLogin(ApiParams.login("13800000001", "123456", null))
                .toBlocking().first().data;
        UserCache.saveLoginBean(bean);
    }

    @After
    public void stopServer() {
        server.close();
    }

    /** A copy of the user in the server's state. */
    protected JsonObject user(int id) {
        synchronized (server.state) {
            return LoginRoutes.userById(server, id).deepCopy();
        }
    }

    protected static <T extends Activity> T open(Class<T> screen, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i + 1 < extras.length; i += 2) intent.putExtra(extras[i], extras[i + 1]);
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

    protected static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    protected int asked(String path) {
        return (int) server.log().stream().filter(path::equals).count();
    }
}
