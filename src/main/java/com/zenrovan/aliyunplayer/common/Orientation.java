/*
 * Four screen orientations: portrait and landscape, each with a reversed variant.
 */
package com.zenrovan.aliyunplayer.common;

/**
 * 屏幕方向
 */
public enum Orientation {
    Portrait, PortraitReverse, Landscape, LandscapeReverse
}
