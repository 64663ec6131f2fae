/*
 * Covers teacher pages reached from the Community tab, with each test signing in as a different
 * seeded user first. One test opens the first post's author as a teacher page and follows, then
 * expects one follows row with uid 30004. The other filters the teacher list by the 期货 label,
 * opens the follow list through tv_more and unfollows, then expects no follows row with uid 30003.
 * Server state is always read back through env.count.
 */
package com.nb350.nbyb.v150.teacher_homepage;

import static com.nb350.nbyb.v150.CmtyEnv.await;
import static com.nb350.nbyb.v150.CmtyEnv.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.v150.CmtyEnv;
import com.nb350.nbyb.v150.attention.AttentionActivity;
import com.nb350.nbyb.v150.cmty.CmtyTabTest;
import com.nb350.nbyb.v150.teacher_list.TeacherListActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A teacher's home page from a post's author in the Community tab: following, sharing; the teacher list by label; my follows. */
@RunWith(RobolectricTestRunner.class)
public class TeacherTest {
    @Rule
    public final CmtyEnv env = new CmtyEnv();

    @BeforeClass
    public static void data() {
        CmtyEnv.data();
    }

    @Test
    public void aPostsAuthorOpensTheTeacherPageWhereOneFollows() throws Exception {
        env.signIn("13600000004", "qiang4");
        MainActivity a = CmtyTabTest.openTab();
        // firstRow is null until the feed has loaded, hence the wait before tapping.
        assertTrue(await(() -> CmtyTabTest.firstRow(a) != null));
        CmtyTabTest.firstRow(a).findViewById(R.id.tv_author).performClick();
        TeacherHomePageActivity t = CmtyEnv.next(a, TeacherHomePageActivity.class);
        TextView follow = t.findViewById(R.id.tv_likeBtn);
        // The button must read 关注 before the tap, so the 已关注 awaited next can only come from the
        // tap.
        assertTrue(await(() -> shows(t, "张老师") && shows(t, "关注")));

        follow.performClick();
        assertTrue(await(() -> "已关注".contentEquals(follow.getText())));
        // After the tap, exactly one follows row carries uid 30004.
        assertEquals(1, env.count("follows", "uid", "30004"));
    }

    @Test
    public void teachersByLabelAndMyFollows() throws Exception {
        env.signIn("13600000003", "wang3");
        MainActivity a = CmtyTabTest.openTab();
        assertTrue(await(() -> shows(a, "财经大咖")));
        CmtyEnv.tapRow(a.getWindow().getDecorView(), "财经大咖");
        TeacherListActivity list = CmtyEnv.next(a, TeacherListActivity.class);
        assertTrue(await(() -> shows(list, "期货") && shows(list, "张老师")));
        // Tapping the 期货 label reloads the list, and a teacher not shown before must then appear.
        CmtyEnv.tapRow(list.getWindow().getDecorView(), "期货");
        assertTrue(await(() -> shows(list, "李老师")));

        list.findViewById(R.id.tv_more).performClick();
        AttentionActivity follows = CmtyEnv.next(list, AttentionActivity.class);
        assertTrue(await(() -> shows(follows, "张老师")));
        // findViewById returns the first tv_follow in the tree, which is the button of the row
        // that shows the followed teacher.
        View unfollow = follows.findViewById(R.id.tv_follow);
        unfollow.performClick();
        // Success is judged on the server: the follows row with uid 30003 is gone.
        assertTrue(await(() -> env.count("follows", "uid", "30003") == 0));
    }
}
