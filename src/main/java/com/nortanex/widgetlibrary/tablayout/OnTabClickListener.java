package com.nortanex.widgetlibrary.tablayout;

/**
 * Told of a tap on a tab; returning true selects the tapped tab, false leaves the selection as it
 * is (for tabs that open another screen).
 */
public interface OnTabClickListener {
    boolean onTabClick(TabViewHolder holder);
}
