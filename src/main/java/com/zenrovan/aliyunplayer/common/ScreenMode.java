/*
 * Two display modes that decide which PlayerView control layout is visible.
 */
package com.zenrovan.aliyunplayer.common;

/**
 * 屏幕模式标识
 */
public enum ScreenMode {
    Small, Full
}
