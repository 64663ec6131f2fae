/*
 * Data for the full-width first video card: source video, category-label flag and outer margins.
 */
package com.nb350.nbyb.old.homevideo;

import android.graphics.Rect;

import com.nb350.nbyb.bean.home.pstbiz_pagelist;

/**
 * 视频列表的大尺寸 item 数据项目
 */
class LargeVideoItem
{
    public pstbiz_pagelist.ListBean video;
    public boolean showTypeTag;
    public Rect padding;
}
