package com.zenrovan.aliyunplayer.common;

/**
 * 结束状态
 */
public enum EndState {
    /**
     * 正常结束播放
     */
    Normal,
    /**
     * 播放完成
     */
    End,
    /**
     * 播放失败
     */
    Error,
    /**
     * Wifi转4G提醒
     */
    WifiTo4G
}
