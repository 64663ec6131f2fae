/*
 * Three media kinds; PlayerView picks control layouts for each.
 */
package com.zenrovan.aliyunplayer.common;

/**
 * 媒体类型
 */
public enum MediaType {
    LIVE, VIDEO, RECORD;
}
