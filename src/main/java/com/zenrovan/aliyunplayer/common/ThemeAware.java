/*
 * Single-method contract for receiving the current theme color.
 */
package com.zenrovan.aliyunplayer.common;

public interface ThemeAware {
    void setTheme(Theme theme);
}
