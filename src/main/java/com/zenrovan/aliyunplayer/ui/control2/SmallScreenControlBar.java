/*
 * Small-screen title bar and control bar of the player, built from
 * R.layout.alivc_view_control_video_small. findViews caches the child views and setListeners wires
 * them, so both must have run before any setter here, since the setters dereference those fields.
 * Clicks and seek-bar drags fan out to every registered TitleBarListener or ControlBarListener,
 * while the player pushes state back through the setters. The isSeeking flag is shared between the
 * seek-bar callbacks and the position setters, so player updates don't move the thumb while the
 * user is dragging it.
 */
package com.zenrovan.aliyunplayer.ui.control2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.zenrovan.aliyunplayer.common.PlayState;
import com.zenrovan.aliyunplayer.common.Theme;
import com.zenrovan.aliyunplayer.util.TimeFormatter;
import com.zenrovan.aliyunplayer.model.Quality;
import com.zenrovan.aliyunplayer.ui.callback.ControlBarListener;
import com.zenrovan.aliyunplayer.ui.callback.TitleBarListener;
import com.zenrovan.demo.aliyunplayer.R;

import java.util.List;

/**
 * 小屏模式的标题栏和控制栏
 */
public class SmallScreenControlBar extends ControlBar {

    private View titleBar;
    private ImageView titleBarBack;
    private TextView titleText;

    private ImageView shareButton;
    private TextView qualityText;
    private View controlBar;
    private TextView positionText;
    private TextView durationText;
    private SeekBar seekBar;
    private ImageView screenModeButton;
    private ImageView playButton;

    /**
     * True from onStartTrackingTouch until onStopTrackingTouch; while it is set, setVideoPosition
     * and setVideoBufferPosition drop the updates they receive.
     */
    private boolean isSeeking;

    /**
     * Only handed to listeners on a quality click; it stays null until setQualityList is called,
     * and that null is passed on as is.
     */
    private List<Quality> qualityList;
    /**
     * Last value given to setCurrentQuality, also passed to listeners on a quality click; null
     * means the quality label is hidden.
     */
    private String currentQuality;

    public SmallScreenControlBar(Context context) {
        super(context);
    }

    @Override
    public void findViews() {
        titleBar = findViewById(R.id.titlebar_other);
        titleBarBack = (ImageView) findViewById(R.id.titlebar_other_back);
        titleText = (TextView) findViewById(R.id.titlebar_other_title);

        shareButton = (ImageView) findViewById(R.id.titlebar_other_share);
        qualityText = (TextView) findViewById(R.id.titlebar_other_quality);


        controlBar = findViewById(R.id.controlbar_smallvideo);
        positionText = (TextView) findViewById(R.id.controlbar_smallvideo_position);
        durationText = (TextView) findViewById(R.id.controlbar_smallvideo_duration);
        seekBar = (SeekBar) findViewById(R.id.controlbar_smallvideo_seekbar);
        playButton = (ImageView) findViewById(R.id.controlbar_smallvideo_state);
        screenModeButton = (ImageView) findViewById(R.id.controlbar_smallvideo_screenmode);
    }

    @Override
    public void setListeners() {
        // One handler serves all three title-bar buttons and tells them apart by identity against
        // the cached views; each click goes to every title-bar listener.
        View.OnClickListener titlebarOnClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v == titleBarBack) {
                    for (TitleBarListener listener : titleBarListeners) {
                        listener.onBackClick();
                    }
                } else if (v == qualityText) {
                    for (TitleBarListener listener : titleBarListeners) {
                        listener.onQualityClick(v, qualityList, currentQuality);
                    }
                } else if (v == shareButton) {
                    for (TitleBarListener listener : titleBarListeners) {
                        listener.onShareClick();
                    }
                }
            }
        };
        titleBarBack.setOnClickListener(titlebarOnClickListener);
        qualityText.setOnClickListener(titlebarOnClickListener);
        shareButton.setOnClickListener(titlebarOnClickListener);
        View.OnClickListener controlbarOnClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (v == playButton) {
                    for (ControlBarListener listener : controlBarListeners) {
                        listener.onPlayStateClick();
                    }
                } else if (v == screenModeButton) {
                    for (ControlBarListener listener : controlBarListeners) {
                        listener.onScreenModeClick();
                    }
                }
            }
        };
        playButton.setOnClickListener(controlbarOnClickListener);
        screenModeButton.setOnClickListener(controlbarOnClickListener);
        SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only drags update the time label here; setVideoPosition sets the label itself
                // when it moves the bar from code.
                if (fromUser) {
                    positionText.setText(TimeFormatter.format(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Raising the flag first freezes player-driven position updates for the whole
                // drag.
                isSeeking = true;
                for (ControlBarListener listener : controlBarListeners) {
                    listener.onLayoutChanged();
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The seek is sent once, on release, with the thumb's final progress; clearing the
                // flag lets the next setVideoPosition move the bar again.
                isSeeking = false;
                for (ControlBarListener listener : controlBarListeners) {
                    listener.onSeek(seekBar.getProgress());
                }
            }

        };
        seekBar.setOnSeekBarChangeListener(seekBarListener);
    }

    @Override
    public int getViewResource() {
        return R.layout.alivc_view_control_video_small;
    }

    @Override
    public void setCurrentQuality(String quality) {
        this.currentQuality = quality;
        // A null quality hides the label instead of showing empty text.
        if (quality != null) {
            qualityText.setText(quality);
            qualityText.setVisibility(View.VISIBLE);
        } else {
            qualityText.setVisibility(View.GONE);
        }
    }

    @Override
    public void setPlayState(PlayState state) {
        // States other than Paused, Idle and Playing leave the icon unchanged; Idle also disables
        // the seek bar, and every other state, null included, enables it.
        if (state == PlayState.Paused || state == PlayState.Idle) {
            playButton.setImageResource(R.drawable.alivc_playstate_play);
        } else if (state == PlayState.Playing) {
            playButton.setImageResource(R.drawable.alivc_playstate_pause);
        }
        if (state == PlayState.Idle) {
            seekBar.setEnabled(false);
        } else {
            seekBar.setEnabled(true);
        }
    }

    @Override
    public void setQualityList(List<Quality> qualities) {
        this.qualityList = qualities;
    }

    @Override
    public void setTheme(Theme theme) {
        // Blue is the fallback, so a null or unlisted theme gets the blue drawables.
        int bg = R.drawable.alivc_info_seekbar_bg_blue;
        int thumb = R.drawable.alivc_info_seekbar_thumb_blue;
        if (theme == Theme.Blue){
            bg = R.drawable.alivc_info_seekbar_bg_blue;
            thumb = R.drawable.alivc_info_seekbar_thumb_blue;
        }else if (theme == Theme.Green){
            bg = R.drawable.alivc_info_seekbar_bg_green;
            thumb = R.drawable.alivc_info_seekbar_thumb_green;
        }else if (theme == Theme.Orange){
            bg = R.drawable.alivc_info_seekbar_bg_orange;
            thumb = R.drawable.alivc_info_seekbar_thumb_orange;
        }else if (theme == Theme.Red){
            bg = R.drawable.alivc_info_seekbar_bg_red;
            thumb = R.drawable.alivc_info_seekbar_thumb_red;
        }
        seekBar.setProgressDrawable(getResources().getDrawable(bg));
        seekBar.setThumb(getResources().getDrawable(thumb));
    }

    @Override
    public void setTitle(String title) {
        // A null title keeps the previous text.
        if (title != null) {
            titleText.setText(title);
        }
    }

    @Override
    public void setVideoBufferPosition(int position) {
        if (!isSeeking) {
            seekBar.setSecondaryProgress(position);
        }
    }

    @Override
    public void setVideoDuration(long duration) {
        // The slash prefix makes it read as the total after the position label.
        durationText.setText("/" + TimeFormatter.format(duration));
        // Max, progress and secondary progress all use the unit the caller passes in; the cast
        // keeps only the low 32 bits of a duration beyond int range.
        seekBar.setMax((int) duration);
    }

    @Override
    public void setVideoPosition(int position) {
        // Skipped during a drag so the thumb and label follow the finger rather than playback.
        if (!isSeeking) {
            positionText.setText(TimeFormatter.format(position));
            seekBar.setProgress(position);
        }
    }

}
