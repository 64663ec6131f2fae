/*
 * Receiver for guessing events: countdown milliseconds, a request to show joining an option, and
 * dismissal.
 */
package com.nb350.nbyb.v150.live_room.talk.cover.guessing;

import com.nb350.nbyb.bean.live.GuessInfoBean;

/**
 * 竞猜
 */
public interface GuessCallback {
    void onCountdown(long milliseconds);

    void showJoin(boolean needCoin, int option, GuessInfoBean info);

    /**
     * 隐藏对话框
     */
    void dismiss();
}
