/*
 * Drives the publishing flow against the server state that CmtyEnv holds. Before each test, setUp
 * signs in one seeded user. open then reaches that user's own home page from the Community tab,
 * deletes an existing post there, and starts the publish screen. The single test checks several
 * steps in order: the local title-length refusal, the confirm dialog on back, a server refusal for
 * an unknown topic id, picking a real topic, and attaching a camera photo. Results are read back
 * from the server's JSON through env.count and last, and every asynchronous UI change is polled
 * with await.
 */
package com.nb350.nbyb.v150.publish_dynamic;

import static com.nb350.nbyb.v150.CmtyEnv.await;
import static com.nb350.nbyb.v150.CmtyEnv.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.nb350.nbyb.R;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.v150.CmtyEnv;
import com.nb350.nbyb.v150.cmty.CmtyTabTest;
import com.nb350.nbyb.v150.topic_select.TopicSelectActivity;
import com.nb350.nbyb.v150.user_homepage.UserHomePageActivity;
import com.nb350.nbyb.widget.pick_imgs.PhotoListView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** One's own home page (a post of one's own in the Community tab, its author): deleting a post; publishing one with text, a topic, a photo. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PublishDynamicTest {
    /**
     * Each test gets its own CmtyEnv, whose server state and sign-in the rest of the class uses.
     */
    @Rule
    public final CmtyEnv env = new CmtyEnv();

    /**
     * Seeds the shared data once for the class, before the rule and setUp act.
     */
    @BeforeClass
    public static void data() {
        CmtyEnv.data();
    }

    @Before
    public void setUp() {
        // The delete step in open needs the signed-in user to own the post it deletes, so signing
        // in must come before open.
        env.signIn("13600000003", "wang3");
    }

    /** Community tab, one's own post's author, the publish button, then "头条" in the dialog. */
    private PublishDynamicActivity open() throws Exception {
        MainActivity a = CmtyTabTest.openTab();
        assertTrue(await(() -> shows(a, "我的K线笔记")));
        CmtyEnv.row(a.getWindow().getDecorView(), "我的K线笔记").findViewById(R.id.tv_author).performClick();
        UserHomePageActivity home = CmtyEnv.next(a, UserHomePageActivity.class);
        // Waiting for publishButton to be shown marks this as the signed-in user's own page;
        // UserHomePageTest, which never signs in, sees it hidden.
        assertTrue(await(() -> home.findViewById(R.id.publishButton) != null && home.findViewById(R.id.publishButton).isShown()));

        // one's own post is deleted on the dialog's 删除
        assertTrue(await(() -> shows(home, "我的K线笔记")));
        CmtyEnv.row(home.getWindow().getDecorView(), "我的K线笔记").findViewById(R.id.tv_deleteBtn).performClick();
        CmtyEnv.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "删除").performClick();
        // Both sides must agree before publishing: the server's dyns row with id "2" is gone, and
        // the list no longer shows the title.
        assertTrue(await(() -> env.count("dyns", "id", "2") == 0 && !shows(home, "我的K线笔记")));
        home.findViewById(R.id.publishButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_headline).performClick();
        // CmtyEnv.next returns the activity that home started after tv_headline was tapped in the
        // publish dialog.
        return CmtyEnv.next(home, PublishDynamicActivity.class);
    }

    /**
     * Sets the text directly, so no keys or IME are involved; a view that is not an EditText
     * throws ClassCastException.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void deletesAPostThenRefusesAShortTitleAndAnUnknownTopicThenPublishes() throws Exception {
        PublishDynamicActivity p = open();
        // One character is below the 2~50 range that the expected toast states, so publishing is
        // refused on the device.
        type(p, R.id.et_title, "我");
        type(p, R.id.et_content, "今天买了券商");
        p.findViewById(R.id.tv_publish).performClick();
        assertEquals("标题字数2~50字", ShadowToast.getTextOfLatestToast());
        // No dyns row titled "我" exists, so the refusal came before any post reached the server.
        assertEquals(0, env.count("dyns", "title", "我"));

        // back with text asks first: 继续编辑 stays
        p.findViewById(R.id.iv_back).performClick();
        CmtyEnv.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "继续编辑").performClick();
        // After 继续编辑 the activity is not finishing, and the rest of the test reuses it with the
        // text already typed.
        assertFalse(p.isFinishing());

        // a topic the server no longer has: the post is refused, the button comes back
        p.findViewById(R.id.iv_topic).performClick();
        // Takes the intent that the topic button started for a result, so the test can answer it
        // without running the picker.
        Intent pick = shadowOf(p).getNextStartedActivityForResult().intent;
        // Topic id 99 is not in the seeded data, so publishing with it makes the server answer
        // 话题不存在.
        shadowOf(p).receiveResult(pick, TopicSelectActivity.RESULT_TOPIC_SELECTED,
                new Intent().putExtra("topicName", "旧话题").putExtra("topicId", 99));
        type(p, R.id.et_title, "我的复盘");
        p.findViewById(R.id.tv_publish).performClick();
        assertTrue(await(() -> "话题不存在".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(p.isFinishing());
        // The publish button is enabled again after the refusal, which the final publish below
        // relies on.
        assertTrue(p.findViewById(R.id.tv_publish).isEnabled());

        // the topic picker: its "热门" page lists every topic; picking one returns it
        p.findViewById(R.id.iv_topic).performClick();
        pick = shadowOf(p).getNextStartedActivityForResult().intent;
        // This time the picker is really built from the captured intent, so its fragments load the
        // topics from the server.
        TopicSelectActivity select = Robolectric.buildActivity(TopicSelectActivity.class, pick).setup().get();
        // topicList is null until a fragment view is up and visible, so the null check comes
        // before the count of three rows.
        assertTrue(await(() -> topicList(select) != null && topicList(select).getChildCount() == 3));
        // Child 1 is the second row, and the final asserts expect its topicid to be "2".
        topicList(select).getChildAt(1).performClick();
        assertTrue(select.isFinishing());
        // Passes the picker's own result code and intent to the publish screen, as a return from
        // the picker would.
        shadowOf(p).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertTrue(p.findViewById(R.id.topicView).isShown());

        // a photo from the camera, uploaded at once
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        p.findViewById(R.id.iv_photo).performClick();
        CmtyEnv.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照").performClick();
        Intent camera = shadowOf(p).getNextStartedActivityForResult().intent;
        // Returns a 40x30 bitmap in the "data" extra; one photo in the list, and one entry in
        // uploads at the end, show it was uploaded on arrival.
        shadowOf(p).receiveResult(camera, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        PhotoListView photos = p.findViewById(R.id.photoListView);
        assertTrue(await(() -> photos.getData().size() == 1));

        p.findViewById(R.id.tv_publish).performClick();
        // The publish screen finishing is the sign that the server accepted the post.
        assertTrue(await(p::isFinishing));
        JsonObject post = last(env);
        assertEquals("我的复盘", post.get("title").getAsString());
        assertEquals("2", post.get("topicid").getAsString());
        // For this post, with a title, a topic and one photo, the stored mode must be 3.
        assertEquals(3, post.get("mode").getAsInt());
        assertTrue(post.get("imgs").getAsString().contains("/upload/img/3/"));
        assertEquals(1, env.server.state.getAsJsonArray("uploads").size());
    }

    /**
     * Returns rv_content from the first fragment whose view exists and whose user-visible hint is
     * set, which is the picker page on show; it returns null while none qualifies.
     */
    private static RecyclerView topicList(TopicSelectActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getUserVisibleHint()) return f.getView().findViewById(R.id.rv_content);
        }
        return null;
    }

    /**
     * Reads under the state object's monitor and takes the last entry of dyns as the post just
     * published; an empty array would throw on index -1.
     */
    private static JsonObject last(CmtyEnv env) {
        synchronized (env.server.state) {
            com.google.gson.JsonArray dyns = env.server.state.getAsJsonArray("dyns");
            return dyns.get(dyns.size() - 1).getAsJsonObject();
        }
    }
}
