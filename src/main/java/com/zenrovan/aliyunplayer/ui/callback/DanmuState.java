/*
 * Two states a danmu toggle can be set to through PlayerUi.
 */
package com.zenrovan.aliyunplayer.ui.callback;

public enum DanmuState {
    Open,
    Close
}
