/*
 * Pairs one live record with the margins its list cell is given.
 */
package com.nb350.nbyb.v150.live_room.recommend.header;

import android.graphics.Rect;

import com.nb350.nbyb.bean.home.pstbiz_pagelist;

public class LiveHeaderItem {

    public pstbiz_pagelist.ListBean live;
    public Rect margins;
}
