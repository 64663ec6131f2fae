/*
 * Pairs a list bean with the row type the adapter uses to pick its provider; convertToItems sets
 * only the three TYPE_ values.
 */
package com.nb350.nbyb.v150.teacher_homepage.dynamic.multilist;

import com.nb350.nbyb.bean.cmty.cbo_centerDynList;

public class DynamicItem {
    final static int TYPE_TOPIC = 1001;
    final static int TYPE_MEDIA = 1002;
    final static int TYPE_BIZ = 1003;

    public int type;
    public cbo_centerDynList.ListBean bean;

    DynamicItem(int type, cbo_centerDynList.ListBean bean) {
        this.type = type;
        this.bean = bean;
    }
}
