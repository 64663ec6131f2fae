/*
 * Plain data for one grid cell: the bean it shows, its margins and the hot flag that buildItems
 * sets.
 */
package com.nb350.nbyb.v160.home.header.hot_video;

import android.graphics.Rect;

import com.nb350.nbyb.bean.home.pstbiz_pagelist;

class HotVideoGridItem {
    public pstbiz_pagelist.ListBean bean;

    public Rect margins;

    public boolean isHot;
}
