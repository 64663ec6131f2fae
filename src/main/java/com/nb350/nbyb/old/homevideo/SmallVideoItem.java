/*
 * Data for a half-width video card: source video, category-label flag and margins for its column.
 */
package com.nb350.nbyb.old.homevideo;

import android.graphics.Rect;

import com.nb350.nbyb.bean.home.pstbiz_pagelist;

/**
 * 视频列表的小尺寸 item 数据项目
 */
class SmallVideoItem
{
    public pstbiz_pagelist.ListBean video;
    public boolean showTypeTag;
    public Rect padding;
}
