package com.zenrovan.aliyunplayer.widget;

import com.zenrovan.aliyunplayer.ui.callback.TitleBarListener;

/**
 * Hands the title bar's back and setting (menu) clicks to a Listener.
 */
public class TitleBarCallbacks extends TitleBarListener.TitleBarAdapter {

    public interface Listener {
        void onBack();

        void onClose();

        void onMenu();
    }

    private final Listener listener;

    public TitleBarCallbacks(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void onBackClick() {
        listener.onBack();
    }

    @Override
    public void onSettingClick() {
        listener.onMenu();
    }
}
