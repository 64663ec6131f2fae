/*
 * Single click callback fired by a control bar's screen-lock button.
 */
package com.zenrovan.aliyunplayer.ui.callback;

public interface ScreenLockListener {
    void onClick();
}
