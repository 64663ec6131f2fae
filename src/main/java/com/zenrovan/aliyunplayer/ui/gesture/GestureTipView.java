/*
 * Transient overlay showing an icon and text for a drag in progress: a brightness or volume
 * percentage, or a seek target time. Each public show method computes the clamped value with its
 * calculate method, fills icon and text, makes the view visible and returns the value for the
 * caller to apply. Visibility is shared with one HideTipRunnable posted on this view, which hides
 * the tip 800 ms after it became visible.
 */
package com.zenrovan.aliyunplayer.ui.gesture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenrovan.aliyunplayer.util.TimeFormatter;
import com.zenrovan.demo.aliyunplayer.R;

/**
 * 视频滑动提示
 */
public class GestureTipView extends RelativeLayout {

    private ImageView icon;
    private TextView text;
    private HideTipRunnable hideTask;

    public GestureTipView(Context context) {
        super(context);
        init(context);
    }

    public GestureTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GestureTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.alivc_dialog_gesture_tip, this, true);
        this.icon = (ImageView) findViewById(R.id.gesture_image);
        this.text = (TextView) findViewById(R.id.gesture_text);
        this.hideTask = new HideTipRunnable();
        // Starts hidden; only showTip makes it visible.
        setVisibility(GONE);
    }

    /**
     * 显示
     */
    private void showTip() {
        // The hide timer is scheduled only when the tip turns visible; calls while it is already
        // showing update icon and text without postponing the hide, so during a long drag the tip
        // vanishes after 800 ms and reappears on the next update.
        if (getVisibility() != VISIBLE) {
            setVisibility(VISIBLE);
            removeCallbacks(hideTask);
            postDelayed(hideTask, 800);
        }
    }

    /**
     * 设置显示的图片等级
     */
    private void setImageLevel(int level) {
        icon.setImageLevel(level);
    }

    /**
     * 设置显示的图片
     */
    private void setImageResource(int resId) {
        icon.setImageResource(resId);
    }

    /**
     * 设置显示的文本
     */
    private void setText(String text) {
        this.text.setText(text);
    }

    private class HideTipRunnable implements Runnable {

        @Override
        public void run() {
            setVisibility(GONE);
        }
    }

    /**
     * 显示亮度
     */
    public int showBrightness(int brightnessDiff, int currentPercent) {
        int realBrightness = calculateBrightnessPercent(currentPercent, brightnessDiff);
        setImageResource(R.drawable.alivc_brightness);
        setText(realBrightness + "%");
        showTip();
        return realBrightness;
    }

    /**
     * 显示拖动进度条
     */
    public int showSeek(long maxDuration, long position, long diff) {

        int preSeekPosition = calculateSeekPosition(maxDuration, position, diff);
        // Equal positions count as forward, so a zero change shows the forward icon.
        if (preSeekPosition >= position) {
            setImageResource(R.drawable.alivc_seek_forward);
        } else {
            setImageResource(R.drawable.alivc_seek_rewind);
        }
        setText(TimeFormatter.format(preSeekPosition));
        showTip();
        return preSeekPosition;
    }

    /**
     * 显示声音
     *
     * @param diff           变化百分比
     * @param currentPercent 当前百分比
     * @return 计算得出应该变化的百分比
     */
    public int showVolume(int diff, int currentPercent) {

        int realVolume = calculateVolumePercent(currentPercent, diff);
        setImageResource(R.drawable.alivc_volume_img);
        setText(realVolume + "%");
        // The icon drawable's level follows the percentage, 0 to 100.
        setImageLevel(realVolume);
        showTip();
        return realVolume;
    }

    /**
     * 计算预期应该跳转到的位置
     *
     * @param totalDuration 视频总时长
     * @param currentPos    当前播放位置
     * @param deltaPos      需要增加的位置（如果负数 则为向前跳多少）
     * @return 预期应该跳转到的位置
     */
    public int calculateSeekPosition(long totalDuration, long currentPos,
                                             long deltaPos) {
        long preSeekPosition;

        // The duration is read as milliseconds and split into whole hours and leftover minutes;
        // the hour test comes first because totalMin alone wraps at 60.
        long totalTimeDurationOfMin = totalDuration / 1000 / 60;
        int totalHour = (int) (totalTimeDurationOfMin / 60);
        int totalMin = (int) (totalTimeDurationOfMin % 60);
        // 视频越长，拖动的位移缩得越小
        if (totalHour >= 1) {
            deltaPos = deltaPos / 10;
        } else if (totalMin > 30) {
            deltaPos = deltaPos / 5;
        } else if (totalMin > 10) {
            deltaPos = deltaPos / 3;
        } else if (totalMin > 3) {
            deltaPos = deltaPos / 2;
        }
        // Example: a 20-minute video (1,200,000) gives totalMin 20, so a delta of 30,000 is cut to
        // 10,000 and a position of 60,000 becomes 70,000; videos of three minutes or less keep the
        // full delta.
        preSeekPosition = currentPos + deltaPos;

        // The result is clamped to 0..totalDuration before the int cast.
        if (preSeekPosition < 0) {
            preSeekPosition = 0;
        }
        if (preSeekPosition > totalDuration) {
            preSeekPosition = totalDuration;
        }
        return (int) preSeekPosition;
    }

    /**
     * 计算预期应该变化到的音量百分比
     *
     * @param percent         当前音量百分比
     * @param currentDiffRate 音量需要变化的百分比
     * @return 预期变化到的百分比
     */
    public int calculateVolumePercent(int percent, int currentDiffRate) {
        // 变更之后的音量，如果大于最大音量则直接为最大音量，小于0就直接为0
        int realVolume;
        // The diff is subtracted, so a positive diff lowers the volume: 50 with diff 20 gives 30,
        // and 50 with diff -70 gives 120, clamped to 100.
        int volumeDiff = percent - currentDiffRate;
        if (volumeDiff > 100) {
            realVolume = 100;
        } else if (volumeDiff < 0) {
            realVolume = 0;
        } else {
            realVolume = volumeDiff;
        }
        return realVolume;
    }

    /**
     * 计算预期变化到的亮度百分比
     *
     * @param percent        当前亮度（百分比）
     * @param currentDiffRate 亮度百分比
     * @return 预期变化到的亮度百分比
     */
    public int calculateBrightnessPercent(int percent, int currentDiffRate) {
        int realBrightness;
        // Same rule as volume: 80 with diff 30 gives 50.
        int brightnessDiff = percent - currentDiffRate;
        if (brightnessDiff > 100) {
            realBrightness = 100;
        } else if (brightnessDiff < 0) {
            realBrightness = 0;
        } else {
            realBrightness = brightnessDiff;
        }
        return realBrightness;
    }
}
