/*
 * One tag in the strip: its category, the selection flag set by VideoTagAdapter, and its margins.
 */
package com.nb350.nbyb.old.homevideo;

import android.graphics.Rect;

import com.nb350.nbyb.bean.video.nmvideo_videoType;

/**
 * 视频分类标签的 item 数据
 */
class VideoTagItem
{
    public nmvideo_videoType videoType;
    public boolean selected;
    public Rect padding;
}
