/*
 * Pairs a feed entry with the row type the list adapter uses to choose its provider.
 */
package com.nb350.nbyb.v150.cmty.multilist;

import com.nb350.nbyb.bean.cmty.cbo_dynList;

public class MultipleListItem {

    /**
     * getViewType returns these values, and each provider reports one of them from viewType().
     */
    static final int TYPE_POST = 1001; // mode 1 or 2
    static final int TYPE_ARTICLE = 1002; // mode 3 to 5
    static final int TYPE_MODE6 = 1003; // mode 6

    public int itemType;

    public cbo_dynList.ListBean bean;

    MultipleListItem(int itemType, cbo_dynList.ListBean bean) {
        this.itemType = itemType;
        this.bean = bean;
    }
}
