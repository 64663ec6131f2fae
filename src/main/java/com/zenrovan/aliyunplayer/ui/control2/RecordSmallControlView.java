/*
 * Builds a compact player overlay from the layout named by getViewResource. Its title bar holds
 * back, title, share and quality, and its control bar holds play state, a seek bar, time labels
 * and a screen-mode button. findViews must run before setListeners, since each listener is
 * attached to a field that findViews fills. Taps go to the titleBarListeners and
 * controlBarListeners lists from ControlBar, and the player pushes state back through the setter
 * overrides. isDragging, toggled by the seek bar callbacks, makes position and buffer updates skip
 * the bar while the user drags it.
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
import com.zenrovan.aliyunplayer.ui.callback.TitleBarListener;
import com.zenrovan.aliyunplayer.util.TimeFormatter;
import com.zenrovan.demo.aliyunplayer.R;

import java.util.List;

/**
 * 录播界面小屏组件
 * 
 */
public class RecordSmallControlView extends ControlBar {

    private View titleBar;
    private ImageView backButton;
    private TextView titleText;
    private ImageView shareButton;
    private TextView qualityText;

    private View controlBar;
    private ImageView playStateButton;
    private TextView durationText;
    private TextView positionText;
    private SeekBar seekBar;
    private ImageView screenModeButton;

    /**
     * Set only by the drag callbacks. While true, setVideoPosition and setVideoBufferPosition
     * leave the bar and the time text alone.
     */
    private boolean isDragging;

    private String currentQuality;
    private List<Quality> qualityList;

    public RecordSmallControlView(Context context) {
        super(context);
    }

    @Override
    public void findViews() {
        // These IDs must exist in R.layout.alivc_view_control_record_small. A missing one makes
        // findViewById return null, and setListeners then throws.
        titleBar = this.findViewById(R.id.titlebar_other);
        backButton = (ImageView)this.findViewById(R.id.titlebar_other_back);
        titleText = (TextView)this.findViewById(R.id.titlebar_other_title);
        shareButton = (ImageView)this.findViewById(R.id.titlebar_other_share);
        qualityText = (TextView)this.findViewById(R.id.titlebar_other_quality);

        controlBar = this.findViewById(R.id.controlbar_smallvideo);
        positionText = (TextView)this.findViewById(R.id.controlbar_smallvideo_position);
        durationText = (TextView)this.findViewById(R.id.controlbar_smallvideo_duration);
        seekBar = (SeekBar)this.findViewById(R.id.controlbar_smallvideo_seekbar);
        playStateButton = (ImageView)this.findViewById(R.id.controlbar_smallvideo_state);
        screenModeButton = (ImageView)this.findViewById(R.id.controlbar_smallvideo_screenmode);
    }

    @Override
    public void setListeners() {
        // The shared listener dispatches by comparing the clicked view's reference with the three
        // title bar fields. Each registered TitleBarListener receives the call in list order.
        OnClickListener titleBarClickListener = new OnClickListener() {
            public void onClick(View clickView) {
                if (clickView == backButton) {
                    for (TitleBarListener listener : titleBarListeners) {
                        listener.onBackClick();
                    }
                } else if (clickView == qualityText) {
                    for (TitleBarListener listener : titleBarListeners) {
                        // Hands over the cached list and quality as they stand; both are null
                        // until setQualityList and setCurrentQuality have run.
                        listener.onQualityClick(clickView, qualityList, currentQuality);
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
        shareButton.setOnClickListener(titleBarClickListener);

        OnClickListener controlBarClickListener = new OnClickListener() {
            public void onClick(View clickView) {
                if (clickView == playStateButton) {
                    for (ControlBarListener listener : controlBarListeners) {
                        listener.onPlayStateClick();
                    }
                } else if (clickView == screenModeButton) {
                    for (ControlBarListener listener : controlBarListeners) {
                        listener.onScreenModeClick();
                    }
                }
            }
        };
        playStateButton.setOnClickListener(controlBarClickListener);
        screenModeButton.setOnClickListener(controlBarClickListener);

        SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
            public void onProgressChanged(SeekBar seekBar, int currentPosition, boolean fromUser) {
                // Only drags update the text, because setVideoPosition writes it itself for
                // programmatic changes.
                if (fromUser) {
                    positionText.setText(TimeFormatter.format(currentPosition));
                }
            }

            public void onStartTrackingTouch(SeekBar seekBar) {
                // Set before notifying, so positions pushed while listeners handle onLayoutChanged
                // are already ignored.
                isDragging = true;
                for (ControlBarListener listener : controlBarListeners) {
                    listener.onLayoutChanged();
                }
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                // Cleared before onSeek, so updates that follow the seek move the bar again. The
                // progress sent shares the unit given to setMax.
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
        return R.layout.alivc_view_control_record_small;
    }

    @Override
    public void setCurrentQuality(String currentQuality) {
        this.currentQuality = currentQuality;
        // Null hides the label with GONE, freeing its space. Otherwise the label shows the new
        // text.
        if (currentQuality != null) {
            qualityText.setText(currentQuality);
            qualityText.setVisibility(View.VISIBLE);
        } else {
            qualityText.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPlayState(PlayState playState) {
        // Play icon for Paused or Idle, pause icon for Playing; any other state keeps the current
        // icon.
        if (playState == PlayState.Paused || playState == PlayState.Idle) {
            playStateButton.setImageResource(R.drawable.alivc_playstate_play);
        }
        else if (playState == PlayState.Playing) {
            playStateButton.setImageResource(R.drawable.alivc_playstate_pause);
        }

        // Only Idle disables the bar. Every other state, including null, enables it, so the user
        // cannot drag while playback is idle.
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
    public void setTheme(Theme theme){
        // Blue is the fallback for a null or unmatched theme.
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
        seekBar.setProgressDrawable(getResources().getDrawable(drawableBg));
        seekBar.setThumb(getResources().getDrawable(drawableThumb));
    }


    @Override
    public void setTitle(String title) {
        // A null title keeps the old text.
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
        // The slash prefix pairs this label with positionText as position/duration.
        durationText.setText("/"+TimeFormatter.format(duration));
        // The duration is narrowed to int, and duration, position and buffer values must share one
        // unit. For example, a max of 60000 with a position of 15000 places the thumb a quarter of
        // the way along.
        seekBar.setMax((int) duration);
    }

    @Override
    public void setVideoPosition(int position) {
        // Text and bar update together, which is why onProgressChanged skips changes that do not
        // come from the user.
        if (!isDragging) {
            positionText.setText(TimeFormatter.format(position));
            seekBar.setProgress(position);
        }
    }
}
