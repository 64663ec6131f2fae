package com.nb350.nbyb.v150.video_room;

import static com.nb350.nbyb.v150.CmtyEnv.await;
import static com.nb350.nbyb.v150.CmtyEnv.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.video.nmvideo_cmList;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.module.video.VideoFragment;
import com.nb350.nbyb.v150.CmtyEnv;
import com.nb350.nbyb.v150.video_album.VideoAlbumActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The video tab, an album (follow), a video room (play, like, favourite, comment, reply). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "h2000dp")
public class VideoTest {
    private CmtyEnv env;

    @Before
    public void setUp() throws Exception {
        env = new CmtyEnv();
        env.signIn("13600000003", "wang3");
    }

    @After
    public void tearDown() {
        env.close();
    }

    @Test
    public void videoTabOpensAnAlbumThatOneFollows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MainActivity a = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("fragment", VideoFragment.class.getName())).setup().get();
        assertTrue(await(() -> shows(a, "期货") && shows(a, "K线精讲") && shows(a, "K线第一课")));
        CmtyEnv.tapRow(a.getWindow().getDecorView(), "K线精讲");
        VideoAlbumActivity album = CmtyEnv.next(a, VideoAlbumActivity.class);
        RecyclerView videos = album.findViewById(R.id.rv_content);
        assertTrue(await(() -> shows(album, "K线精讲") && ((BaseQuickAdapter<?, ?>) videos.getAdapter()).getData().size() == 2));
        album.findViewById(R.id.tv_collapseHeader_sub).performClick();
        assertTrue(await(() -> env.count("albumFollows", "aid", "11") == 1));
    }

    @Test
    public void roomPlaysAndTakesLikesFavouritesCommentsAndReplies() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoRoomActivity.start(host, "801");
        VideoRoomActivity room = CmtyEnv.next(host, VideoRoomActivity.class);
        // the play url comes after the video's info, the player is handed it
        assertTrue(await(() -> comments(room).contains("讲得很清楚") && env.server.log().contains("/nmvideo/videoUrl")));
        CmtyEnv.settle();

        room.findViewById(R.id.ll_good).performClick();
        assertTrue(await(() -> env.count("videoPraises", "vid", "801") == 1));
        assertTrue(await(() -> room.findViewById(R.id.ll_good).isSelected()));
        room.findViewById(R.id.ll_star).performClick();
        assertTrue(await(() -> env.count("videoFavorites", "vid", "801") == 1));

        EditText input = room.findViewById(R.id.et_input);
        input.setText("学到了");
        input.onEditorAction(EditorInfo.IME_NULL);
        assertTrue(await(() -> comments(room).contains("学到了")));

        // a reply names the comment's author
        RecyclerView list = room.findViewById(R.id.rv_content);
        assertTrue(await(() -> CmtyEnv.text(list, "讲得很清楚") != null));
        ((View) CmtyEnv.text(list, "讲得很清楚").getParent()).findViewById(R.id.tv_reply).performClick();
        input.setText("同意");
        input.onEditorAction(EditorInfo.IME_NULL);
        assertTrue(await(() -> env.count("videoComments", "touid", "30004") == 1));
        assertEquals(3, env.count("videoComments", "vid", "801"));
    }

    /** The comments the room's list holds, newest first. */
    private static java.util.List<String> comments(VideoRoomActivity room) {
        java.util.List<String> out = new java.util.ArrayList<>();
        RecyclerView list = room.findViewById(R.id.rv_content);
        for (Object c : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) out.add(((nmvideo_cmList.ListBean) c).getComment());
        return out;
    }

    @Test
    public void likingWhileLoggedOutOpensLogin() throws Exception {
        com.nb350.nbyb.util.UserCache.saveLoginBean(null);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        VideoRoomActivity.start(host, "801");
        VideoRoomActivity room = CmtyEnv.next(host, VideoRoomActivity.class);
        assertTrue(await(() -> room.findViewById(R.id.ll_good).isShown()));
        CmtyEnv.settle();
        room.findViewById(R.id.ll_good).performClick();
        assertEquals("com.nb350.nbyb.module.login.LoginActivity",
                shadowOf(room).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, env.count("videoPraises", "vid", "801"));
    }
}
