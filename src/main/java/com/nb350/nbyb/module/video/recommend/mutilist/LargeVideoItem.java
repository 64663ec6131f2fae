/*
 * Holds one video for a large-cover cell in one of two shapes, a hot-list bean or a recommendation
 * bean; isHot tells which of the two bean fields the constructor set.
 */
package com.nb350.nbyb.module.video.recommend.mutilist;

import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.video.nmvideo_vtRemPage;

public class LargeVideoItem {

    public boolean isHot;

    public pstbiz_pagelist.ListBean hotBean;
    public nmvideo_vtRemPage.ListBeanX.ListBean remBean;

    public LargeVideoItem(pstbiz_pagelist.ListBean bean) {
        this.isHot = true;
        this.hotBean = bean;
    }

    public LargeVideoItem(nmvideo_vtRemPage.ListBeanX.ListBean bean) {
        this.isHot = false;
        this.remBean = bean;
    }

}
