/*
 * Exercises the H5 screen for a signed-in teacher on the local API server. setUp opens
 * WebViewH5Activity the way the app does, through start from a plain host activity, and keeps the
 * page and its bridge web view. Tests act as page script by posting JSON messages to the object
 * registered as WebViewJavascriptBridgeNative. They then check the started activities, results,
 * toasts and script sent back to the page. Other tests call the web view's WebViewClient and
 * WebChromeClient directly for link handling and for the file chooser, whose dialog options are
 * found by label.
 */
package com.nb350.nbyb.module.web;

import static localserver.TestIm.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.TextView;

import com.nb350.nbyb.AppStart;
import com.nb350.nbyb.R;
import com.nb350.nbyb.TestApp;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.im.teacher.TeacherCentreTest;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.module.login.BindMobileActivity;
import com.nb350.nbyb.module.tRegister.TeacherRegisterActivity;
import com.nb350.nbyb.module.user.UserActivity;
import com.nb350.nbyb.module.web.activity.WebViewH5Activity;
import com.nb350.nbyb.module.web.bridgeWebView.NbBridgeWebView;
import com.nb350.nbyb.module.web.fragment.WebViewH5Fragment;

import localserver.ApiServer;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Method;

/** The H5 page: cookies and URL, the page's bridge calls, phone/Alipay links and the file chooser. */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {
    private ApiServer server;
    /**
     * Rebuilt in every setUp, so each test starts from a fresh page and web view.
     */
    private WebViewH5Activity page;
    private NbBridgeWebView web;

    @BeforeClass
    public static void data() {
        // setUp signs in with a teacher's phone and password, which this data has to hold.
        TestApp.data = "teacher.json";
        TestApp.im = false;
    }

    @Before
    public void setUp() throws Exception {
        server = TestApp.server;
        TeacherCentreTest.signIn("13700000001", "teach1");
        // opened as the app's screens open it
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // start only asks the host to start the screen. The real activity is then built from the
        // intent the host recorded, so it gets exactly the extras start put in.
        WebViewH5Activity.start(host, ServerUrls.resolveUrl("/h5/task.html"));
        page = Robolectric.buildActivity(WebViewH5Activity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        web = page.findViewById(R.id.nbBridgeWebView);
    }

    /** The page's script calling a native handler (or sending to the default one when name is null). */
    private void fromPage(String name, String data) throws Exception {
        fromPage(web, name, data);
    }

    public static void fromPage(WebView web, String name, String data) throws Exception {
        // In the default-handler form, data is spliced in without quoting, so it must not contain
        // quotes. Named calls quote data as a JSON string: {"a":1} becomes "{\"a\":1}".
        post(web, name == null ? "{\"data\":\"" + data + "\"}"
                : "{\"handlerName\":\"" + name + "\",\"data\":" + org.json.JSONObject.quote(data) + "}");
    }

    private static void post(WebView web, String message) throws Exception {
        // The bridge's post method is looked up by reflection on the registered object, just as
        // page script reaches it. setAccessible lets the call work even if the object's class is
        // not public.
        Object bridge = shadowOf(web).getJavascriptInterface("WebViewJavascriptBridgeNative");
        Method post = bridge.getClass().getMethod("post", String.class);
        post.setAccessible(true);
        post.invoke(bridge, message);
        // Idling the main looper runs whatever the handler posted, so callers can check its
        // effects right away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void thePageLoadsSignedInAndItsBridgeCallsOpenNativeScreens() throws Exception {
        // The relative /h5/task.html must resolve against the local server's url, and a session
        // cookie must already be set for its host.
        assertEquals(server.url() + "/h5/task.html", shadowOf((WebView) web).getLastLoadedUrl());
        assertTrue(CookieManager.getInstance().getCookie("127.0.0.1").contains("PHPSESSID="));

        // mediamode 3 with a relative bizUrl opens another H5 screen, whose WebPageData holds the
        // resolved url.
        fromPage("android_openPage", "{\"mediamode\":\"3\",\"bizUrl\":\"/h5/act/a.html\"}");
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(WebViewH5Activity.class.getName(), next.getComponent().getClassName());
        assertEquals(server.url() + "/h5/act/a.html", ((WebPageData) next.getSerializableExtra("WebViewH5Bean")).getUrl());

        fromPage("android_teacherRegisterPage", "");
        assertEquals(TeacherRegisterActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        // msg_close sent to the default handler must close the page.
        fromPage(null, "msg_close");
        assertTrue(page.isFinishing());
    }

    @Test
    public void aPageSetsTheShareButtonThatOpensTheShareBoard() throws Exception {
        fromPage("android_setShareUrlBoard", "{\"url\":\"/h5/task.html\",\"title\":\"每日任务\"}");
        View share = page.findViewById(R.id.titleview_iv_right);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        // No share completes under test, so the board's cancel toast is the sign that it opened;
        // await polls for it.
        assertTrue(await(() -> "分享已取消".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void aPageThatAsksForAPhoneBindHearsTheResult() throws Exception {
        // The page load is reported finished before the bridge call that expects an answer.
        shadowOf((WebView) web).getWebViewClient().onPageFinished(web, server.url() + "/h5/task.html");
        // data is itself a JSON string inside the message, and callbackId js_cb_7 asks for an
        // answer to be sent back to the page.
        post(web, "{\"handlerName\":\"android_openPage\",\"data\":\"{\\\"pageCode\\\":\\\"pageCode_bindMobile\\\"}\",\"callbackId\":\"js_cb_7\"}");
        Intent bind = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(BindMobileActivity.class.getName(), bind.getComponent().getClassName());
        // Feeding back the bind screen's result is what produces the answer, which the web view
        // then evaluates as script.
        shadowOf(page).receiveResult(bind, BindMobileActivity.RESULT_BIND_MOBILE,
                new Intent().putExtra(BindMobileActivity.IMPROVE_ACCOUNT_INFO_TAG, true));
        String toPage = shadowOf((WebView) web).getLastEvaluatedJavascript();
        // Backslashes are stripped because the answer's JSON is escaped inside the script string.
        assertTrue(toPage, toPage.contains("js_cb_7") && toPage.replace("\\", "").contains("\"ok\":true"));
    }

    @Test
    public void theH5TabsPageOpensNativeScreens() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        // The WebViewH5Fragment is looked up after item 2 is chosen and the looper has run, so its
        // view exists.
        main.getBottomNavigation().getBnve().setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        WebView tab = main.findFragmentByClass(WebViewH5Fragment.class).getView().findViewById(R.id.nbBridgeWebView);
        fromPage(tab, "android_openPage", "{\"pageCode\":\"pageCode_user_info\"}");
        Intent next = shadowOf(main).getNextStartedActivity();
        while (!next.getComponent().getClassName().equals(UserActivity.class.getName())) next = shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void phoneAndAlipayLinksLeaveThePage() {
        android.webkit.WebViewClient client = shadowOf((WebView) web).getWebViewClient();
        // true means the client handled the url itself by starting a view intent. An http url on
        // the local server returns false and loads in the page.
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:10086"));
        Intent dial = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
        assertTrue(client.shouldOverrideUrlLoading(web, "alipays://platformapi/startapp?appId=1"));
        assertEquals("alipays://platformapi/startapp?appId=1", shadowOf(page).getNextStartedActivity().getDataString());
        assertFalse(client.shouldOverrideUrlLoading(web, server.url() + "/h5/next.html"));
    }

    @Test
    public void aFileInputTakesAPictureFromTheGallery() throws Exception {
        // A one-element array lets the lambda store the answer, since lambdas capture only
        // effectively final locals.
        Uri[][] answer = {null};
        ValueCallback<Uri[]> callback = uris -> answer[0] = uris;
        assertTrue(shadowOf((WebView) web).getWebChromeClient().onShowFileChooser(web, callback, null));
        option("选取照片").performClick();
        Intent pick = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        Uri photo = Uri.parse("content://media/external/images/1");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 40x30 PNG is registered for the picked uri so the page can read it. The file
        // scheme of the answer shows it was handed on as a file, not as the content uri.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(page.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(png.toByteArray()));
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        assertTrue(await(() -> answer[0] != null));
        assertEquals(1, answer[0].length);
        assertEquals("file", answer[0][0].getScheme());
    }

    @Test
    public void theClassRoomTabsFileInputTakesAPhotoOnceTheCameraIsAllowed() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        main.getBottomNavigation().getBnve().setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        WebView tab = main.findFragmentByClass(WebViewH5Fragment.class).getView().findViewById(R.id.nbBridgeWebView);
        Uri[][] answer = {null};
        assertTrue(shadowOf(tab).getWebChromeClient().onShowFileChooser(tab, uris -> answer[0] = uris, null));
        option("拍照").performClick();

        // Choosing 拍照 first asks for the camera permission. The grant is made on the shadow
        // application and then reported to the activity, as the system would do after the user
        // allows it.
        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA); // the user allows it
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());

        // The camera's result carries only a bitmap in the data extra, which must still come back
        // as a file uri.
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        assertTrue(await(() -> answer[0] != null));
        assertEquals("file", answer[0][0].getScheme());
    }

    /** The file chooser's option with this label. */
    private static View option(String label) {
        // The list is looked up in the latest dialog by id 4097. measure and layout make it lay
        // out its rows before they are searched; the method returns null if no row has the label.
        ViewGroup options = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(4097);
        options.measure(0, 0);
        options.layout(0, 0, 800, 600);
        for (int i = 0; i < options.getChildCount(); i++) {
            TextView t = options.getChildAt(i).findViewById(android.R.id.text1);
            if (label.equals(t.getText().toString())) return t;
        }
        return null;
    }

    @Test
    public void aCancelledFileChooserAnswersNothing() {
        // The answer starts as an empty array, not null, so assertNull proves the callback was
        // called with null on cancel.
        Uri[][] answer = {new Uri[0]};
        shadowOf((WebView) web).getWebChromeClient().onShowFileChooser(web, uris -> answer[0] = uris, null);
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(answer[0]);
    }
}
