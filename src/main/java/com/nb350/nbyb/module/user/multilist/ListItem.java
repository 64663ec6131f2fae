/*
 * Single element type of the user menu list, holding either a menu entry or a divider. Each
 * constructor fixes itemType, which the adapter uses to pick a provider, and leaves the other
 * payload null.
 */
package com.nb350.nbyb.module.user.multilist;

/**
 * 统一的列表item实体
 */

public class ListItem {

    public ListItem(MenuItem2 item) {
        itemType = TYPE_NORMAL;
        this.item = item;
    }

    public ListItem(DividerItem divider) {
        this.itemType = TYPE_DIVIDER;
        this.divider = divider;
    }

    public static int TYPE_NORMAL = 1001;// 普通的item
    public static int TYPE_DIVIDER = 1002;// 区域分割

    public int itemType;

    public DividerItem divider;

    public MenuItem2 item;

}
