/*
 * Starts the whole app in Robolectric against the local API server loaded from main.json, and
 * checks the main screen that results. The tests cover the five bottom tabs and the pages they put
 * in the view pager, the number of WeChat refresh receivers after the screen is recreated, and the
 * newcomer popup. start launches the app and lets its requests settle; popup looks for the popup
 * among the screen's fragments. Everything a test checks is read after settling, so the server's
 * answers have been applied by then.
 */
package com.nb350.nbyb.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonNull;
import com.nb350.nbyb.AppStart;
import com.nb350.nbyb.R;
import com.nb350.nbyb.TestApp;
import com.nb350.nbyb.module.web.WebPageData;
import com.nb350.nbyb.module.web.activity.WebViewH5Activity;
import com.nb350.nbyb.module.web.fragment.WebViewH5Fragment;
import com.nb350.nbyb.old.user.UserFragment;
import com.nb350.nbyb.v150.cmty.CmtyFragment;
import com.nb350.nbyb.v160.course.CourseFragment;
import com.nb350.nbyb.v160.home.HomeFragment;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The program's start: the launcher's tabs, their pages, and the newcomer popup from the local API server. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @BeforeClass
    public static void data() {
        TestApp.data = "main.json";
        TestApp.im = false;
    }

    private static MainActivity start() throws Exception {
        // AppStart.launch returns the started activity, which the main.json setup makes a
        // MainActivity; settle then lets its pending requests be answered.
        MainActivity activity = (MainActivity) AppStart.launch();
        AppStart.settle(TestApp.server);
        return activity;
    }

    private static NewcomerGiftDialog popup(MainActivity activity) {
        // Returns the first NewcomerGiftDialog among the screen's fragments, or null once it has
        // been dismissed or was never shown.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewcomerGiftDialog) return (NewcomerGiftDialog) f;
        }
        return null;
    }

    @Test
    public void eachTabShowsItsPage() throws Exception {
        MainActivity activity = start();
        BottomNavigationView nav = activity.getBottomNavigation().getBnve();
        assertEquals(5, nav.getMenu().size());
        assertEquals("首页", nav.getMenu().findItem(nav.getSelectedItemId()).getTitle().toString());
        Class<?>[] pages = {HomeFragment.class, CourseFragment.class, WebViewH5Fragment.class, CmtyFragment.class, UserFragment.class};
        // Walks the tabs from the last one back to the first, so each selection moves the pager to
        // a page it has not just left.
        for (int i = pages.length - 1; i >= 0; i--) {
            nav.setSelectedItemId(nav.getMenu().getItem(i).getItemId());
            // Selection changes are applied on the main looper, so it is run idle before the
            // current item is read.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, activity.getViewPager().getCurrentItem());
            // This is the tag format FragmentPagerAdapter gives its pages: the pager's view id
            // followed by the position.
            Fragment page = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i);
            assertTrue(pages[i].isInstance(page));
            // Only the selected page should be resumed with its user-visible hint set to true.
            assertTrue(page.isResumed() && page.getUserVisibleHint());
        }
        // the home page's lists come from the server (main.json's course topics)
        AppStart.settle(TestApp.server);
        assertTrue(AppStart.describe(activity).contains("股票学堂"));
        assertFalse(ShadowToast.showedToast("代码错误")); // every page could read its answers
    }

    @Test
    public void aRecreatedMainScreenLeavesOneWechatRefreshReceiver() throws Exception {
        MainActivity activity = start();
        assertEquals(1, wechatRefreshReceivers());
        activity.recreate(); // e.g. the system's dark mode changed
        AppStart.settle(TestApp.server);
        assertEquals(1, wechatRefreshReceivers());
    }

    private static long wechatRefreshReceivers() {
        // Counts the app's registered receivers whose filter has WeChat's refresh action; one
        // before recreate and one after means the old screen's receiver was removed.
        return shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
                .filter(r -> r.getIntentFilter().hasAction("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP")).count();
    }

    @Test
    public void theNewcomerPopupOpensItsPageAndShowsOnlyWhenTheServerHasOne() throws Exception {
        MainActivity activity = start();
        NewcomerGiftDialog dialog = popup(activity);
        assertNotNull(dialog);
        while (shadowOf(activity).getNextStartedActivity() != null) ; // the login screen (not signed in)
        // Clicking the popup's image opens the web page screen, and the idle lets that click's
        // work run before the started activity is read.
        dialog.getDialog().findViewById(R.id.sdv_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewH5Activity.class.getName(), page.getComponent().getClassName());
        // The page URL is the server's base URL joined with the activity path from the popup data.
        assertEquals(TestApp.server.url() + "/h5/act/newcomer/index.html", ((WebPageData) page.getSerializableExtra("WebViewH5Bean")).getUrl());
        assertNull(popup(activity));

        synchronized (TestApp.server.state) {
            // A JsonNull popupAct means the server has no popup, so a fresh start shows none.
            TestApp.server.state.add("popupAct", JsonNull.INSTANCE);
        }
        assertNull(popup(start()));
    }
}
