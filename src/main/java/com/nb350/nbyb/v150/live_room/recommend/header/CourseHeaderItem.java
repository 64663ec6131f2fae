/*
 * Pairs one course record with the margins its list cell is given.
 */
package com.nb350.nbyb.v150.live_room.recommend.header;

import android.graphics.Rect;

import com.nb350.nbyb.bean.home.pstbiz_pagelist;

public class CourseHeaderItem {

    public pstbiz_pagelist.ListBean course;
    public Rect margins;
}
