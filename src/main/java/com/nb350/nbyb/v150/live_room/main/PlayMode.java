package com.nb350.nbyb.v150.live_room.main;

/**
 * Which stream the room is showing. STOP_PLAY means neither live nor replay.
 */
public enum PlayMode {
    PLAY_LIVE,          // 直播
    PLAY_RECORD,        // 回放
    STOP_PLAY,          // 停止
}
