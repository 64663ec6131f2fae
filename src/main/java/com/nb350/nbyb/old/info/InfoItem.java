/*
 * Pairs one video entry with the pixel margins its card uses in the horizontal strip.
 */
package com.nb350.nbyb.old.info;

import android.graphics.Rect;

import com.nb350.nbyb.bean.home.pstbiz_pagelist;

class InfoItem {
    public pstbiz_pagelist.ListBean info;
    public Rect rect;

    InfoItem(pstbiz_pagelist.ListBean info, Rect rect) {
        this.info = info;
        this.rect = rect;
    }
}
