/*
 * Pairs one teacher entry with the pixel margins its card uses in the horizontal strip.
 */
package com.nb350.nbyb.old.teacher2;

import android.graphics.Rect;

import com.nb350.nbyb.bean.home.pstbiz_pagelist;

class TeacherItem {
    public pstbiz_pagelist.ListBean teacher;
    public Rect rect;

    TeacherItem(pstbiz_pagelist.ListBean teacher, Rect rect) {
        this.teacher = teacher;
        this.rect = rect;
    }
}
