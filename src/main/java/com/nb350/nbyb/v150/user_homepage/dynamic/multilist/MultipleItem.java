/*
 * Pairs one dynamic bean with the view type that picks its provider: toItems maps modes 1–2 to
 * TEXT, 3–5 to PICTURE and 6 to FORWARD.
 */
package com.nb350.nbyb.v150.user_homepage.dynamic.multilist;

import com.nb350.nbyb.bean.cmty.cbo_centerDynList;

public class MultipleItem {

    static final int TYPE_TEXT = 1001;
    static final int TYPE_PICTURE = 1002;
    static final int TYPE_FORWARD = 1003;

    public int type;
    public cbo_centerDynList.ListBean bean;

    MultipleItem(int type, cbo_centerDynList.ListBean bean) {
        this.type = type;
        this.bean = bean;
    }

}
