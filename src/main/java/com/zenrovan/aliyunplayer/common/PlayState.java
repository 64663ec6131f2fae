/*
 * Three playback states that PlayerView pushes to its control bars.
 */
package com.zenrovan.aliyunplayer.common;

/**
 * 播放状态标识
 */
public enum PlayState {
    Playing, Paused, Idle;
}
