/*
 * Compact live control overlay. Its title bar has back, title, quality and share, and its bottom
 * bar has play state, a viewer count and a screen-mode button. It follows the same ControlBar flow
 * as the large bar but keeps auto-hide on, so each time it becomes visible ControlBar restarts the
 * 5-second hide message. Only title-bar and control-bar listeners are notified from here. Setters
 * it does not override, such as setDanmuState or setScreenLockStatus, fall through to ControlBar's
 * empty defaults.
 */
package com.zenrovan.aliyunplayer.ui.control2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrovan.aliyunplayer.common.PlayState;
import com.zenrovan.aliyunplayer.model.Quality;
import com.zenrovan.aliyunplayer.ui.callback.ControlBarListener;
import com.zenrovan.aliyunplayer.ui.callback.TitleBarListener;
import com.zenrovan.demo.aliyunplayer.R;

import java.util.List;

public class SmallControlBar extends ControlBar {

    /**
     * Assigned in findViews during ControlBar's constructor; they have no initializers, so the
     * assignments are kept.
     */
    private View titleBar;
    private ImageView backButton;
    private TextView titleText;
    private TextView qualityText;
    private ImageView shareButton;

    private View controlBarLayout;
    private ImageView playStateButton;
    private TextView peopleText;
    private ImageView screenModeButton;

    /**
     * Kept from the quality setters and handed to onQualityClick; both are null until set.
     */
    private String currentQuality;
    private List<Quality> qualityList;

    public SmallControlBar(Context context) {
        super(context);
    }

    @Override
    public int getViewResource() {
        return R.layout.alivc_view_control_live_small;
    }

    @Override
    public void findViews() {
        titleBar = findViewById(R.id.titlebar);
        backButton = findViewById(R.id.titlebar_back);
        titleText = findViewById(R.id.titlebar_title);
        qualityText = findViewById(R.id.titlebar_quality);
        shareButton = findViewById(R.id.titlebar_share);
        controlBarLayout = findViewById(R.id.controlbar);
        playStateButton = findViewById(R.id.controlbar_state);
        peopleText = findViewById(R.id.controlbar_peopletxt);
        // Unlike LargeControlBar, this findViews does not call setOpenAutoHide(false), so
        // auto-hide keeps the true value set by ControlBar's constructor.
        screenModeButton = findViewById(R.id.controlbar_screenmode);
    }

    @Override
    public void setListeners() {
        // Title clicks are dispatched by view identity to every TitleBarListener. titleText and
        // titleBar get no click listener.
        View.OnClickListener onTitleBarClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == backButton) {
                    for (TitleBarListener listener : titleBarListeners) {
                        listener.onBackClick();
                    }
                }
                else if (v == qualityText) {
                    for (TitleBarListener listener : titleBarListeners) {
                        listener.onQualityClick(v, qualityList, currentQuality);
                    }
                }
                else if (v == shareButton) {
                    for (TitleBarListener listener : titleBarListeners) {
                        listener.onShareClick();
                    }
                }

            }
        };
        backButton.setOnClickListener(onTitleBarClickListener);
        qualityText.setOnClickListener(onTitleBarClickListener);
        shareButton.setOnClickListener(onTitleBarClickListener);

        // Only play state and screen mode are dispatched here. The other ControlBarListener events
        // are not fired by this bar.
        View.OnClickListener onControlBarClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == playStateButton) {
                    for (ControlBarListener listener : controlBarListeners) {
                        listener.onPlayStateClick();
                    }
                }
                else if (v == screenModeButton) {
                    for (ControlBarListener listener : controlBarListeners) {
                        listener.onScreenModeClick();
                    }
                }
            }
        };
        playStateButton.setOnClickListener(onControlBarClickListener);
        screenModeButton.setOnClickListener(onControlBarClickListener);
    }

    @Override
    public void setCurrentQuality(String currentQuality) {
        this.currentQuality = currentQuality;
        // Null hides the quality label with GONE and still stores null for the next quality click.
        if (currentQuality != null) {
            qualityText.setText(currentQuality);
            qualityText.setVisibility(View.VISIBLE);
        } else {
            qualityText.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPlayState(PlayState playState) {
        // Uses the same icon mapping as the large bar: Paused and Idle show play, Playing shows
        // pause, and any other state leaves the icon as it is.
        if (playState == PlayState.Paused || playState == PlayState.Idle) {
            playStateButton.setImageResource(R.drawable.alivc_playstate_play);
        }
        else if (playState == PlayState.Playing) {
            playStateButton.setImageResource(R.drawable.alivc_playstate_pause);
        }
    }

    @Override
    public void setQualityList(List<Quality> qualityList) {
        this.qualityList = qualityList;
    }

    @Override
    public void setTitle(String title) {
        if (title != null) {
            titleText.setText(title);
        }
    }
    /**
     * The parameter shadows the peopleText field, so the field is reached through this.peopleText.
     * A null value keeps the previous viewer text.
     */
    @Override
    public void setViewPeople(String peopleText) {
        if (peopleText != null) {
            this.peopleText.setText(peopleText);
        }
    }
}
