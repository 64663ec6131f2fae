/*
 * Holds one course bean, its margin Rect, and whether the card shows its type label, all set by
 * CourseAdapter.buildItems.
 */
package com.nb350.nbyb.old.course;

import android.graphics.Rect;

import com.nb350.nbyb.bean.home.pstbiz_pagelist;

class CourseItem {
    public pstbiz_pagelist.ListBean bean;
    public Rect rect;
    public boolean showType;

    CourseItem(pstbiz_pagelist.ListBean bean, Rect rect,boolean showType) {
        this.bean = bean;
        this.rect = rect;
        this.showType=showType;
    }
}
