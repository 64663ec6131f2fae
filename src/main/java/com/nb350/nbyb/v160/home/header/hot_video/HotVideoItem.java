/*
 * Wraps either a header or a grid cell; the constructor chosen fixes viewType and spanSize and
 * sets only the matching field, leaving the other null. A header spans 2 columns and a grid cell
 * 1.
 */
package com.nb350.nbyb.v160.home.header.hot_video;

public class HotVideoItem {
    static final int TYPE_GRID = 300;
    static final int TYPE_HEADER = 400;

    static final int SPAN_HEADER = 2;
    static final int SPAN_GRID = 1;
    static final int SPAN_FULL = 2;

    int viewType;
    int spanSize;
    HotVideoHeaderItem headerItem;
    HotVideoGridItem gridItem;

    HotVideoItem(HotVideoHeaderItem headerItem) {
        this.viewType = TYPE_HEADER;
        this.spanSize = SPAN_HEADER;
        this.headerItem = headerItem;
    }

    HotVideoItem(HotVideoGridItem gridItem) {
        this.viewType = TYPE_GRID;
        this.spanSize = SPAN_GRID;
        this.gridItem = gridItem;
    }
}
