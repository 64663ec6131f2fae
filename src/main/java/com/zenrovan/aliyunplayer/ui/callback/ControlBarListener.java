/*
 * Callback contract for control-bar events: play state, screen mode, seek, refresh, danmu, gift,
 * send and layout changes. The nested ControlBarAdapter gives every method an empty body, so a
 * caller can subclass it and override only the events it handles.
 */
package com.zenrovan.aliyunplayer.ui.callback;

import android.widget.EditText;

public interface ControlBarListener {
    void onScreenModeClick();
    void onPlayStateClick();
    void onSeek(int position);

    void onRefreshClick();
    void onDanmuClick();
    void onGiftClick();
    void onSendClick(EditText editText);
    void onLayoutChanged();

    class ControlBarAdapter implements ControlBarListener {
        @Override
        public void onScreenModeClick() {
        }

        @Override
        public void onPlayStateClick() {
        }

        @Override
        public void onSeek(int position) {
        }

        @Override
        public void onRefreshClick() {
        }

        @Override
        public void onDanmuClick() {
        }

        @Override
        public void onGiftClick() {
        }

        @Override
        public void onSendClick(EditText editText) {
        }

        @Override
        public void onLayoutChanged() {
        }
    }
}
