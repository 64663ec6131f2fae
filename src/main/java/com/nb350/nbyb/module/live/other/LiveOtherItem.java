/*
 * A grid entry holding a card's data, with the view type LiveOtherItemProvider registers for and
 * the span size the fragment's SpanSizeLookup reads.
 */
package com.nb350.nbyb.module.live.other;

public class LiveOtherItem {
    public static final int VIEW_TYPE_LIST = 200;

    // 大跨度
    public static final int SPAN_WIDE = 2;
    // 小跨度
    public static final int SPAN_NARROW = 1;

    public int viewType = VIEW_TYPE_LIST;
    /**
     * Defaults to one of the two grid columns.
     */
    public int spanSize = SPAN_NARROW;
    public LiveOtherItemData data;

    public LiveOtherItem(LiveOtherItemData data) {
        this.data = data;
    }
}
