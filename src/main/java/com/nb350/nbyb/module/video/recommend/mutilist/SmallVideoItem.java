/*
 * Holds one video for a small grid cell, either a hot-list bean or a recommendation bean, with
 * isHot telling which one is set. It also carries the padding the cell should use.
 */
package com.nb350.nbyb.module.video.recommend.mutilist;

import android.graphics.Rect;

import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.video.nmvideo_vtRemPage;

public class SmallVideoItem {

    public boolean isHot;

    /**
     * Padding in pixels, chosen by the adapter so that left-column and right-column cells get
     * mirrored side gaps.
     */
    public Rect padding;

    public pstbiz_pagelist.ListBean hotBean;
    public nmvideo_vtRemPage.ListBeanX.ListBean remBean;

    public SmallVideoItem(pstbiz_pagelist.ListBean bean, Rect padding) {
        this.isHot = true;
        this.padding = padding;
        this.hotBean = bean;
    }

    public SmallVideoItem(nmvideo_vtRemPage.ListBeanX.ListBean bean, Rect padding) {
        this.isHot = false;
        this.padding = padding;
        this.remBean = bean;
    }

}
