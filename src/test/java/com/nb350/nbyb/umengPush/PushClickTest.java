/*
 * Starts the app with no stored agreement, so the splash screen shows the agreement dialog. Once
 * it is accepted, push clicks are simulated through the Umeng PushAgent click handler using
 * mediamode, bizInt and bizUrl extras, and each started intent is checked for its screen and
 * extra. Other tests build the vendor landing activity from an intent with an optional JSON body.
 * They check that it finishes and starts MainActivity carrying the parsed push, and that
 * MainActivity then opens the course it names. The static agreed flag is cleared before the class
 * and set again after it.
 */
package com.nb350.nbyb.umengPush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.nb350.nbyb.AppStart;
import com.nb350.nbyb.TestApp;
import com.nb350.nbyb.bean.common.UmengPushBean;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.main.splash.ProtocolDialog;
import com.nb350.nbyb.main.splash.SplashActivity;
import com.nb350.nbyb.module.web.WebPageData;
import com.nb350.nbyb.module.web.activity.WebViewH5Activity;
import com.nb350.nbyb.v150.live_room.main.LiveRoomActivity;
import com.nb350.nbyb.v150.video_room.VideoRoomActivity;
import com.nb350.nbyb.v160.course_room.CourseRoomActivity;
import com.umeng.message.PushAgent;
import com.umeng.message.entity.UMessage;

import localserver.ApiServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The first start asks for the agreement; agreed, a push notification's click opens the room, video, course or page it names. */
@RunWith(RobolectricTestRunner.class)
public class PushClickTest {
    private ApiServer server;
    private Application app;

    @BeforeClass
    public static void data() {
        TestApp.data = "main.json";
        TestApp.im = false;
        TestApp.agreed = false; // the first start: nothing stored
    }

    @AfterClass
    public static void agreedAgain() {
        // Set again so the test classes that run later start past the agreement.
        TestApp.agreed = true;
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = TestApp.server;
    }

    /**
     * Builds a push message with the three extras and hands it to the app's click handler, then
     * returns the started intent. The intent must have FLAG_ACTIVITY_NEW_TASK, because it is
     * started from the application rather than from an activity.
     */
    private Intent click(String mediamode, String bizInt, String bizUrl) {
        UMessage msg = new UMessage();
        Map<String, String> extra = new HashMap<>();
        extra.put("mediamode", mediamode);
        extra.put("bizInt", bizInt);
        extra.put("bizUrl", bizUrl);
        msg.extra = extra;
        PushAgent.getInstance(app).getNotificationClickHandler().launchApp(app, msg);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return opened;
    }

    @Test
    public void theFirstStartAsksForTheAgreementThenAClickOpensWhatThePushNames() throws Exception {
        Activity splash = AppStart.launch();
        assertTrue(splash instanceof SplashActivity);
        AlertDialog agreement = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        assertEquals("用户协议与隐私政策", ((TextView) agreement.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Accepting must store the agreement, finish the splash screen and move on to
        // MainActivity.
        agreement.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(ProtocolDialog.isProtocolAgreed());
        assertTrue(splash.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());

        // mediamode 1 opens a live room and passes bizInt on as the uid string.
        Intent live = click("1", "20001", "");
        assertEquals(LiveRoomActivity.class.getName(), live.getComponent().getClassName());
        assertEquals("20001", live.getStringExtra("uid"));

        Intent video = click("2", "77", "");
        assertEquals(VideoRoomActivity.class.getName(), video.getComponent().getClassName());
        assertEquals("77", video.getStringExtra("videoId"));

        // For mediamode 7, bizInt is parsed into an int course id, so "42" arrives as 42; -1 is
        // only the assertion's default.
        Intent course = click("7", "42", "");
        assertEquals(CourseRoomActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(42, course.getIntExtra("intent_cid", -1));

        // mediamode 3 uses bizUrl instead of bizInt, resolved against the local server url.
        Intent h5 = click("3", "", "/h5/act/spring.html");
        assertEquals(WebViewH5Activity.class.getName(), h5.getComponent().getClassName());
        assertEquals(server.url() + "/h5/act/spring.html", ((WebPageData) h5.getSerializableExtra("WebViewH5Bean")).getUrl());
    }

    @Test
    public void theVendorChannelLandsOnTheMainScreenWhichOpensThePush() throws Exception {
        // the vendor channels run in another process: the landing and the Meizu receiver are open to them
        PackageManager pm = app.getPackageManager();
        assertTrue(pm.getActivityInfo(new ComponentName(app, HwMiActivity.class), 0).exported);
        // The receiver is looked up by the push action with the app's package as category, and the
        // first match must be the app's own exported receiver.
        List<ResolveInfo> meizu = pm.queryBroadcastReceivers(new Intent("com.meizu.flyme.push.intent.MESSAGE").addCategory(app.getPackageName()), 0);
        assertEquals(MeizuReceiver.class.getName(), meizu.get(0).activityInfo.name);
        assertTrue(meizu.get(0).activityInfo.exported);

        Intent vendor = new Intent(app, HwMiActivity.class)
                .putExtra("body", "{\"extra\": {\"mediamode\": \"7\", \"bizInt\": \"42\"}}");
        HwMiActivity landing = Robolectric.buildActivity(HwMiActivity.class, vendor).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(landing.isFinishing());
        Intent main = shadowOf(landing).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        UmengPushBean bean = (UmengPushBean) main.getSerializableExtra("data_UmengPushExtraBean");
        assertEquals("42", bean.bizInt);

        MainActivity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        Intent course = shadowOf(home).getNextStartedActivity(); // the login screen opens too: no login cached
        // The queue is drained until the course screen appears; if it never does, course ends null
        // and the next line fails.
        while (course != null && !course.getComponent().getClassName().equals(CourseRoomActivity.class.getName())) {
            course = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(42, course.getIntExtra("intent_cid", -1));
    }

    @Test
    public void aVendorPushWithoutABodyStillLandsOnTheMainScreen() throws Exception {
        // With no body extra at all, the landing must still finish and forward to MainActivity.
        HwMiActivity landing = Robolectric.buildActivity(HwMiActivity.class, new Intent(app, HwMiActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(landing.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(landing).getNextStartedActivity().getComponent().getClassName());
    }
}
