/*
 * Abstract base view for the player's control overlays. Each constructor creates the hide handler,
 * turns auto-hide on and creates the three listener sets, then inflates the subclass layout.
 * Inflation calls getViewResource, findViews and setListeners in that order, so subclasses find
 * their widgets before they wire clicks to the shared listener sets. Every PlayerUi setter and
 * setTheme is an empty default that a subclass overrides for the widgets it has. When auto-hide is
 * on, becoming visible restarts a 5-second delayed message to hideHandler.
 */
package com.zenrovan.aliyunplayer.ui.control2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.zenrovan.aliyunplayer.common.MediaType;
import com.zenrovan.aliyunplayer.common.PlayState;
import com.zenrovan.aliyunplayer.common.Theme;
import com.zenrovan.aliyunplayer.common.ThemeAware;
import com.zenrovan.aliyunplayer.model.Quality;
import com.zenrovan.aliyunplayer.ui.callback.ControlBarListener;
import com.zenrovan.aliyunplayer.ui.callback.DanmuState;
import com.zenrovan.aliyunplayer.ui.callback.FocusState;
import com.zenrovan.aliyunplayer.ui.callback.PlayerUi;
import com.zenrovan.aliyunplayer.ui.callback.ScreenLockListener;
import com.zenrovan.aliyunplayer.ui.callback.TitleBarListener;
import com.zenrovan.aliyunplayer.ui.control.HideLayoutHandler;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class ControlBar extends RelativeLayout implements ThemeAware, PlayerUi {

    protected HideLayoutHandler hideHandler;

    private boolean autoHide;

    /**
     * The listeners are held in HashSets. Registering the same instance twice keeps one entry, so
     * it is called once per click, and the order in which listeners are called is not defined.
     */
    protected Set<TitleBarListener> titleBarListeners;
    protected Set<ScreenLockListener> screenLockListeners;
    protected Set<ControlBarListener> controlBarListeners;

    public ControlBar(Context context) {
        super(context);
        hideHandler = new HideLayoutHandler(this);

        this.autoHide = true;

        // The sets are created before initLayout, so a subclass's setListeners can reference them.
        titleBarListeners = new HashSet<>();
        screenLockListeners = new HashSet<>();
        controlBarListeners = new HashSet<>();

        // This runs inside the superclass constructor, so subclass overrides execute before the
        // subclass's own field initializers. A subclass field assigned in findViews must therefore
        // have no initializer, or that initializer would overwrite the value afterward.
        initLayout();
    }

    public ControlBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        hideHandler = new HideLayoutHandler(this);

        this.autoHide = true;

        titleBarListeners = new HashSet<>();
        screenLockListeners = new HashSet<>();
        controlBarListeners = new HashSet<>();

        initLayout();
    }

    public ControlBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        hideHandler = new HideLayoutHandler(this);

        this.autoHide = true;

        titleBarListeners = new HashSet<>();
        screenLockListeners = new HashSet<>();
        controlBarListeners = new HashSet<>();

        initLayout();
    }

    private void initLayout() {
        // With attachToRoot set to true, the inflated layout becomes a child of this
        // RelativeLayout, and findViews then searches it with findViewById.
        LayoutInflater.from(getContext()).inflate(getViewResource(), this, true);
        findViews();
        setListeners();
    }

    protected abstract int getViewResource();

    protected abstract void findViews();

    protected abstract void setListeners();

    @Override
    public void setTheme(Theme theme) {

    }

    @Override
    public void setMediaType(MediaType mediaType) {

    }

    /**
     * 自动隐藏的去处理
     */
    @Override
    protected void onVisibilityChanged(@Nullable View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only a change to VISIBLE restarts the countdown. Pending message 0 is removed first, so
        // repeated showings do not stack: shown at 0 s and again at 3 s, message 0 is delivered at
        // 8 s, not 5 s.
        if (autoHide && visibility == View.VISIBLE) {
            hideHandler.removeMessages(0);
            hideHandler.sendEmptyMessageDelayed(0, 5000);
        }
    }

    public void setOnControlBarClickListener(ControlBarListener listener) {
        controlBarListeners.add(listener);
    }

    /**
     * Adds every element of the given set to the existing listeners without removing earlier ones.
     * Passing a null set throws NullPointerException.
     */
    public void setOnControlBarClickListenerAll(Set<ControlBarListener> controlBarListeners) {
        this.controlBarListeners.addAll(controlBarListeners);
    }

    public void setOnScreenLockClickListener(ScreenLockListener listener) {
        screenLockListeners.add(listener);
    }

    public void setOnScreenLockClickListenerAll(Set<ScreenLockListener> screenLockListeners) {
        this.screenLockListeners.addAll(screenLockListeners);
    }

    public void setOnTitleBarClickListener(TitleBarListener listener) {
        titleBarListeners.add(listener);
    }

    public void setOnTitleBarClickListenerAll(Set<TitleBarListener> titleBarListeners) {
        this.titleBarListeners.addAll(titleBarListeners);
    }

    @Override
    public void setScreenLockStatus(boolean open) {

    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void setPlayState(PlayState playState) {

    }

    @Override
    public void setCurrentQuality(String currentQuality) {

    }

    @Override
    public void setQualityList(List<Quality> qualityList) {

    }

    @Override
    public void setViewPeople(String viewCount) {

    }

    @Override
    public void setRoomText(String viewCount) {

    }

    @Override
    public void setFocusState(FocusState focusState) {

    }

    @Override
    public void setDanmuState(DanmuState danmuState) {

    }

    @Override
    public void setVideoDuration(long durationInMilliSec) {

    }

    @Override
    public void setVideoBufferPosition(int position) {

    }

    @Override
    public void setVideoPosition(int position) {

    }

    /**
     * Affects only later visibility changes; a message already queued in hideHandler is not
     * removed.
     */
    public void setOpenAutoHide(boolean autoHide) {
        this.autoHide = autoHide;
    }
}
