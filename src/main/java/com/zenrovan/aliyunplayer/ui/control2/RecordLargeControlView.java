/*
 * Builds a player overlay from the layout named by getViewResource and turns taps into calls on
 * the listener lists held by ControlBar. The overlay has a title bar, a control bar, a seek bar
 * and a separate screen-lock button. findViews must run before setListeners, because every
 * listener is attached to a field that findViews fills. The player pushes state back in through
 * the setter overrides, and the seek bar callbacks flip isDragging so position and buffer pushes
 * leave the bar alone during a drag. The current quality and quality list are kept here so that a
 * quality tap can hand them to title bar listeners.
 */
package com.zenrovan.aliyunplayer.ui.control2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenrovan.aliyunplayer.common.Theme;
import com.zenrovan.aliyunplayer.common.PlayState;
import com.zenrovan.aliyunplayer.model.Quality;
import com.zenrovan.aliyunplayer.ui.callback.ControlBarListener;
import com.zenrovan.aliyunplayer.ui.callback.DanmuState;
import com.zenrovan.aliyunplayer.ui.callback.FocusState;
import com.zenrovan.aliyunplayer.ui.callback.ScreenLockListener;
import com.zenrovan.aliyunplayer.ui.callback.TitleBarListener;
import com.zenrovan.aliyunplayer.util.TimeFormatter;
import com.zenrovan.demo.aliyunplayer.R;

import java.util.List;

/**
 * 录播界面全屏组件
 * 
 */
public class RecordLargeControlView extends ControlBar {

    private View titleBar;
    private ImageView backButton;
    private TextView titleText;
    private ImageView shareButton;
    private TextView qualityText;
    private ImageView focusButton;
    private ImageView settingButton;
    private ImageView screenLockButton;

    private View controlBar;
    private ImageView playStateButton;
    private ImageView refreshButton;
    private ImageView danmuButton;
    private ImageView giftButton;
    private TextView durationText;
    private TextView positionText;
    private SeekBar seekBar;

    /**
     * True from onStartTrackingTouch until onStopTrackingTouch. While it is set, setVideoPosition
     * and setVideoBufferPosition return without touching the bar or the position text, so playback
     * updates cannot pull the thumb away from the user's finger.
     */
    private boolean isDragging;

    /**
     * Last value given to setCurrentQuality, possibly null. It is read only when the quality text
     * is tapped and is then forwarded to onQualityClick.
     */
    private String currentQuality;
    private List<Quality> qualityList;

    public RecordLargeControlView(Context context) {
        super(context);
    }

    @Override
    public void findViews() {
        // Each ID must exist in R.layout.alivc_view_control_record_large. findViewById returns
        // null for a missing ID, and the matching setOnClickListener call in setListeners would
        // then throw.
        titleBar = this.findViewById(R.id.titlebar);
        backButton = (ImageView)this.findViewById(R.id.titlebar_back);
        titleText = (TextView)this.findViewById(R.id.titlebar_title);
        qualityText = (TextView)this.findViewById(R.id.titlebar_quality);
        focusButton = (ImageView)this.findViewById(R.id.titlebar_focus);
        settingButton = (ImageView)this.findViewById(R.id.titlebar_setting);
        shareButton = (ImageView)this.findViewById(R.id.titlebar_share);
        screenLockButton = (ImageView)this.findViewById(R.id.screenlock);

        controlBar = this.findViewById(R.id.controlbar);
        playStateButton = (ImageView)this.findViewById(R.id.controlbar_state);
        refreshButton = (ImageView)this.findViewById(R.id.controlbar_refresh);
        danmuButton = (ImageView)this.findViewById(R.id.controlbar_danmu);
        giftButton = (ImageView)this.findViewById(R.id.controlbar_gift);
        seekBar = (SeekBar)this.findViewById(R.id.controlbar_largevideo_seekbar);
        positionText = (TextView)this.findViewById(R.id.controlbar_largevideo_position);
        durationText = (TextView)this.findViewById(R.id.controlbar_largevideo_duration);
    }

    @Override
    public void setListeners() {
        // One listener serves all five title bar views and picks the action by comparing the
        // clicked view's reference with each field. Every registered TitleBarListener gets the
        // same call, in list order.
        OnClickListener titleBarClickListener = new OnClickListener() {
            public void onClick(View clickView) {
                if (clickView == backButton) {
                    for (TitleBarListener listener : titleBarListeners) {
                        listener.onBackClick();
                    }
                } else if (clickView == qualityText) {
                    for (TitleBarListener listener : titleBarListeners) {
                        // Passes the cached list and quality as they stand, so a tap that comes
                        // before setQualityList or setCurrentQuality hands listeners null.
                        listener.onQualityClick(clickView, qualityList, currentQuality);
                    }
                } else if (clickView == focusButton) {
                    for (TitleBarListener listener : titleBarListeners) {
                        listener.onFocusClick();
                    }
                } else if (clickView == settingButton) {
                    for (TitleBarListener listener : titleBarListeners) {
                        listener.onSettingClick();
                    }
                } else if (clickView == shareButton) {
                    for (TitleBarListener listener : titleBarListeners) {
                        listener.onShareClick();
                    }
                }
            }
        };
        backButton.setOnClickListener(titleBarClickListener);
        qualityText.setOnClickListener(titleBarClickListener);
        focusButton.setOnClickListener(titleBarClickListener);
        settingButton.setOnClickListener(titleBarClickListener);
        shareButton.setOnClickListener(titleBarClickListener);

        // The lock button has its own listener and feeds screenLockListeners rather than the title
        // bar or control bar lists.
        OnClickListener screenLockClickListener = new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v == screenLockButton) {
                    for (ScreenLockListener screenLockListener : screenLockListeners) {
                        screenLockListener.onClick();
                    }
                }
            }
        };
        screenLockButton.setOnClickListener(screenLockClickListener);
        
        OnClickListener controlBarClickListener = new OnClickListener() {
            public void onClick(View clickView) {
                if (clickView == playStateButton) {
                    for (ControlBarListener listener : controlBarListeners) {
                        listener.onPlayStateClick();
                    }
                } else if (clickView == refreshButton) {
                    for (ControlBarListener listener : controlBarListeners) {
                        listener.onRefreshClick();
                    }
                } else if (clickView == danmuButton) {
                    for (ControlBarListener listener : controlBarListeners) {
                        listener.onDanmuClick();
                    }
                } else if (clickView == giftButton) {
                    for (ControlBarListener listener : controlBarListeners) {
                        listener.onGiftClick();
                    }
                }
            }
        };
        playStateButton.setOnClickListener(controlBarClickListener);
        refreshButton.setOnClickListener(controlBarClickListener);
        danmuButton.setOnClickListener(controlBarClickListener);
        giftButton.setOnClickListener(controlBarClickListener);

        SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int currentPosition, boolean fromUser) {
                // Only user drags update the time text here. Programmatic moves come from
                // setVideoPosition, which already writes the same text.
                if (fromUser) {
                    positionText.setText(TimeFormatter.format(currentPosition));
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                // The flag is set before listeners are notified, so any position pushed while they
                // handle onLayoutChanged is already ignored.
                isDragging = true;
                for (ControlBarListener listener : controlBarListeners) {
                    listener.onLayoutChanged();
                }
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                // The flag is cleared before onSeek is sent, so updates arriving as the seek runs
                // move the bar again. The seek target is the bar's progress, in the same unit as
                // setMax and setProgress.
                isDragging = false;
                for (ControlBarListener listener : controlBarListeners) {
                    listener.onSeek(seekBar.getProgress());
                }
            }
        };
        seekBar.setOnSeekBarChangeListener(seekBarChangeListener);
    }

    @Override
    public int getViewResource() {
        return R.layout.alivc_view_control_record_large;
    }

    @Override
    public void setCurrentQuality(String currentQuality) {
        this.currentQuality = currentQuality;
        // A null quality hides the label with GONE so it takes no space. A non-null quality
        // replaces the text and shows the label.
        if (currentQuality != null) {
            qualityText.setText(currentQuality);
            qualityText.setVisibility(View.VISIBLE);
        } else {
            qualityText.setVisibility(View.GONE);
        }
    }

    @Override
    public void setDanmuState(DanmuState state) {
        // Open clears the selected state and Close sets it, so a selected button means danmu is
        // closed. Any other value, including null, leaves the button as it is.
        if (state == DanmuState.Open) {
            danmuButton.setSelected(false);
        } else if (state == DanmuState.Close) {
            danmuButton.setSelected(true);
        }
    }

    @Override
    public void setFocusState(FocusState focusState) {
        // This runs the other way from the danmu button: ON selects the focus button. Null or any
        // other value changes nothing.
        if (focusState == FocusState.ON) {
            focusButton.setSelected(true);
        } else if (focusState == FocusState.OFF) {
            focusButton.setSelected(false);
        }
    }

    @Override
    public void setPlayState(PlayState playState) {
        // Paused and Idle show the play icon, Playing shows the pause icon, and any other state
        // keeps the current icon. This overlay never enables or disables its seek bar.
        if (playState == PlayState.Paused || playState == PlayState.Idle) {
            playStateButton.setImageResource(R.drawable.alivc_playstate_play);
        }
        else if (playState == PlayState.Playing) {
            playStateButton.setImageResource(R.drawable.alivc_playstate_pause);
        }
    }

    @Override
    public void setQualityList(List<Quality> qualityList) {
        // Stores the list reference as given; it is read only when the quality text is tapped.
        this.qualityList = qualityList;
    }


    @Override
    public void setScreenLockStatus(boolean isLocked) {
        // INVISIBLE hides both bars but keeps their layout space. The lock button itself only
        // changes image here and stays visible.
        if (isLocked) {
            screenLockButton.setImageResource(R.drawable.alivc_screen_lock);
            titleBar.setVisibility(View.INVISIBLE);
            controlBar.setVisibility(View.INVISIBLE);
        } else {
            screenLockButton.setImageResource(R.drawable.alivc_screen_unlock);
            titleBar.setVisibility(View.VISIBLE);
            controlBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setTheme(Theme theme){
        // Blue is preset, so a null theme or any unmatched value still gets the blue seek bar
        // drawables.
        int drawableBg = R.drawable.alivc_info_seekbar_bg_blue;
        int drawableThumb = R.drawable.alivc_info_seekbar_thumb_blue;
        if (theme == Theme.Blue) {
            drawableBg = R.drawable.alivc_info_seekbar_bg_blue;
            drawableThumb = R.drawable.alivc_info_seekbar_thumb_blue;
        } else if (theme == Theme.Green) {
            drawableBg = R.drawable.alivc_info_seekbar_bg_green;
            drawableThumb = R.drawable.alivc_info_seekbar_thumb_green;
        } else if (theme == Theme.Orange) {
            drawableBg = R.drawable.alivc_info_seekbar_bg_orange;
            drawableThumb = R.drawable.alivc_info_seekbar_thumb_orange;
        } else if (theme == Theme.Red) {
            drawableBg = R.drawable.alivc_info_seekbar_bg_red;
            drawableThumb = R.drawable.alivc_info_seekbar_thumb_red;
        }
        // Both drawables are replaced on every call, so the progress track and the thumb always
        // come from the same theme.
        seekBar.setProgressDrawable(getResources().getDrawable(drawableBg));
        seekBar.setThumb(getResources().getDrawable(drawableThumb));
    }
    

    @Override
    public void setTitle(String title) {
        // A null title keeps the previous text instead of clearing it.
        if (title != null) {
            titleText.setText(title);
        }
    }
    

    @Override
    public void setVideoBufferPosition(int bufferPosition) {
        if (!isDragging) {
            seekBar.setSecondaryProgress(bufferPosition);
        }
    }

    @Override
    public void setVideoDuration(long duration) {
        // The slash prefix makes this label read as the second half of a position/duration pair
        // with positionText.
        durationText.setText("/"+ TimeFormatter.format(duration));
        // The duration is narrowed to int, and positions and buffer values must use the same unit.
        // For example, a max of 90000 with a position of 45000 puts the thumb at the midpoint.
        seekBar.setMax((int) duration);
    }

    @Override
    public void setVideoPosition(int position) {
        if (!isDragging) {
            // Text and bar move together here, which is why onProgressChanged ignores changes that
            // do not come from the user.
            positionText.setText(TimeFormatter.format(position));
            seekBar.setProgress(position);
        }
    }
}
