/*
 * Hosts two control layouts, one for small and one for full screen, chosen by media type, and
 * keeps every UI value and listener it is given. Each setter stores its value, then pushes it to
 * every ControlBar child, while attachLayout replays all stored values and listeners onto newly
 * built layouts, so switching media type does not lose state. The screen mode decides which layout
 * is visible, and the player end, reset and show callbacks hide the layouts, zero their progress
 * or show them again.
 */
package com.zenrovan.aliyunplayer.ui.control;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.zenrovan.aliyunplayer.common.EndState;
import com.zenrovan.aliyunplayer.common.MediaType;
import com.zenrovan.aliyunplayer.common.PlayState;
import com.zenrovan.aliyunplayer.common.PlayerStateListener;
import com.zenrovan.aliyunplayer.common.ScreenMode;
import com.zenrovan.aliyunplayer.common.ScreenModeAware;
import com.zenrovan.aliyunplayer.common.Theme;
import com.zenrovan.aliyunplayer.common.ThemeAware;
import com.zenrovan.aliyunplayer.model.Quality;
import com.zenrovan.aliyunplayer.ui.callback.ControlBarListener;
import com.zenrovan.aliyunplayer.ui.callback.DanmuState;
import com.zenrovan.aliyunplayer.ui.callback.FocusState;
import com.zenrovan.aliyunplayer.ui.callback.PlayerUi;
import com.zenrovan.aliyunplayer.ui.callback.ScreenLockListener;
import com.zenrovan.aliyunplayer.ui.callback.TitleBarListener;
import com.zenrovan.aliyunplayer.ui.control2.ControlBar;
import com.zenrovan.aliyunplayer.ui.control2.LargeControlBar;
import com.zenrovan.aliyunplayer.ui.control2.RecordLargeControlView;
import com.zenrovan.aliyunplayer.ui.control2.RecordSmallControlView;
import com.zenrovan.aliyunplayer.ui.control2.SmallControlBar;
import com.zenrovan.aliyunplayer.ui.control2.SmallScreenControlBar;
import com.zenrovan.aliyunplayer.ui.control2.VideoLargeControlView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PlayerView extends RelativeLayout implements PlayerStateListener, ScreenModeAware,
        ThemeAware, PlayerUi {
    // listeners handed to every control layout
    private Set<TitleBarListener> titleBarListeners = new HashSet<>();
    /**
     * These sets drop duplicates, so a listener added twice is handed only once to layouts built
     * later.
     */
    private Set<ScreenLockListener> screenLockListeners = new HashSet<>();
    private Set<ControlBarListener> controlBarListeners = new HashSet<>();
    // for state record
    private boolean screenLocked;
    /**
     * Danmu starts Open and focus starts OFF; the other cached values start at zero or null, and
     * null values are still handed to new layouts.
     */
    private DanmuState danmuState = DanmuState.Open;
    private FocusState focusState = FocusState.OFF;
    /**
     * Positions are ints while the duration is a long; onReset sets all three to zero.
     */
    private int videoPosition;
    private int videoBufferPosition;
    private long videoDuration;
    private PlayState playState;
    private MediaType mediaType;
    private Theme theme;
    /**
     * Starts Small, so the small layout is the visible one right after construction.
     */
    private ScreenMode screenMode = ScreenMode.Small;
    private String title;
    private String currentQuality;
    private String roomText;
    private String viewPeople;
    private List<Quality> qualityList;
    /**
     * The current pair of layouts; both are replaced together whenever the media type changes.
     */
    private ControlBar smallLayout;
    private ControlBar fullLayout;

    public PlayerView(Context context) {
        this(context, null);
    }

    public PlayerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Builds the initial VIDEO layouts; because mediaType is still null here, the switch
        // always happens.
        setMediaType(MediaType.VIDEO);
    }

    // --------------------private methods--------------------

    private boolean hasVisibleLayout() {
        // Only VISIBLE counts; INVISIBLE, GONE or missing layouts are treated as hidden.
        boolean fullShowing = fullLayout != null && fullLayout.getVisibility() == View.VISIBLE;
        boolean smallShowing = smallLayout != null && smallLayout.getVisibility() == View.VISIBLE;
        return smallShowing || fullShowing;
    }

    private void attachLayout(ControlBar layout) {
        if (layout == null) {
            return;
        }

        // glob listeners
        layout.setOnTitleBarClickListenerAll(titleBarListeners);
        layout.setOnScreenLockClickListenerAll(screenLockListeners);
        layout.setOnControlBarClickListenerAll(controlBarListeners);
        // status
        layout.setTheme(theme);
        // During a switch this is still the previous media type; setMediaType pushes the new one
        // right after.
        layout.setMediaType(mediaType);
        layout.setTitle(title);
        layout.setRoomText(roomText);
        layout.setPlayState(playState);
        layout.setCurrentQuality(currentQuality);
        layout.setQualityList(qualityList);
        layout.setVideoPosition(videoPosition);
        layout.setVideoDuration(videoDuration);
        layout.setVideoBufferPosition(videoBufferPosition);
        layout.setFocusState(focusState);
        layout.setDanmuState(danmuState);
        layout.setViewPeople(viewPeople);
        layout.setScreenLockStatus(screenLocked);

        // Fills the whole view, so both layouts overlap and visibility alone decides which one
        // shows.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(layout, params);
    }

    /**
     * 获取所有控制界面
     */
    private List<ControlBar> getControlLayouts() {
        // Scans the children on every call, so only layouts currently added, plus any other
        // ControlBar child, receive updates.
        List<ControlBar> ret = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof ControlBar) {
                ret.add((ControlBar) v);
            }
        }
        return ret;
    }

    private void switchMediaType(MediaType newMediaType, MediaType mediaType) {
        // A null type, or the same type as before, leaves the current layouts untouched.
        boolean change = newMediaType != null && newMediaType != mediaType;
        if (change) {
            // The old pair is removed so that getControlLayouts no longer finds it and it stops
            // receiving updates.
            removeView(smallLayout);
            removeView(fullLayout);

            if (newMediaType == MediaType.LIVE) {
                // Each media type has its own small and full layout pair: LIVE, VIDEO and RECORD.
                smallLayout = new SmallControlBar(getContext());
                fullLayout = new LargeControlBar(getContext());
            } else if (newMediaType == MediaType.VIDEO) {
                smallLayout = new SmallScreenControlBar(getContext());
                fullLayout = new VideoLargeControlView(getContext());
            } else if (newMediaType == MediaType.RECORD) {
                smallLayout = new RecordSmallControlView(getContext());
                fullLayout = new RecordLargeControlView(getContext());
            }

            // Attaching replays the cached state and listeners, so the new pair matches what the
            // old one showed.
            attachLayout(smallLayout);
            attachLayout(fullLayout);

            // Sets the visibility of the new pair to match the current screen mode.
            refreshScreenMode();
        }
    }

    /**
     * Helper that ignores a null layout and leaves a layout alone when it already has the
     * requested visibility.
     */
    private void setLayoutVisibility(ControlBar controlBar, int visibility) {
        if (controlBar != null) {
            if (controlBar.getVisibility() != visibility) {
                controlBar.setVisibility(visibility);
            }
        }
    }

    private void refreshScreenMode() {
        // A null screenMode matches neither branch and leaves visibility as it is.
        if (screenMode == ScreenMode.Small) {
            setLayoutVisibility(smallLayout, View.VISIBLE);
            setLayoutVisibility(fullLayout, View.GONE);
        } else if (screenMode == ScreenMode.Full) {
            setLayoutVisibility(fullLayout, View.VISIBLE);
            setLayoutVisibility(smallLayout, View.GONE);
        }
    }

    // --------------------public methods--------------------

    public DanmuState getDanmuState() {
        return danmuState;
    }

    public int getVideoPosition() {
        return videoPosition;
    }

    public boolean isLayoutShowing() {
        // True if either layout is VISIBLE, regardless of the screen mode.
        return hasVisibleLayout();
    }

    @Override
    public void setCurrentQuality(String quality) {
        currentQuality = quality;
        for (ControlBar layout : getControlLayouts()) {
            layout.setCurrentQuality(quality);
        }
    }

    @Override
    public void setDanmuState(DanmuState danmuState) {
        this.danmuState = danmuState;
        for (ControlBar layout : getControlLayouts()) {
            layout.setDanmuState(danmuState);
        }
    }

    @Override
    public void setFocusState(FocusState focusState) {
        this.focusState = focusState;
        for (ControlBar layout : getControlLayouts()) {
            layout.setFocusState(focusState);
        }
    }

    @Override
    public void setMediaType(MediaType mediaType) {
        switchMediaType(mediaType, this.mediaType);
        this.mediaType = mediaType;
        for (ControlBar layout : getControlLayouts()) {
            layout.setMediaType(mediaType);
        }
    }

    /**
     * The listener joins the set, so layouts built on a later media-type switch also get it, and
     * it is attached to the current layouts now.
     */
    public void setOnControlBarClickListener(ControlBarListener controlBarListener) {
        controlBarListeners.add(controlBarListener);
        for (ControlBar layout : getControlLayouts()) {
            layout.setOnControlBarClickListener(controlBarListener);
        }
    }

    public void setOnScreenLockClickListener(ScreenLockListener screenLockListener) {
        screenLockListeners.add(screenLockListener);
        for (ControlBar layout : getControlLayouts()) {
            layout.setOnScreenLockClickListener(screenLockListener);
        }
    }

    public void setOnTitleBarClickListener(TitleBarListener titleBarListener) {
        titleBarListeners.add(titleBarListener);
        for (ControlBar layout : getControlLayouts()) {
            layout.setOnTitleBarClickListener(titleBarListener);
        }
    }

    @Override
    public void setPlayState(PlayState playState) {
        this.playState = playState;
        for (ControlBar layout : getControlLayouts()) {
            layout.setPlayState(playState);
        }
    }

    @Override
    public void setQualityList(List<Quality> list) {
        qualityList = list;
        for (ControlBar layout : getControlLayouts()) {
            layout.setQualityList(list);
        }
    }

    @Override
    public void setRoomText(String room) {
        roomText = room;
        for (ControlBar layout : getControlLayouts()) {
            layout.setRoomText(room);
        }
    }

    @Override
    public void setScreenLockStatus(boolean screenLock) {
        screenLocked = screenLock;
        for (ControlBar layout : getControlLayouts()) {
            layout.setScreenLockStatus(screenLock);
        }
    }

    @Override
    public void setScreenStatus(ScreenMode screenMode) {
        this.screenMode = screenMode;
        refreshScreenMode();
    }

    @Override
    public void setTheme(Theme theme) {
        this.theme = theme;
        for (ControlBar theme1 : getControlLayouts()) {
            theme1.setTheme(theme);
        }
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        for (ControlBar layout : getControlLayouts()) {
            layout.setTitle(title);
        }
    }

    @Override
    public void setVideoBufferPosition(int videoBufferPosition) {
        this.videoBufferPosition = videoBufferPosition;
        for (ControlBar layout : getControlLayouts()) {
            layout.setVideoBufferPosition(videoBufferPosition);
        }
    }

    @Override
    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
        for (ControlBar layout : getControlLayouts()) {
            layout.setVideoDuration(videoDuration);
        }
    }

    @Override
    public void setVideoPosition(int videoPosition) {
        this.videoPosition = videoPosition;
        for (ControlBar layout : getControlLayouts()) {
            layout.setVideoPosition(videoPosition);
        }
    }

    @Override
    public void setViewPeople(String viewPeople) {
        this.viewPeople = viewPeople;
        for (ControlBar layout : getControlLayouts()) {
            layout.setViewPeople(viewPeople);
        }
    }

    // implements PlayerStateListener
    @Override
    public void onStateChanged(EndState endState) {
        for (ControlBar layout : getControlLayouts()) {
            if (layout.getVisibility() != View.GONE) {
                layout.setVisibility(GONE);
            }
        }
    }

    // implements PlayerStateListener
    @Override
    public void onReset() {
        setVideoDuration(0);
        setVideoPosition(0);
        setVideoBufferPosition(0);
    }

    @Override
    public void onShow() {
        if (screenMode == ScreenMode.Small) {
            if (smallLayout != null) {
                smallLayout.setVisibility(VISIBLE);
            }
        } else if (screenMode == ScreenMode.Full) {
            if (fullLayout != null) {
                fullLayout.setVisibility(VISIBLE);
            }
        }
    }
}
