/*
 * Opens three list screens directly, each from an intent aimed at its own class, and checks the
 * texts they show from the course data. The helper below sets up the activity, settles so the
 * server's replies reach the views, then gathers every visible text of the window. Signing in
 * comes first because the my-courses list depends on who is signed in.
 */
package com.nb350.nbyb.v160;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.nb350.nbyb.module.coursemine.MyCourseActivity;
import com.nb350.nbyb.v160.broker_list.BrokerListActivity;
import com.nb350.nbyb.v160.news.NewsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The lists the user centre and the community header open: my courses, news, brokers. */
@RunWith(RobolectricTestRunner.class)
public class CourseListsTest extends CourseTestSupport {

    /**
     * The full setup lifecycle runs before settling, and the texts are read only after settling,
     * so rows filled from server replies are included.
     */
    private List<String> shown(Class<? extends android.app.Activity> screen) throws Exception {
        android.app.Activity a = Robolectric.buildActivity(screen, new Intent(app, screen)).setup().get();
        settle();
        return texts(a.getWindow().getDecorView());
    }

    @Test
    public void myCoursesNewsAndBrokers() throws Exception {
        signIn("13800000001");
        List<String> mine = shown(MyCourseActivity.class);
        // The signed-in user must see one course title and must not see the other, which this user
        // has not bought.
        assertTrue(mine.toString(), mine.contains("新手开户指南"));
        assertFalse(mine.contains("K线入门十二讲"));

        assertTrue(shown(NewsActivity.class).contains("学完K线课程送牛丸"));

        List<String> brokers = shown(BrokerListActivity.class);
        assertTrue(brokers.toString(), brokers.contains("证券公司"));
        assertTrue(brokers.toString(), brokers.contains("安信期货"));
    }
}
