/*
 * Receives countdown text through separate show and hide calls.
 */
package com.nb350.nbyb.v150.live_room.talk.cover.treasure.listener;

/**
 * 倒计时
 *
 */
public interface CountdownListener {
    void showTime(String countdownString);

    void hideTime(String countdownString);
}
