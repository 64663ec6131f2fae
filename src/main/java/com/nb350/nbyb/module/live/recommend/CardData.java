/*
 * Holds one grid card's room entry, its cell padding and highlight flag.
 */
package com.nb350.nbyb.module.live.recommend;

import android.graphics.Rect;

import com.nb350.nbyb.bean.home.pstbiz_pagelist;

public class CardData {

    public pstbiz_pagelist.ListBean item;
    public Rect padding;
    public boolean highlighted;
}
