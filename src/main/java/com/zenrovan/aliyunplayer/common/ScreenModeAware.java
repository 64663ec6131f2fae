/*
 * Single-method contract for receiving the current screen mode.
 */
package com.zenrovan.aliyunplayer.common;

public interface ScreenModeAware {
    void setScreenStatus(ScreenMode screenMode);
}
