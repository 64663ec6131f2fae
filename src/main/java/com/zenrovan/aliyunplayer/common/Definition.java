/*
 * Three quality levels, which Quality maps to display names.
 */
package com.zenrovan.aliyunplayer.common;

public enum Definition {
    Standard, High, Super;
}
