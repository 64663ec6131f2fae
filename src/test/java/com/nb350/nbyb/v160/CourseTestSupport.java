package com.nb350.nbyb.v160;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nb350.nbyb.AppStart;
import com.nb350.nbyb.TestApp;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.v160.course_room.CourseRoomActivity;
import com.nb350.nbyb.v160.course.CourseFragment;

import localserver.ApiServer;
import localserver.routes.LoginRoutes;

import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The app (TestApp) on the local API server with the course data (stubs/data/courses.json). */
public abstract class CourseTestSupport {
    protected ApiServer server;
    protected Application app;

    @BeforeClass
    public static void courseData() {
        TestApp.data = "courses.json";
        TestApp.im = false;
    }

    @Before
    public void servers() {
        app = RuntimeEnvironment.getApplication();
        server = TestApp.server;
    }

    /** Signs the user in through the app's own login request and keeps the login as the app does. */
    protected void signIn(String phone) {
        NbybHttpResponse<LoginBean> r = RetrofitManager.getInstance(app).newServiceBuilder()
                .baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .postPwdLogin(ApiParams.login(phone, "123456", "")).toBlocking().first();
        UserCache.saveLoginBean(r.data);
    }

    protected JsonObject user(int id) {
        synchronized (server.state) {
            return LoginRoutes.userById(server, id).deepCopy();
        }
    }

    /** Runs the main looper until the app has asked the server nothing new for a while. */
    protected void settle() throws InterruptedException {
        AppStart.settle(server);
    }

    /** Opens the screen a tap on `from` started, as Android would. */
    protected <T extends Activity> T next(Activity from, Class<T> type) throws InterruptedException {
        Intent intent = shadowOf(from).getNextStartedActivity();
        T next = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return next;
    }

    /** The visible texts under v, laid out tall enough for every list row to show. */
    protected static List<String> texts(View v) {
        layOut(v);
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The app's main screen as the launcher opens it. */
    protected MainActivity launch() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        settle();
        return main;
    }

    /** The course room as a user opens it: the app's start, the course tab, then the course's row. */
    protected CourseRoomActivity room(String title) throws Exception {
        MainActivity main = launch();
        tab(main, 1);
        View course = main.findFragmentByClass(CourseFragment.class).getView();
        layOut(course);
        View row = find(course, title);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        return next(main, CourseRoomActivity.class);
    }

    protected static TextView find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return (TextView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            TextView t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** Selects a bottom tab as a tap on it does. */
    protected void tab(MainActivity main, int index) throws InterruptedException {
        main.getBottomNavigation().getBnve().setCurrentItem(index);
        settle();
    }

    private static void layOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(12000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 12000);
    }

    /** The row at the adapter position, laid out. */
    protected static View row(RecyclerView rv, int position) {
        layOut(rv);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static void tapRow(RecyclerView rv, int position) {
        row(rv, position).performClick();
    }
}
