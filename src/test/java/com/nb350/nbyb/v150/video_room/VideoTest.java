/*
 * Drives the video tab, an album and a video room against the seeded server. videoTab, current and
 * page are shared helpers: videoTab taps the home tab's moreButton, which must switch the main
 * pager to a VideoFragment, and page returns that fragment's view for lookups. The album test
 * follows an album while signed in. The room test starts signed out, expects a like to start the
 * login screen, then signs in and replays pause and resume on the room. After that it likes,
 * favourites, scores, comments and replies, and checks each action against a server collection.
 */
package com.nb350.nbyb.v150.video_room;

import static com.nb350.nbyb.v150.CmtyEnv.await;
import static com.nb350.nbyb.v150.CmtyEnv.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.AppStart;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.video.nmvideo_cmList;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.module.video.VideoFragment;
import com.nb350.nbyb.v150.CmtyEnv;
import com.nb350.nbyb.v150.video_album.VideoAlbumActivity;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The video tab (the home tab's hot videos "more"), an album (follow), a video room from a video row (play, like, favourite, comment, reply). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class VideoTest {
    @Rule
    public final CmtyEnv env = new CmtyEnv();

    @BeforeClass
    public static void data() {
        CmtyEnv.data();
    }

    @Test
    public void videoTabOpensAnAlbumThatOneFollows() throws Exception {
        // Signs in before the tab opens, so the album's follow button acts for this user.
        env.signIn("13600000003", "wang3");
        MainActivity a = videoTab();
        CmtyEnv.tapRow(page(a), "K线精讲");
        VideoAlbumActivity album = CmtyEnv.next(a, VideoAlbumActivity.class);
        RecyclerView videos = album.findViewById(R.id.rv_content);
        // Waits for both the title and exactly two videos in the album's adapter.
        assertTrue(await(() -> shows(album, "K线精讲") && ((BaseQuickAdapter<?, ?>) videos.getAdapter()).getData().size() == 2));
        TextView fans = album.findViewById(R.id.tv_collapseHeader_subNum);   // the teacher's, from the follows
        // The fan count must read "1", taken from the seeded follows.
        assertTrue(await(() -> fans.getText().toString().equals("1")));
        album.findViewById(R.id.tv_collapseHeader_sub).performClick();
        // The follow is confirmed on the server as one albumFollows row for aid 11.
        assertTrue(await(() -> env.count("albumFollows", "aid", "11") == 1));
    }

    /** The home tab's hot videos "more" opens the video tab. */
    private static MainActivity videoTab() throws Exception {
        MainActivity a = CmtyEnv.start("首页");
        assertTrue(await(() -> a.findViewById(R.id.moreButton) != null && a.findViewById(R.id.moreButton).isShown()));
        a.findViewById(R.id.moreButton).performClick();
        // Checked right after the click, without await, so the switch to the video tab must happen
        // at once.
        assertTrue(current(a) instanceof VideoFragment);
        assertTrue(await(() -> CmtyEnv.text(page(a), "期货") != null && CmtyEnv.text(page(a), "K线精讲") != null
                && CmtyEnv.text(page(a), "K线第一课") != null));
        return a;
    }

    private static Fragment current(MainActivity a) {
        // Asks the main pager's adapter for the item at the pager's current index.
        return ((FragmentPagerAdapter) a.getViewPager().getAdapter()).getItem(a.getViewPager().getCurrentItem());
    }

    private static View page(MainActivity a) {
        return current(a).getView();
    }

    @Test
    public void roomPlaysAsksALoginThenTakesLikesFavouritesCommentsAndReplies() throws Exception {
        MainActivity a = videoTab();
        CmtyEnv.tapRow(page(a), "K线第一课");
        VideoRoomActivity room = CmtyEnv.next(a, VideoRoomActivity.class);
        // the play url comes after the video's info, the player is handed it
        assertTrue(await(() -> comments(room).contains("讲得很清楚") && env.server.log().contains("/nmvideo/videoUrl")));
        CmtyEnv.settle();

        // signed out, a like opens the login screen and sends nothing
        room.findViewById(R.id.ll_good).performClick();
        assertEquals("com.nb350.nbyb.module.login.LoginActivity",
                shadowOf(room).getNextStartedActivity().getComponent().getClassName());
        // No videoPraises row exists, so nothing was sent while signed out.
        assertEquals(0, env.count("videoPraises", "vid", "801"));

        // signed in on the login screen, back in the room: it re-reads the user's state
        env.signIn("13600000003", "wang3");
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(room);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(room);
        AppStart.settle(env.server);
        // Signing in alone is not enough; the room must have gone through pause and resume before
        // this like is expected to reach the server.
        room.findViewById(R.id.ll_good).performClick();
        assertTrue(await(() -> env.count("videoPraises", "vid", "801") == 1));
        // Beyond the server row, the like button itself must turn selected.
        assertTrue(await(() -> room.findViewById(R.id.ll_good).isSelected()));
        room.findViewById(R.id.ll_star).performClick();
        assertTrue(await(() -> env.count("videoFavorites", "vid", "801") == 1));
        // a score as the popup sends it: four stars are "8.0" out of 10
        room.findViewById(R.id.tv_scoreBtn).performClick();
        View score = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((RatingBar) score.findViewById(R.id.ratingBar)).setRating(4);
        score.findViewById(R.id.tv_submit).performClick();
        assertTrue(await(() -> env.count("videoScores", "score", "8.0") == 1));
        assertTrue(await(() -> ((TextView) room.findViewById(R.id.tv_score)).getText().toString().equals("8.0分")));

        EditText input = room.findViewById(R.id.et_input);
        input.setText("学到了");
        // IME_NULL through onEditorAction acts as the send key, so no send button is tapped.
        input.onEditorAction(EditorInfo.IME_NULL);
        assertTrue(await(() -> comments(room).contains("学到了")));

        // a reply names the comment's author
        RecyclerView list = room.findViewById(R.id.rv_content);
        assertTrue(await(() -> CmtyEnv.text(list, "讲得很清楚") != null));
        ((View) CmtyEnv.text(list, "讲得很清楚").getParent()).findViewById(R.id.tv_reply).performClick();
        input.setText("同意");
        input.onEditorAction(EditorInfo.IME_NULL);
        assertTrue(await(() -> env.count("videoComments", "touid", "30004") == 1));
        // The count of 3 is the seeded comment 讲得很清楚, plus 学到了, plus the reply 同意, all with vid
        // 801.
        assertEquals(3, env.count("videoComments", "vid", "801"));
    }

    /** The comments the room's list holds, newest first. */
    private static java.util.List<String> comments(VideoRoomActivity room) {
        java.util.List<String> out = new java.util.ArrayList<>();
        RecyclerView list = room.findViewById(R.id.rv_content);
        // Each adapter item is cast to nmvideo_cmList.ListBean; any other item type throws
        // ClassCastException.
        for (Object c : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) out.add(((nmvideo_cmList.ListBean) c).getComment());
        return out;
    }
}
