/*
 * On and off values passed to PlayerUi.setFocusState for the focus button.
 */
package com.zenrovan.aliyunplayer.ui.callback;

public enum FocusState {
    ON,
    OFF
}
