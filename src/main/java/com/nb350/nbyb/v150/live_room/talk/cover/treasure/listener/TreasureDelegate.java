package com.nb350.nbyb.v150.live_room.talk.cover.treasure.listener;

public interface TreasureDelegate {
    /**
     * 关闭
     */
    void onClose();

    /**
     * Carries the countdown both as display text and as raw milliseconds.
     */
    void onCountdown(String countdownString, long milliseconds);
}
