/*
 * Full-screen live control overlay. It has a title bar with back, quality, focus, setting and
 * share buttons, a screen-lock button, and a bottom bar with play state, refresh, danmu, gift and
 * a text input with send. findViews binds the widgets and turns auto-hide off; setListeners routes
 * each click to every listener in the matching set inherited from ControlBar. The PlayerUi setters
 * it overrides update icons, text and selection state. They also store the current quality and the
 * quality list, so a quality click can hand both to title-bar listeners.
 */
package com.zenrovan.aliyunplayer.ui.control2;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenrovan.aliyunplayer.common.PlayState;
import com.zenrovan.aliyunplayer.model.Quality;
import com.zenrovan.aliyunplayer.ui.callback.ControlBarListener;
import com.zenrovan.aliyunplayer.ui.callback.DanmuState;
import com.zenrovan.aliyunplayer.ui.callback.FocusState;
import com.zenrovan.aliyunplayer.ui.callback.ScreenLockListener;
import com.zenrovan.aliyunplayer.ui.callback.TitleBarListener;
import com.zenrovan.demo.aliyunplayer.R;

import java.util.List;

public class LargeControlBar extends ControlBar {
    /**
     * These widgets are assigned in findViews, which runs during ControlBar's constructor. They
     * have no initializers, so those assignments are kept.
     */
    private View titleBar;
    private ImageView backButton;
    private TextView titleText;
    private TextView roomText;
    private TextView qualityText;
    private ImageView focusButton;
    private ImageView settingButton;
    private ImageView shareButton;
    private ImageView screenLockButton;

    private View controlBarLayout;
    private ImageView playStateButton;
    private ImageView refreshButton;
    private ImageView danmuButton;
    private ImageView giftButton;
    private EditText imInput;
    private TextView sendButton;

    /**
     * These hold the last values given to setCurrentQuality and setQualityList and are passed
     * unchanged to onQualityClick. Both stay null until set.
     */
    private String currentQuality;
    private List<Quality> qualityList;

    /**
     * Only the Context constructor exists, so this bar cannot be inflated from an XML tag, which
     * needs the AttributeSet constructor.
     */
    public LargeControlBar(Context context) {
        super(context);
    }

    @Override
    public int getViewResource() {
        return R.layout.alivc_view_control_live_large;
    }

    @Override
    public void findViews() {
        titleBar = findViewById(R.id.titlebar);
        backButton = findViewById(R.id.titlebar_back);
        titleText = findViewById(R.id.titlebar_title);
        roomText = findViewById(R.id.titlebar_room);
        qualityText = findViewById(R.id.titlebar_quality);
        focusButton = findViewById(R.id.titlebar_focus);
        settingButton = findViewById(R.id.titlebar_setting);
        shareButton = findViewById(R.id.titlebar_share);
        screenLockButton = findViewById(R.id.screenlock);
        controlBarLayout = findViewById(R.id.controlbar);
        playStateButton = findViewById(R.id.controlbar_state);

        refreshButton = findViewById(R.id.controlbar_refresh);
        danmuButton = findViewById(R.id.controlbar_danmu);
        giftButton = findViewById(R.id.controlbar_gift);

        imInput = findViewById(R.id.controlbar_im);
        sendButton = findViewById(R.id.controlbar_send);

        // ControlBar's constructor sets auto-hide to true just before it calls findViews, so this
        // call leaves auto-hide off for the large bar. As a result, onVisibilityChanged posts no
        // hide message.
        setOpenAutoHide(false);
    }

    @Override
    public void setListeners() {
        // One listener serves all five title-bar views and picks the callback by comparing the
        // identity of the clicked view. Each branch notifies every registered TitleBarListener.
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
                        // Passes the clicked quality view together with the stored list and
                        // current label. Either value may be null if its setter has not been
                        // called yet.
                        listener.onQualityClick(v, qualityList, currentQuality);
                    }
                }
                else if (v == focusButton) {
                    for (TitleBarListener listener : titleBarListeners) {
                        listener.onFocusClick();
                    }
                }
                else if (v == settingButton) {
                    for (TitleBarListener listener : titleBarListeners) {
                        listener.onSettingClick();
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
        focusButton.setOnClickListener(onTitleBarClickListener);
        settingButton.setOnClickListener(onTitleBarClickListener);
        shareButton.setOnClickListener(onTitleBarClickListener);

        View.OnClickListener onScreenClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lock button notifies screen-lock listeners but does not change its own icon.
                // The icon and the bar visibility change only through setScreenLockStatus.
                if (v == screenLockButton) {
                    for (ScreenLockListener listener : screenLockListeners) {
                        listener.onClick();
                    }
                }
            }
        };
        screenLockButton.setOnClickListener(onScreenClickListener);

        View.OnClickListener onControlBarClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == playStateButton) {
                    for (ControlBarListener listener : controlBarListeners) {
                        listener.onPlayStateClick();
                    }
                }
                else if (v == refreshButton) {
                    for (ControlBarListener listener : controlBarListeners) {
                        listener.onRefreshClick();
                    }
                }
                else if (v == danmuButton) {
                    for (ControlBarListener listener : controlBarListeners) {
                        listener.onDanmuClick();
                    }
                }
                else if (v == giftButton) {
                    for (ControlBarListener listener : controlBarListeners) {
                        listener.onGiftClick();
                    }
                }
                else if (v == sendButton) {
                    for (ControlBarListener listener : controlBarListeners) {
                        // Listeners receive the EditText itself rather than its text, so reading
                        // the input is left to them.
                        listener.onSendClick(imInput);
                    }
                }
            }
        };
        playStateButton.setOnClickListener(onControlBarClickListener);
        refreshButton.setOnClickListener(onControlBarClickListener);
        danmuButton.setOnClickListener(onControlBarClickListener);
        giftButton.setOnClickListener(onControlBarClickListener);
        sendButton.setOnClickListener(onControlBarClickListener);
    }

    @Override
    public void setCurrentQuality(String currentQuality) {
        this.currentQuality = currentQuality;
        // A null quality hides the label with GONE, which removes its space from the title bar,
        // and still stores null for the next quality click.
        if (currentQuality != null) {
            qualityText.setText(currentQuality);
            qualityText.setVisibility(View.VISIBLE);
        } else {
            qualityText.setVisibility(View.GONE);
        }
    }

    @Override
    public void setDanmuState(DanmuState state) {
        // Selection marks danmu as closed: Open clears the selected state and Close sets it. A
        // null state leaves the button unchanged.
        if (state == DanmuState.Open) {
            danmuButton.setSelected(false);
        }
        else if (state == DanmuState.Close) {
            danmuButton.setSelected(true);
        }
    }

    @Override
    public void setFocusState(FocusState state) {
        // ON selects the focus button and OFF deselects it; null leaves it as it is.
        if (state == FocusState.ON) {
            focusButton.setSelected(true);
        }
        else if (state == FocusState.OFF) {
            focusButton.setSelected(false);
        }
    }

    @Override
    public void setPlayState(PlayState playState) {
        // Paused and Idle show the play icon and Playing shows the pause icon. Any other state
        // keeps whatever icon is already shown.
        if (playState == PlayState.Paused || playState == PlayState.Idle) {
            playStateButton.setImageResource(R.drawable.alivc_playstate_play);
        }
        else if (playState == PlayState.Playing) {
            playStateButton.setImageResource(R.drawable.alivc_playstate_pause);
        }
    }

    @Override
    public void setQualityList(List<Quality> qualityList) {
        // The reference is stored without copying, so later changes to the caller's list are seen
        // on the next quality click.
        this.qualityList = qualityList;
    }

    @Override
    public void setRoomText(String room) {
        if (room != null) {
            // Null keeps the previous text. Otherwise the room is shown after a separator, for
            // example "8848" becomes " | 8848".
            roomText.setText(" | " + room);
        }
    }

    @Override
    public void setScreenLockStatus(boolean open) {
        // Locking hides both the title bar and the bottom bar with INVISIBLE, which keeps their
        // space in the layout. The lock button itself is left untouched, so it stays clickable.
        // Unlocking swaps the icon and makes both bars visible again.
        if (open) {
            screenLockButton.setImageResource(R.drawable.alivc_screen_lock);
            titleBar.setVisibility(View.INVISIBLE);
            controlBarLayout.setVisibility(View.INVISIBLE);
        }
        else {
            screenLockButton.setImageResource(R.drawable.alivc_screen_unlock);
            titleBar.setVisibility(View.VISIBLE);
            controlBarLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setTitle(String title) {
        // A null title keeps the current text.
        if (title != null) {
            titleText.setText(title);
        }
    }
}
