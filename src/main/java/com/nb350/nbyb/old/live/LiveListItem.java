/*
 * Holds one grid cell: the room bean, the margins that place it in its column, and whether the
 * card shows the category name.
 */
package com.nb350.nbyb.old.live;

import android.graphics.Rect;

import com.nb350.nbyb.bean.home.pstbiz_pagelist;

class LiveListItem {
    public pstbiz_pagelist.ListBean bean;
    public Rect rect;
    public boolean recommended;

    LiveListItem(pstbiz_pagelist.ListBean bean, Rect rect, boolean recommended) {
        this.bean = bean;
        this.rect = rect;
        this.recommended = recommended;
    }
}
