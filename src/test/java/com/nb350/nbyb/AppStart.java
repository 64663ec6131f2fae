/*
 * Runs the app under Robolectric as a command rather than a test, printing what its first screen
 * shows and saving a picture of it. The @BeforeClass hook sets TestApp's statics before
 * Robolectric creates the Application, so TestApp.onCreate starts the API and IM servers from
 * them. start() then optionally signs in over HTTP, resolves and builds the launcher activity, and
 * pumps the main looper until the API server stops receiving requests. Only after that does it
 * describe the screen and draw it to PNG. GroupsTest reuses launch and settle with the server of
 * its own test.
 */
package com.nb350.nbyb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.util.UserCache;

import localserver.ApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (not a test: Surefire's default includes skip it). The Application (TestApp:
 * NbybApplication) starts the local API server with a data file (-Ddata=main.json, from
 * stubs/data) and the local IM server, and points ServerUrls at them; this signs an account of
 * the data file in when asked (-Dlogin=13800000001:123456), launches
 * the manifest's launcher activity in the Application as Android would, prints what the screen
 * shows and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * JUnit runs this before Robolectric creates the test's Application, which is why
     * TestApp.onCreate sees these values when it starts the servers.
     */
    @BeforeClass
    public static void servers() {
        TestApp.data = System.getProperty("data", "main.json");
        TestApp.im = true;
        // Only the exact value "false" gives a first start; an absent property or any other value
        // keeps the stored agreement.
        TestApp.agreed = !"false".equals(System.getProperty("agreed")); // -Dagreed=false: the first start
    }

    @Test
    public void start() throws Exception {
        // TestApp.onCreate has already started this server for the current Application, so it is
        // read here and not created.
        ApiServer server = TestApp.server;
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        System.out.println("API server: " + ServerUrls.getBaseUrl() + ", IM server port " + TestApp.imServer.getPort());
        String login = System.getProperty("login"); // -Dlogin=<loginname>:<pwd>, an account of the data file
        if (login != null) {
            // The limit of 2 keeps any further colons in the password, so "13800000001:123456"
            // splits into the login name and "123456"; a value without a colon leaves only one
            // element and np[1] throws.
            String[] np = login.split(":", 2);
            // The service is built on the app's own Retrofit client, so the session it gets
            // belongs to the app. The call blocks until the first answer arrives, and its login
            // data is cached before the launch so the app starts signed in.
            UserCache.saveLoginBean(RetrofitManager.getInstance(RuntimeEnvironment.getApplication()).newServiceBuilder()
                    .baseUrl(server.url()).create(NbybApiService.class)
                    .postQuickLogin(ApiParams.login(np[0], np[1], null)).toBlocking().first().data);
            System.out.println("signed in: " + UserCache.getLoginBean().userinfo.nick);
        }
        Activity activity = launch();
        // Settling before describe lets the screen's requests and the answers they post to the
        // main looper land first; otherwise the texts would show a half-loaded screen.
        settle(server);
        System.out.println(describe(activity));
        // Peeking leaves the intent in place; the activity it names is reported but not built.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        if (next != null) System.out.println("it started: " + next.getComponent().getClassName());
        System.out.println("requests: " + server.log());
        // -Dscreen overrides the output path; a relative path resolves against the working
        // directory.
        File png = new File(System.getProperty("screen", "target/screen.png"));
        screenshot(activity, png);
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    /** The activity the launcher would start: MAIN/LAUNCHER of this package. */
    public static Activity launch() throws ClassNotFoundException {
        // An implicit MAIN/LAUNCHER intent limited to this package is resolved through the package
        // manager from the manifest, as a home screen would.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) throw new IllegalStateException("no launcher activity in the manifest");
        // With several launcher activities, only the first match is used.
        String name = found.get(0).activityInfo.name;
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(name);
        // The intent is made explicit so the built activity receives the same MAIN/LAUNCHER intent
        // as a normal start.
        main.setClassName(RuntimeEnvironment.getApplication(), name);
        // setup() drives create, start and resume and makes the window visible before the activity
        // is returned.
        Activity first = Robolectric.buildActivity(cls, main).setup().get();
        // the launcher (SplashActivity) goes on to the main screen once the agreement is stored
        if (!first.isFinishing() || shadowOf(first).peekNextStartedActivity() == null) return first;
        // get, unlike peek, removes the intent, so callers see only what the second activity
        // starts.
        Intent next = shadowOf(first).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> nextCls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(nextCls, next).setup().get();
    }

    /** Runs the main looper until the server has had no new request for a while. */
    public static void settle(ApiServer server) throws InterruptedException {
        // Starting last at -1 means the first round always resets quiet, because the log size is
        // never -1.
        int last = -1, quiet = 0;
        // The loop ends after 10 rounds in a row with an unchanged request count, which is at
        // least about 300 ms of quiet, or after 200 rounds, which is about 6 s of sleeping,
        // whichever comes first.
        for (int i = 0; i < 200 && quiet < 10; i++) {
            // idle runs everything posted to the main looper, including HTTP answers that worker
            // threads delivered during the last sleep.
            shadowOf(Looper.getMainLooper()).idle();
            int n = server.log().size();
            quiet = n == last ? quiet + 1 : 0;
            last = n;
            Thread.sleep(30);
        }
        // A final idle runs what was posted during the last sleep, after the count was read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static String describe(Activity activity) {
        StringBuilder sb = new StringBuilder("screen: " + activity.getClass().getName() + "\n");
        List<String> texts = new ArrayList<>();
        // The texts are collected depth-first in view order, so the list reads top-down as the
        // layout nests them.
        visibleTexts(activity.getWindow().getDecorView(), texts);
        sb.append("texts: ").append(texts).append('\n');
        BottomNavigationView nav = find(activity.getWindow().getDecorView(), BottomNavigationView.class);
        if (nav != null) {
            // The tab is looked up by the selected item's id in the menu and its title is printed.
            sb.append("selected tab: ").append(nav.getMenu().findItem(nav.getSelectedItemId()).getTitle()).append('\n');
        }
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                // A DialogFragment that was created but not yet added, or already removed, is
                // skipped.
                if (f instanceof DialogFragment && f.isAdded()) sb.append("dialog: ").append(f.getClass().getName()).append('\n');
            }
        }
        // Robolectric keeps the most recently created dialog; it is reported only while it still
        // shows, so a dismissed one adds nothing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            List<String> dialogTexts = new ArrayList<>();
            visibleTexts(dialog.getWindow().getDecorView(), dialogTexts);
            sb.append("dialog texts: ").append(dialogTexts).append('\n');
        }
        return sb.toString();
    }

    static void visibleTexts(View v, List<String> out) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!v.isShown()) return;
        // Empty texts are skipped, so blank labels do not pad the list.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) visibleTexts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * Searches depth-first with the root itself checked first, returns the first match, and
     * returns null when no view matches.
     */
    static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    static void screenshot(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        // Math.max keeps each dimension at 1 or more, because a zero-sized bitmap cannot be
        // created; a decor view that was never laid out yields a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) { // an open dialog over the screen, centred
            View d = dialog.getWindow().getDecorView();
            // Centring works from the two sizes: a 1080x1920 screen with a 900x600 dialog moves
            // the canvas by (90, 660) before the dialog draws.
            canvas.translate((root.getWidth() - d.getWidth()) / 2f, (root.getHeight() - d.getHeight()) / 2f);
            d.draw(canvas);
        }
        // The parent folder is created first, so the default target/screen.png works on a clean
        // checkout.
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
