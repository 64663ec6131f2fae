/*
 * The data for one live card: the list entry, the padding applied to the card's root view, and the
 * cover flag passed to LiveCardRenderer.
 */
package com.nb350.nbyb.module.live.other;

import android.graphics.Rect;

import com.nb350.nbyb.bean.home.pstbiz_pagelist;

public class LiveOtherItemData {
    public pstbiz_pagelist.ListBean item;
    public Rect padding;
    public boolean showCover;

    public LiveOtherItemData(pstbiz_pagelist.ListBean item, Rect padding, boolean showCover) {
        this.item = item;
        this.padding = padding;
        this.showCover = showCover;
    }
}
