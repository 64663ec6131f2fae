/*
 * Wraps one row of the recommendation list. Each constructor sets viewType and kind and fills
 * exactly one of the three payload fields, and the adapter and providers read the payload that
 * matches viewType.
 */
package com.nb350.nbyb.module.video.recommend.mutilist;

public class RecommendItem {

    /**
     * The TYPE values must differ from each other, since the adapter uses them to pick a provider.
     */
    public static final int TYPE_SECTION = 100;
    public static final int TYPE_SMALL = 300;
    public static final int TYPE_LARGE = 400;

    /**
     * KIND_SECTION, KIND_LARGE and KIND_HOT share the value 2, so kind alone cannot tell a section
     * row from a large cell.
     */
    public static final int KIND_SECTION = 2;
    public static final int KIND_SMALL = 1;
    public static final int KIND_LARGE = 2;

    public static final int KIND_HOT = 2;

    // 视图类型

    public int viewType;
    public int kind;

    public SectionItem sectionItem;
    public SmallVideoItem smallItem;
    public LargeVideoItem largeItem;

    public RecommendItem(LargeVideoItem largeItem) {
        this.viewType = TYPE_LARGE;
        this.kind = KIND_LARGE;
        this.largeItem = largeItem;
    }

    public RecommendItem(SmallVideoItem smallItem) {
        this.viewType = TYPE_SMALL;
        this.kind = KIND_SMALL;
        this.smallItem = smallItem;
    }

    public RecommendItem(SectionItem sectionItem) {
        this.viewType = TYPE_SECTION;
        this.kind = KIND_SECTION;
        this.sectionItem = sectionItem;
    }

}
