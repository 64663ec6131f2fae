/*
 * Opens topic pages two ways, without signing in. One way is the topic tag on the Community tab's
 * first post, which must show the topic name, its post count and a post. The other is the tab's 话题
 * entry, which opens a topic list filtered by type, whose rows then open a topic. When an
 * assertion fails, its message joins every text in the window with the server's request log.
 */
package com.nb350.nbyb.v150.topic;

import static com.nb350.nbyb.v150.CmtyEnv.await;
import static com.nb350.nbyb.v150.CmtyEnv.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nb350.nbyb.R;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.v150.CmtyEnv;
import com.nb350.nbyb.v150.cmty.CmtyTabTest;
import com.nb350.nbyb.v150.topic_list.TopicListActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A topic's page from a post's topic tag; the topic list by type from the Community tab. */
@RunWith(RobolectricTestRunner.class)
public class TopicTest {
    @Rule
    public final CmtyEnv env = new CmtyEnv();

    @BeforeClass
    public static void data() {
        CmtyEnv.data();
    }

    @Test
    public void aPostsTopicOpensTheTopicWithItsPosts() throws Exception {
        MainActivity a = CmtyTabTest.openTab();
        assertTrue(await(() -> CmtyTabTest.firstRow(a) != null));
        CmtyTabTest.firstRow(a).findViewById(R.id.tv_topic).performClick();
        TopicActivity t = CmtyEnv.next(a, TopicActivity.class);
        // The message is built before await runs, so it shows the window's texts and log from
        // before the wait.
        assertTrue(CmtyEnv.texts(t.getWindow().getDecorView()) + env.server.log(), await(() -> shows(t, "#每日复盘") && shows(t, "2条动态") && shows(t, "今日大盘复盘")));
    }

    @Test
    public void topicsByTypeOpenTheirTopic() throws Exception {
        MainActivity a = CmtyTabTest.openTab();
        assertTrue(await(() -> shows(a, "话题")));
        CmtyEnv.text(a.getWindow().getDecorView(), "话题").performClick();
        TopicListActivity list = CmtyEnv.next(a, TopicListActivity.class);
        assertTrue(CmtyEnv.texts(list.getWindow().getDecorView()) + env.server.log(), await(() -> shows(list, "期货") && shows(list, "#K线学习#")));
        CmtyEnv.tapRow(list.getWindow().getDecorView(), "期货");
        // Tapping the 期货 type swaps the list's topics, bringing in #期货入门#.
        assertTrue(await(() -> shows(list, "#期货入门#")));
        CmtyEnv.tapRow(list.getWindow().getDecorView(), "#期货入门#");
        TopicActivity t = CmtyEnv.next(list, TopicActivity.class);
        // The topic id travels as the int extra _topicId; the default of 0 makes a missing extra
        // fail.
        assertEquals(3, t.getIntent().getIntExtra("_topicId", 0));
        assertTrue(await(() -> shows(t, "期货基础问答")));
    }
}
