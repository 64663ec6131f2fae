/*
 * Drives the player view inside a bare activity. It is given media info with two qualities, a
 * title and auto-play, and the main looper is idled so its queued start-up runs before anything is
 * checked. One session then follows: first frame and hidden cover, the title and quality bar, a
 * user pause that holds through pause and resume, full screen and back, and finally stop and
 * destroy.
 */
package com.zenrovan.aliyunplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.nb350.nbyb.TestApp;
import com.zenrovan.aliyunplayer.common.Definition;
import com.zenrovan.aliyunplayer.common.MediaType;
import com.zenrovan.aliyunplayer.common.ScreenMode;
import com.zenrovan.aliyunplayer.model.Quality;
import com.zenrovan.demo.aliyunplayer.R;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The room player: a video plays from its first (lowest) quality, the bars follow, back leaves full screen. */
@RunWith(RobolectricTestRunner.class)
public class AliyunPlayerViewTest {

    /**
     * Runs once before the tests, so the app built for them uses the live data file and the two
     * TestApp fields as set here.
     */
    @BeforeClass
    public static void app() {
        TestApp.data = "live.json";
        TestApp.im = false;
    }

    @Test
    public void playsPausesAndLeavesFullScreenOnBack() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AliyunPlayerView player = new AliyunPlayerView(activity);
        activity.setContentView(player);
        // A one-element array lets the anonymous listener record the call in a local the test can
        // read afterwards.
        final boolean[] firstFrame = {false};
        player.setOnFirstFrameStartListener(new IAliyunVodPlayer.OnFirstFrameStartListener() {
            @Override
            public void onFirstFrameStart() {
                firstFrame[0] = true;
            }
        });
        // The qualities are listed high first, then standard. The quality bar is expected to read
        // 流畅 once playback starts.
        player.setPlayerData(new MediaInfo.Builder().setMediaType(MediaType.VIDEO).setTitle("第一课")
                .setQualities(Arrays.asList(new Quality(Definition.High, "http://127.0.0.1/hd.m3u8"),
                        new Quality(Definition.Standard, "http://127.0.0.1/sd.m3u8")))
                .setAutoPlay(true).setShowControls(true).build());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(firstFrame[0]);
        assertEquals(View.GONE, player.getCoverView().getVisibility());
        assertEquals("第一课", ((TextView) player.findViewById(R.id.titlebar_other_title)).getText().toString());
        assertEquals("流畅", ((TextView) player.findViewById(R.id.titlebar_other_quality)).getText().toString());
        ImageView playButton = player.findViewById(R.id.controlbar_smallvideo_state);
        // While playing, the state button shows the pause image, read through the drawable's
        // source resource id.
        assertEquals(R.drawable.alivc_playstate_pause, shadowOf(playButton.getDrawable()).getCreatedFromResId());

        // Because the user paused, a lifecycle pause followed by resume must leave the button
        // showing play.
        playButton.performClick(); // paused by the user: coming back to the screen does not play on
        player.pause();
        player.resume();
        assertEquals(R.drawable.alivc_playstate_play, shadowOf(playButton.getDrawable()).getCreatedFromResId());

        // Full screen asks for sensor landscape. The first back press is not consumed and returns
        // to portrait; the second is consumed.
        player.changeScreenMode(ScreenMode.Full);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        assertFalse(player.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertTrue(player.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));

        player.stopPlay();
        // Stopping brings the cover back, and destroy comes last, after every check on the view.
        assertEquals(View.VISIBLE, player.getCoverView().getVisibility());
        player.destroy();
    }
}
