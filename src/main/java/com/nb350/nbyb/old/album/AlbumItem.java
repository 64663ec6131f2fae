/*
 * Holds one album bean with the margin Rect that AlbumAdapter.buildItems computed for its
 * position.
 */
package com.nb350.nbyb.old.album;

import android.graphics.Rect;

import com.nb350.nbyb.bean.home.pstbiz_pagelist;

class AlbumItem {
    public pstbiz_pagelist.ListBean bean;
    public Rect rect;

    AlbumItem(pstbiz_pagelist.ListBean bean, Rect rect) {
        this.bean = bean;
        this.rect = rect;
    }
}
