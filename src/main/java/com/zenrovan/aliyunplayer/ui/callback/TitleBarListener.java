package com.zenrovan.aliyunplayer.ui.callback;

import android.view.View;

import com.zenrovan.aliyunplayer.model.Quality;

import java.util.List;

/**
 * Clicks on the control bars' title bar, sent to every registered listener.
 */
public interface TitleBarListener {
    void onBackClick();

    void onShareClick();

    /**
     * @param view           the quality label that was tapped
     * @param currentQuality name of the quality playing, or null
     */
    void onQualityClick(View view, List<Quality> qualityList, String currentQuality);

    void onSettingClick();

    /**
     * The follow (关注) button.
     */
    void onFocusClick();

    /**
     * No-op implementation, so callers override only the callbacks they need.
     */
    class TitleBarAdapter implements TitleBarListener {
        @Override
        public void onBackClick() {
        }

        @Override
        public void onShareClick() {
        }

        @Override
        public void onQualityClick(View view, List<Quality> qualityList, String currentQuality) {
        }

        @Override
        public void onSettingClick() {
        }

        @Override
        public void onFocusClick() {
        }
    }
}
