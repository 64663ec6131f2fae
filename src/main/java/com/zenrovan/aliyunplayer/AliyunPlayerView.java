/*
 * Wraps a VOD player engine and a stack of overlay views into one widget, and keeps the control
 * bars in step with the engine. Playback always goes through prepare, which resets the engine and
 * loads a URL. Engine callbacks then hide the cover on the first frame, start a one-second
 * progress tick through the handler, and on completion either chain the next recording part or
 * show the end state. Taps from the control bar, gesture layer and quality menu feed back into
 * togglePlay, seeking, quality change and screen mode. screenMode, screenLocked and userPaused are
 * state shared by these entry points. destroy releases the engine and the danmaku manager.
 */
package com.zenrovan.aliyunplayer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.aliyun.vodplayer.media.AliyunLocalSource;
import com.aliyun.vodplayer.media.AliyunVodPlayer;
import com.aliyun.vodplayer.media.IAliyunVodPlayer;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenrovan.aliyunplayer.common.EndState;
import com.zenrovan.aliyunplayer.common.MediaType;
import com.zenrovan.aliyunplayer.common.PlayState;
import com.zenrovan.aliyunplayer.common.ScreenMode;
import com.zenrovan.aliyunplayer.listener.WeakMessageHandler;
import com.zenrovan.aliyunplayer.listener.WeakScreenChangeListener;
import com.zenrovan.aliyunplayer.listener.WeakTitleBarListener;
import com.zenrovan.aliyunplayer.model.Label;
import com.zenrovan.aliyunplayer.model.Quality;
import com.zenrovan.aliyunplayer.module.cover.CoverView;
import com.zenrovan.aliyunplayer.ui.callback.ControlBarListener;
import com.zenrovan.aliyunplayer.ui.callback.DanmuState;
import com.zenrovan.aliyunplayer.ui.callback.ScreenLockListener;
import com.zenrovan.aliyunplayer.ui.callback.TitleBarListener;
import com.zenrovan.aliyunplayer.ui.control.PlayerView;
import com.zenrovan.aliyunplayer.ui.gesture.GestureListener;
import com.zenrovan.aliyunplayer.ui.gesture.GestureView;
import com.zenrovan.aliyunplayer.widget.ScreenEvents;
import com.zenrovan.aliyunplayer.widget.TitleBarCallbacks;

import java.util.List;

import app.display.DanmakuManager;
import master.flame.danmaku.ui.widget.DanmakuView;

/**
 * The video player of the live, video and course rooms. From bottom to top it stacks the video
 * surface, the danmaku layer, the cover picture, the touch layer, the control bars (PlayerView)
 * and the offline and login overlays. setPlayerData plays a MediaInfo: the first of its qualities
 * (in Standard, High, Super order), or for a recording its labels one after another.
 */
public class AliyunPlayerView extends FrameLayout {

    /**
     * Code of the progress tick. removeMessages with it cancels pending ticks wherever playback
     * stops or restarts.
     */
    private static final int MSG_PROGRESS = 1;

    private final AliyunVodPlayer player;
    private final DanmakuView danmakuView;
    private final DanmakuManager danmuController;
    private final CoverView coverView;
    private final GestureView gestureView;
    private final PlayerView controlView;
    private final LinearLayout offlineView;
    private final SimpleDraweeView offlineAvatar;
    private final TextView offlineNotice;
    private final TextView offlineExtra;
    private final TextView loginMask;
    private final WeakMessageHandler handler = new WeakMessageHandler(this);
    private final ScreenEvents screenEvents;

    private MediaInfo mediaInfo;
    /**
     * Null for recordings, so the quality menu and refresh do nothing then.
     */
    private List<Quality> qualities;
    private Quality currentQuality;
    /**
     * Index into the recording's labels of the part playing. Completion compares index + 1 with
     * the label count to chain the next part.
     */
    private int recordIndex;
    private ProgressListener recordListener;
    private ScreenMode screenMode = ScreenMode.Small;
    /**
     * While true, changeScreenMode refuses to go from full to small screen, and the gesture layer
     * is told the lock.
     */
    private boolean screenLocked;
    /**
     * Set only when the play button or a double tap pauses. It is cleared by start and prepare,
     * and resume refuses to run while it is set.
     */
    private boolean userPaused;
    /**
     * Millisecond position to seek to once the next prepare completes; -1 means none.
     */
    private int pendingSeek = -1;
    /**
     * Listeners given from outside; each is called after this view's own handling of the same
     * engine event.
     */
    private IAliyunVodPlayer.OnPreparedListener onPreparedListener;
    private IAliyunVodPlayer.OnFirstFrameStartListener onFirstFrameStartListener;
    private IAliyunVodPlayer.OnCompletionListener onCompletionListener;

    public AliyunPlayerView(Context context) {
        this(context, null);
    }

    public AliyunPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        player = new AliyunVodPlayer(context);

        // Views are added bottom to top, and each later addView draws over the earlier ones, so
        // this order decides what covers what.
        SurfaceView surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The engine draws only once the surface exists. Nothing is done when the surface
                // is destroyed.
                player.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                player.surfaceChanged();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });

        danmakuView = new DanmakuView(context);
        addView(danmakuView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        danmuController = new DanmakuManager(context, danmakuView);

        coverView = new CoverView(context);
        addView(coverView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        gestureView = new GestureView(context);
        addView(gestureView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        controlView = new PlayerView(context);
        addView(controlView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        offlineView = new LinearLayout(context);
        offlineView.setOrientation(LinearLayout.VERTICAL);
        offlineView.setGravity(Gravity.CENTER);
        // Translucent black, so whatever lies beneath shows dimly through the offline notice.
        offlineView.setBackgroundColor(Color.parseColor("#CC000000"));
        offlineAvatar = new SimpleDraweeView(context);
        int avatarSize = dp(56);
        offlineView.addView(offlineAvatar, new LinearLayout.LayoutParams(avatarSize, avatarSize));
        offlineNotice = whiteText(context, 15);
        offlineView.addView(offlineNotice);
        offlineExtra = whiteText(context, 13);
        offlineView.addView(offlineExtra);
        // Hidden until stopPlay; prepare hides it again.
        offlineView.setVisibility(GONE);
        addView(offlineView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        loginMask = whiteText(context, 15);
        loginMask.setText("登录后即可观看");
        loginMask.setGravity(Gravity.CENTER);
        loginMask.setBackgroundColor(Color.parseColor("#E6000000"));
        loginMask.setVisibility(GONE);
        addView(loginMask, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // Enabled on attach, disabled on detach and in destroy.
        screenEvents = new ScreenEvents(context, new WeakScreenChangeListener(this));
        // Runs last because the listeners it installs use all the views built above.
        setupPlayer();
        setupControls();
    }

    /**
     * Truncates: 56 dp at density 1.5 is 84 px.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private TextView whiteText(Context context, int sp) {
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        text.setGravity(Gravity.CENTER);
        text.setPadding(dp(12), dp(6), dp(12), 0);
        return text;
    }

    private void setupPlayer() {
        player.setOnPreparedListener(new IAliyunVodPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {
                // The duration is known only once the engine is prepared.
                controlView.setVideoDuration(player.getDuration());
                // Applies a seek saved by a quality change, then clears it so later prepares start
                // from the beginning.
                if (pendingSeek >= 0) {
                    player.seekTo(pendingSeek);
                    pendingSeek = -1;
                }
                if (onPreparedListener != null) {
                    onPreparedListener.onPrepared();
                }
            }
        });
        player.setOnFirstFrameStartListener(new IAliyunVodPlayer.OnFirstFrameStartListener() {
            @Override
            public void onFirstFrameStart() {
                // The cover is hidden and the progress tick starts only when the first frame
                // shows, not at prepare.
                coverView.hide();
                showPlaying();
                if (onFirstFrameStartListener != null) {
                    onFirstFrameStartListener.onFirstFrameStart();
                }
            }
        });
        player.setOnCompletionListener(new IAliyunVodPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                // Ticks stop first, since a chained next part will restart them on its own first
                // frame.
                handler.removeMessages(MSG_PROGRESS);
                // A recording goes on with its next part; anything else ends here.
                if (isRecord() && recordIndex + 1 < mediaInfo.getLabels().size()) {
                    playRecord(recordIndex + 1);
                    return;
                }
                controlView.setPlayState(PlayState.Idle);
                controlView.onStateChanged(EndState.End);
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion();
                }
            }
        });
        player.setOnErrorListener(new IAliyunVodPlayer.OnErrorListener() {
            @Override
            public void onError(int what, int extra, String message) {
                // Errors stop the ticks and show the error state on the bars; no outside listener
                // is told.
                handler.removeMessages(MSG_PROGRESS);
                controlView.setPlayState(PlayState.Idle);
                controlView.onStateChanged(EndState.Error);
            }
        });
    }

    private void setupControls() {
        controlView.setOnControlBarClickListener(new ControlBarListener.ControlBarAdapter() {
            @Override
            public void onPlayStateClick() {
                togglePlay();
            }

            @Override
            public void onScreenModeClick() {
                // Toggles between full and small; changeScreenMode may refuse when the screen is
                // locked.
                changeScreenMode(screenMode == ScreenMode.Full ? ScreenMode.Small : ScreenMode.Full);
            }

            @Override
            public void onSeek(int position) {
                player.seekTo(position);
                // The bar shows the new position at once instead of waiting for the next tick.
                controlView.setVideoPosition(position);
            }

            @Override
            public void onRefreshClick() {
                // Reloads the current quality from the start. For recordings currentQuality is
                // null, so this does nothing.
                if (currentQuality != null) {
                    prepare(currentQuality.getUrl());
                }
            }

            @Override
            public void onDanmuClick() {
                // Any state other than Open counts as closed, so the first tap opens.
                boolean open = controlView.getDanmuState() != DanmuState.Open;
                controlView.setDanmuState(open ? DanmuState.Open : DanmuState.Close);
                if (open) {
                    danmakuView.show();
                } else {
                    danmakuView.hide();
                }
            }
        });
        controlView.setOnScreenLockClickListener(new ScreenLockListener() {
            @Override
            public void onClick() {
                screenLocked = !screenLocked;
                controlView.setScreenLockStatus(screenLocked);
                gestureView.setScreenLocked(screenLocked);
            }
        });
        controlView.setOnTitleBarClickListener(new TitleBarCallbacks(new WeakTitleBarListener(this)));
        controlView.setOnTitleBarClickListener(new TitleBarListener.TitleBarAdapter() {
            @Override
            public void onQualityClick(View view, List<Quality> qualityList, String current) {
                showQualityMenu(view);
            }
        });
        gestureView.setGestureListener(new GestureListener.EmptyGestureListener() {
            @Override
            public void onSingleTap(MotionEvent event) {
                // A single tap hides the bars when they show and shows them otherwise.
                if (controlView.isLayoutShowing()) {
                    controlView.onStateChanged(EndState.Normal);
                } else {
                    controlView.onShow();
                }
            }

            @Override
            public void onDoubleTap(MotionEvent event) {
                togglePlay();
            }
        });
    }

    private boolean isRecord() {
        // The null check on labels guards every later labels access in this class.
        return mediaInfo != null && mediaInfo.getMediaType() == MediaType.RECORD && mediaInfo.getLabels() != null;
    }

    private void prepare(String url) {
        // Order matters: ticks stop, the offline overlay hides, and userPaused clears before the
        // engine is reset and loads the new URL. With no mediaInfo, autoplay is on.
        handler.removeMessages(MSG_PROGRESS);
        offlineView.setVisibility(GONE);
        userPaused = false;
        player.reset();
        player.setAutoPlay(mediaInfo == null || mediaInfo.isAutoPlay());
        player.prepareAsync(new AliyunLocalSource.AliyunLocalSourceBuilder()
                .setSource(url)
                .setTitle(mediaInfo != null ? mediaInfo.getTitle() : null)
                .build());
        // The bars drop to idle here; the first-frame callback or start switches them to playing.
        controlView.onReset();
        controlView.setPlayState(PlayState.Idle);
    }

    private void showPlaying() {
        controlView.setPlayState(PlayState.Playing);
        // Removing before sending keeps a single tick chain running even when called twice in a
        // row.
        handler.removeMessages(MSG_PROGRESS);
        handler.sendEmptyMessage(MSG_PROGRESS);
    }

    private void togglePlay() {
        // Only a Started engine is paused, and that pause counts as the user's. Every other state
        // goes to start.
        if (player.getPlayerState() == IAliyunVodPlayer.PlayerState.Started) {
            userPaused = true;
            pause();
        } else {
            start();
        }
    }

    private void showQualityMenu(View anchor) {
        // The menu opens only with at least two qualities.
        if (qualities == null || qualities.size() < 2) return;
        PopupMenu menu = new PopupMenu(getContext(), anchor != null ? anchor : controlView);
        for (int i = 0; i < qualities.size(); i++) {
            // The item id is the index into qualities, which the click reads back; for example,
            // the second item has id 1 and picks qualities.get(1).
            menu.getMenu().add(0, i, i, String.valueOf(qualities.get(i).getName()));
        }
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                Quality chosen = qualities.get(item.getItemId());
                // Compared by reference: picking the quality already playing does nothing.
                if (chosen != currentQuality) {
                    // The new quality goes on from where the old one was.
                    pendingSeek = (int) player.getCurrentPosition();
                    currentQuality = chosen;
                    controlView.setCurrentQuality(chosen.getName());
                    prepare(chosen.getUrl());
                }
                return true;
            }
        });
        menu.show();
    }

    /**
     * Ticks the progress once a second while playing.
     */
    public void onHandleMessage(Message msg) {
        if (msg.what != MSG_PROGRESS) return;
        // While not Started, no new tick is posted, so the loop ends by itself. showPlaying
        // restarts it.
        if (player.getPlayerState() != IAliyunVodPlayer.PlayerState.Started) return;
        controlView.setVideoDuration(player.getDuration());
        controlView.setVideoPosition((int) player.getCurrentPosition());
        controlView.setVideoBufferPosition((int) player.getBufferingPosition());
        // Each tick schedules the next one second later.
        handler.sendEmptyMessageDelayed(MSG_PROGRESS, 1000);
    }

    public PlayerView getControlViewContainer() {
        return controlView;
    }

    public DanmakuManager getDanmuController() {
        return danmuController;
    }

    public CoverView getCoverView() {
        return coverView;
    }

    /**
     * info must not be null, since its media type is read at once.
     */
    public void setPlayerData(MediaInfo info) {
        mediaInfo = info;
        controlView.setMediaType(info.getMediaType());
        controlView.setTitle(info.getTitle());
        // Without showControls the bars start hidden; a tap shows them.
        if (info.isShowControls()) {
            controlView.onShow();
        } else {
            controlView.onStateChanged(EndState.Normal);
        }
        coverView.show();
        // Recordings have no quality choice: qualities and the bar's quality display are cleared,
        // and playback goes through the labels instead.
        if (info.getMediaType() == MediaType.RECORD) {
            qualities = null;
            currentQuality = null;
            controlView.setQualityList(null);
            controlView.setCurrentQuality(null);
            // An empty or absent label list leaves the player with the cover shown and nothing
            // loaded.
            if (isRecord() && !info.getLabels().isEmpty()) {
                playRecord(0);
            }
            return;
        }
        qualities = Quality.orderByDefinition(info.getQualities());
        // A null or empty quality list selects nothing and prepares nothing.
        currentQuality = qualities == null || qualities.isEmpty() ? null : qualities.get(0);
        controlView.setQualityList(qualities);
        controlView.setCurrentQuality(currentQuality != null ? currentQuality.getName() : null);
        if (currentQuality != null) {
            prepare(currentQuality.getUrl());
        }
    }

    public void setCoverUrl(String url) {
        coverView.setCoverUrl(url);
    }

    /**
     * Sets what the offline overlay shows; stopPlay shows it.
     */
    public void setOfflineInfo(String avatar, String notice, String extra) {
        // A null or empty avatar clears the picture instead of parsing an empty URI.
        offlineAvatar.setImageURI(avatar == null || avatar.isEmpty() ? null : Uri.parse(avatar));
        offlineNotice.setText(notice);
        offlineExtra.setText(extra);
        // The extra line is hidden when empty, so it leaves no blank gap under the notice.
        offlineExtra.setVisibility(extra == null || extra.isEmpty() ? GONE : VISIBLE);
    }

    /**
     * Shows (View.VISIBLE) or hides the overlay that asks to log in; a tap on it goes to listener.
     */
    public void setLoginMask(int visibility, OnClickListener listener) {
        loginMask.setVisibility(visibility);
        // Each call replaces the tap listener.
        loginMask.setOnClickListener(listener);
        if (visibility == VISIBLE) {
            // Hiding the mask does not restart playback. resume refuses while the mask is visible
            // and continues once it is hidden.
            pause();
        }
    }

    public void setRecordListCallBack(ProgressListener listener) {
        recordListener = listener;
    }

    /**
     * Plays part index of the recording set by setPlayerData and reports the index.
     */
    public void playRecord(int index) {
        // Out-of-range indexes and non-recordings are ignored without a report.
        if (!isRecord() || index < 0 || index >= mediaInfo.getLabels().size()) return;
        recordIndex = index;
        Label label = mediaInfo.getLabels().get(index);
        if (recordListener != null) {
            // The listener learns the index before loading, also for parts chained by completion.
            recordListener.onProgress(index);
        }
        // The label's text is used as the URL of that part.
        prepare(label.getText());
    }

    public void start() {
        userPaused = false;
        IAliyunVodPlayer.PlayerState state = player.getPlayerState();
        // A paused engine continues with resume; any other state uses start.
        if (state == IAliyunVodPlayer.PlayerState.Paused) {
            player.resume();
        } else {
            player.start();
        }
        // The state is checked again after the call, and the cover and tick change only if the
        // engine is already Started.
        if (player.getPlayerState() == IAliyunVodPlayer.PlayerState.Started) {
            coverView.hide();
            showPlaying();
        }
    }

    public void pause() {
        // Calls from outside leave userPaused false, so a later resume continues after such a
        // pause.
        if (player.getPlayerState() == IAliyunVodPlayer.PlayerState.Started) {
            player.pause();
            handler.removeMessages(MSG_PROGRESS);
            controlView.setPlayState(PlayState.Paused);
        }
    }

    /**
     * Goes on after pause, unless the user paused with the play button.
     */
    public void resume() {
        // All three must hold: no pause by the user, no login mask, and an engine that is Paused.
        if (!userPaused && loginMask.getVisibility() != VISIBLE
                && player.getPlayerState() == IAliyunVodPlayer.PlayerState.Paused) {
            player.resume();
            showPlaying();
        }
    }

    /**
     * Stops and shows the cover with the offline overlay (the teacher is not live).
     */
    public void stopPlay() {
        // Unlike reset, this also shows the cover and the offline overlay.
        player.stop();
        handler.removeMessages(MSG_PROGRESS);
        controlView.setPlayState(PlayState.Idle);
        controlView.onStateChanged(EndState.Normal);
        coverView.show();
        offlineView.setVisibility(VISIBLE);
    }

    public void reset() {
        // Leaves the cover and overlays as they are; only the engine and bars are cleared.
        player.reset();
        handler.removeMessages(MSG_PROGRESS);
        controlView.onReset();
        controlView.setPlayState(PlayState.Idle);
    }

    /**
     * The whole video was played.
     */
    public void finishPlay() {
        player.stop();
        handler.removeMessages(MSG_PROGRESS);
        controlView.setPlayState(PlayState.Idle);
        controlView.onStateChanged(EndState.End);
        coverView.show();
    }

    /**
     * The free part of the video was played; the rest needs buying.
     */
    public void finishTrial() {
        finishPlay();
        // Full screen is left so the small-screen page shows again.
        if (screenMode == ScreenMode.Full) {
            changeScreenMode(ScreenMode.Small);
        }
    }

    public void destroy() {
        // A null token removes every pending message and callback, not only ticks.
        handler.removeCallbacksAndMessages(null);
        screenEvents.disable();
        player.release();
        danmuController.release();
    }

    /**
     * Back in full screen returns to the small screen and is consumed (false).
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false even when a screen lock makes changeScreenMode ignore the request.
        if (keyCode == KeyEvent.KEYCODE_BACK && screenMode == ScreenMode.Full) {
            changeScreenMode(ScreenMode.Small);
            return false;
        }
        return true;
    }

    public void changeScreenMode(ScreenMode mode) {
        // Only the step from full to small is blocked by the lock. For example, Back in locked
        // full screen keeps full screen.
        if (screenLocked && mode == ScreenMode.Small && screenMode == ScreenMode.Full) return;
        screenMode = mode;
        controlView.setScreenStatus(mode);
        if (getContext() instanceof Activity) {
            ((Activity) getContext()).setRequestedOrientation(mode == ScreenMode.Full
                    ? ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void onBackClicked() {
        if (screenMode == ScreenMode.Full) {
            changeScreenMode(ScreenMode.Small);
        } else if (getContext() instanceof Activity) {
            ((Activity) getContext()).onBackPressed();
        }
    }

    /**
     * The title bar's setting button: the choice of quality.
     */
    public void onMenuClicked() {
        showQualityMenu(controlView);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // screenMode follows the real orientation, so a rotation not made through changeScreenMode
        // still updates it.
        screenMode = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE ? ScreenMode.Full : ScreenMode.Small;
        controlView.setScreenStatus(screenMode);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        screenEvents.enable();
    }

    @Override
    protected void onDetachedFromWindow() {
        screenEvents.disable();
        // Ticks stop while detached; the engine itself is not paused here.
        handler.removeMessages(MSG_PROGRESS);
        super.onDetachedFromWindow();
    }

    public void setOnPreparedListener(IAliyunVodPlayer.OnPreparedListener listener) {
        // One listener per event; a new call replaces the previous listener.
        onPreparedListener = listener;
    }

    public void setOnFirstFrameStartListener(IAliyunVodPlayer.OnFirstFrameStartListener listener) {
        onFirstFrameStartListener = listener;
    }

    public void setOnCompletionListener(IAliyunVodPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }
}
