/*
 * Builds a player overlay from the layout named by getViewResource. Its title bar holds back,
 * title, share and quality, and its control bar holds a play-state button, a seek bar and time
 * labels. A separate screen-lock button goes with setScreenLockStatus, which hides both bars when
 * locked. findViews must run before setListeners, since each listener is attached to a field that
 * findViews fills. Taps go to the title bar, control bar and screen-lock listener lists from
 * ControlBar, while setter overrides reflect player state and isDragging keeps playback updates
 * off the seek bar during a drag.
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
import com.zenrovan.aliyunplayer.ui.callback.ScreenLockListener;
import com.zenrovan.aliyunplayer.ui.callback.TitleBarListener;
import com.zenrovan.aliyunplayer.util.TimeFormatter;
import com.zenrovan.demo.aliyunplayer.R;

import java.util.List;

/**
 * 点播界面全屏组件
 * 
 */
public class VideoLargeControlView extends ControlBar {

    private View titleBar;
    private ImageView backButton;
    private TextView titleText;
    private ImageView shareButton;
    private TextView qualityText;
    private ImageView screenLockButton;

    private View controlBar;
    private TextView durationText;
    private TextView positionText;
    private SeekBar seekBar;
    private ImageView playStateButton;

    /**
     * True only between the start and stop of a seek bar drag. While true, position and buffer
     * updates skip the bar and the time text.
     */
    private boolean isDragging;

    private String currentQuality;
    private List<Quality> qualityList;

    public VideoLargeControlView(Context context) {
        super(context);
    }

    @Override
    public void findViews() {
        // Each ID must exist in R.layout.alivc_view_control_video_large. A missing one makes
        // findViewById return null, and setListeners then throws.
        titleBar = this.findViewById(R.id.titlebar_other);
        backButton = (ImageView)this.findViewById(R.id.titlebar_other_back);
        titleText = (TextView)this.findViewById(R.id.titlebar_other_title);
        shareButton = (ImageView)this.findViewById(R.id.titlebar_other_share);
        qualityText = (TextView)this.findViewById(R.id.titlebar_other_quality);
        // The lock button is looked up by its own ID, apart from the bar IDs. setScreenLockStatus
        // changes only its image, never its visibility.
        screenLockButton = (ImageView)this.findViewById(R.id.screenlock);

        controlBar = this.findViewById(R.id.controlbar_largevideo);
        positionText = (TextView)this.findViewById(R.id.controlbar_largevideo_position);
        durationText = (TextView)this.findViewById(R.id.controlbar_largevideo_duration);
        seekBar = (SeekBar)this.findViewById(R.id.controlbar_largevideo_seekbar);
        playStateButton = (ImageView)this.findViewById(R.id.controlbar_largevideo_state);
    }

    @Override
    public void setListeners() {
        // One listener serves back, share and quality and picks the action by reference
        // comparison. Each TitleBarListener is called in list order.
        OnClickListener titleBarClickListener = new OnClickListener() {
            public void onClick(View clickView) {
                if (clickView == backButton) {
                    for (TitleBarListener listener : titleBarListeners) {
                        listener.onBackClick();
                    }
                } else if (clickView == shareButton) {
                    for (TitleBarListener listener : titleBarListeners) {
                        listener.onShareClick();
                    }
                } else if (clickView == qualityText) {
                    for (TitleBarListener listener : titleBarListeners) {
                        // Forwards the cached list and quality; both are null until their setters
                        // have run.
                        listener.onQualityClick(clickView, qualityList, currentQuality);
                    }
                }
            }
        };
        backButton.setOnClickListener(titleBarClickListener);
        shareButton.setOnClickListener(titleBarClickListener);
        qualityText.setOnClickListener(titleBarClickListener);

        // The play-state button is the only view this control bar listener is attached to.
        OnClickListener controlBarClickListener = new OnClickListener() {
            public void onClick(View clickView) {
                if (clickView == playStateButton) {
                    for (ControlBarListener listener : controlBarListeners) {
                        listener.onPlayStateClick();
                    }
                }
            }
        };
        playStateButton.setOnClickListener(controlBarClickListener);

        // Lock taps go to screenLockListeners, a separate list from the bar listeners.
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

        SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int currentPosition, boolean fromUser) {
                // Only user drags update the text, because setVideoPosition writes it for
                // programmatic moves.
                if (fromUser) {
                    positionText.setText(TimeFormatter.format(currentPosition));
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                // Set before listeners run, so positions pushed during onLayoutChanged are
                // ignored.
                isDragging = true;
                for (ControlBarListener listener : controlBarListeners) {
                    listener.onLayoutChanged();
                }
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                // Cleared before onSeek, so later updates move the bar again. The sent progress
                // uses the unit given to setMax.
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
        return R.layout.alivc_view_control_video_large;
    }

    @Override
    public void setCurrentQuality(String currentQuality) {
        this.currentQuality = currentQuality;
        // Null hides the label with GONE; a non-null quality replaces the text and shows it.
        if (currentQuality != null) {
            qualityText.setText(currentQuality);
            qualityText.setVisibility(View.VISIBLE);
        } else {
            qualityText.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPlayState(PlayState playState) {
        // Play icon for Paused or Idle, pause icon for Playing; other states keep the icon.
        if (playState == PlayState.Paused || playState == PlayState.Idle) {
            playStateButton.setImageResource(R.drawable.alivc_playstate_play);
        }
        else if (playState == PlayState.Playing) {
            playStateButton.setImageResource(R.drawable.alivc_playstate_pause);
        }

        // Only Idle disables dragging. Every other state, null included, enables the bar.
        if (playState == PlayState.Idle) {
            seekBar.setEnabled(false);
        }
        else
        {
            seekBar.setEnabled(true);
        }
    }

    @Override
    public void setQualityList(List<Quality> qualityList) {
        this.qualityList = qualityList;
    }

    @Override
    public void setScreenLockStatus(boolean isLocked) {
        // INVISIBLE hides both bars while keeping their layout space. Unlocking restores both, and
        // the lock icon switches in each case.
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
        // Blue is preset, so a null or unmatched theme falls back to the blue drawables.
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
        // Both drawables are replaced on every call, so the track and the thumb always match one
        // theme.
        seekBar.setProgressDrawable(getResources().getDrawable(drawableBg));
        seekBar.setThumb(getResources().getDrawable(drawableThumb));
    }


    @Override
    public void setTitle(String title) {
        // A null title keeps the previous text.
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
        // The slash prefix makes this label the duration half of a position/duration pair.
        durationText.setText("/"+ TimeFormatter.format(duration));
        // Narrowed to int; positions and buffer values must share this unit. For example, a max of
        // 120000 and a position of 30000 put the thumb a quarter of the way along.
        seekBar.setMax((int) duration);
    }

    @Override
    public void setVideoPosition(int position) {
        if (!isDragging) {
            // Text and bar move together, which is why onProgressChanged ignores changes that do
            // not come from the user.
            positionText.setText(TimeFormatter.format(position));
            seekBar.setProgress(position);
        }
    }
}
