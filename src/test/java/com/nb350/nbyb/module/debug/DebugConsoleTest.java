/*
 * Runs the app's own start-up with teacher.json data and IM off, both chosen once for the class.
 * The first test checks that the debug badge in the my-tab footer stays hidden. The second starts
 * two extra local servers, one whose /app/conf route fails, and drives DebugActivity to switch to
 * each. The base URL must move only when the target's conf call succeeds, and both servers are
 * closed in finally so a failed assertion doesn't leave them running.
 */
package com.nb350.nbyb.module.debug;

import static localserver.TestIm.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.nb350.nbyb.AppStart;
import com.nb350.nbyb.R;
import com.nb350.nbyb.TestApp;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.module.tRegister.TeacherRegisterTest;
import com.nb350.nbyb.old.user.multiList.MultiListItem;

import localserver.ApiServer;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The debug console: its badge in the "my" tab's footer, and switching the server it was given. */
@RunWith(RobolectricTestRunner.class)
public class DebugConsoleTest {

    @BeforeClass
    public static void data() {
        // Set in @BeforeClass so the data choice is in place before the first test starts the app.
        TestApp.data = "teacher.json";
        TestApp.im = false;
    }

    @Test
    public void theBadgeStaysHiddenInAReleaseBuild() throws Exception {
        MainActivity main = (MainActivity) AppStart.launch();
        AppStart.settle(TestApp.server);
        // TYPE_VERSION selects the footer row of the my tab that holds the badge.
        View footer = TeacherRegisterTest.myTabRow(main, MultiListItem.TYPE_VERSION);
        // shown only when Constants.isDebugBuild (AppConfig.debug), false in this build
        assertEquals(View.GONE, footer.findViewById(R.id.tv_debug).getVisibility());
    }

    private void submit(DebugActivity console, String url) {
        ((EditText) console.findViewById(R.id.etInput)).setText(url);
        console.findViewById(R.id.tvSubmit).performClick();
    }

    @Test
    public void theConsoleSwitchesOnlyToAServerThatAnswers() throws Exception {
        // Both servers serve the same teacher.json data; refusing differs only in its /app/conf
        // route, which fails with code 2 and the message 维护中.
        ApiServer other = ApiServer.start("teacher.json"), refusing = ApiServer.start("teacher.json");
        refusing.route("/app/conf", req -> {
            throw new ApiServer.Fail(2, "维护中");
        });
        try {
            DebugActivity console = Robolectric.buildActivity(DebugActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), DebugActivity.class)).setup().get();
            // The URL before any switch, kept to show that the refused switch leaves it untouched.
            String first = ServerUrls.getBaseUrl();
            submit(console, refusing.url());
            // The failure message from the refused conf call reaches the user as a toast.
            assertTrue(await(() -> "维护中".equals(ShadowToast.getTextOfLatestToast())));
            assertEquals(first, ServerUrls.getBaseUrl());

            // The surrounding spaces check that the console trims the input before using it.
            submit(console, " " + other.url() + " ");
            assertTrue(await(() -> ServerUrls.getBaseUrl().equals(other.url())));
            assertEquals(other.url(), ServerUrls.getResUrl()); // the res_server it answered
            assertTrue(((TextView) console.findViewById(R.id.etLog)).getText().toString()
                    .contains("baseUrl: " + other.url() + ", resUrl: " + other.url()));
            // Lets the app's pending requests finish against the new server before it is closed.
            AppStart.settle(other);
        } finally {
            other.close();
            refusing.close();
        }
    }
}
