/*
 * Holds one page-list video entry together with a bounds rectangle; both fields are public and
 * start unset.
 */
package com.nb350.nbyb.v150.live_room.recommend.header;

import android.graphics.Rect;

import com.nb350.nbyb.bean.home.pstbiz_pagelist;

public class VideoHeaderItem {
    public pstbiz_pagelist.ListBean bean;
    public Rect bounds;
}
