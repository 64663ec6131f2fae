package com.zenrovan.aliyunplayer.common;

/**
 * 状态监听器
 */
public interface PlayerStateListener {

    /**
     * 结束状态回调
     *
     * @param endState 状态
     */
    void onStateChanged(EndState endState);

    /**
     * 播放器复位回调
     */
    void onReset();

    /**
     * 显示回调
     */
    void onShow();

}
