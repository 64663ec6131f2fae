/*
 * Four theme colors that are passed to control layouts through setTheme.
 */
package com.zenrovan.aliyunplayer.common;

/**
 * 主题颜色
 */
public enum Theme {
    Blue, Green, Orange, Red
}
