/*
 * Views a user's home page without signing in. One route is through a post's author in the
 * Community tab: the test checks the profile and posts, the hidden publish button, pager pages 1
 * and 2, and the cancel toast from the share button. The other starts the page directly for an id
 * the server does not know. It then expects the server's message as a toast, and a
 * /center/userInfo request in the log.
 */
package com.nb350.nbyb.v150.user_homepage;

import static com.nb350.nbyb.v150.CmtyEnv.await;
import static com.nb350.nbyb.v150.CmtyEnv.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.nb350.nbyb.R;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.v150.CmtyEnv;
import com.nb350.nbyb.v150.cmty.CmtyTabTest;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** A user's home page as a visitor sees it, from a post's author in the Community tab: profile, posts, communities, follows; sharing it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class UserHomePageTest {
    @Rule
    public final CmtyEnv env = new CmtyEnv();

    @BeforeClass
    public static void data() {
        CmtyEnv.data();
    }

    @Test
    public void showsTheUsersPagesAndShares() throws Exception {
        MainActivity a = CmtyTabTest.openTab();
        assertTrue(await(() -> shows(a, "我的K线笔记")));
        CmtyEnv.row(a.getWindow().getDecorView(), "我的K线笔记").findViewById(R.id.tv_author).performClick();
        UserHomePageActivity u = CmtyEnv.next(a, UserHomePageActivity.class);
        assertTrue(await(() -> shows(u, "小王") && shows(u, "学习中") && shows(u, "我的K线笔记")));
        // With no sign-in this is someone else's page, so publishButton must not be shown.
        assertTrue(!u.findViewById(R.id.publishButton).isShown());

        ViewPager pager = u.findViewById(R.id.viewPager);
        // Page 1 lists the user's communities and page 2 the users followed; each is awaited after
        // the switch.
        pager.setCurrentItem(1);
        assertTrue(await(() -> shows(u, "张老师学习群")));
        pager.setCurrentItem(2);
        assertTrue(await(() -> shows(u, "张老师")));

        // the share board answers through the Umeng stand-in, which reports the share cancelled
        u.findViewById(R.id.iv_share).performClick();
        assertTrue(await(() -> "分享已取消".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void anUnknownUserShowsTheServersAnswer() throws Exception {
        // A bare Activity is enough to call UserHomePageActivity.start, so the main screen is not
        // needed.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        UserHomePageActivity.start(host, 99999);
        CmtyEnv.next(host, UserHomePageActivity.class);
        assertTrue(await(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast())));
        // The request must appear in the log, which ties the toast to the server's answer.
        assertEquals(true, env.server.log().contains("/center/userInfo"));
    }
}
