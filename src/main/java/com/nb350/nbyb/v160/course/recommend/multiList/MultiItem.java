/*
 * Wraps one row of the recommendation grid. Each constructor sets the row type, its span width and
 * exactly one of the three data fields, leaving the other two null.
 */
package com.nb350.nbyb.v160.course.recommend.multiList;

/**
 * 列表中的一项，按 spanSize 决定所占宽度。
 */
public class MultiItem {

    // ================ 项类型
    static final int TYPE_TITLE = 1001;
    static final int TYPE_COURSE = 1002;
    static final int TYPE_IMAGE = 1003;

    // ================ 样式宽度缩放
    static final int SPAN_GRID = 2;
    private static final int SPAN_TITLE = SPAN_GRID; // 100% 宽
    private static final int SPAN_COURSE = SPAN_GRID; // 100% 宽
    /**
     * This is half of the 2-span grid, so image tiles pair up two per line.
     */
    private static final int SPAN_IMAGE = SPAN_GRID / 2; // 50% 宽

    // ================ 各种数据
    public int itemType;
    public int spanSize;
    TopicTitleData topicItem;
    ImageItemData imageItem;
    /**
     * Providers read only the field that matches itemType; for a given row the other fields are
     * null.
     */
    CourseItemData courseItem;

    public MultiItem(TopicTitleData topicItem) {
        this.itemType = MultiItem.TYPE_TITLE;
        this.spanSize = MultiItem.SPAN_TITLE;
        this.topicItem = topicItem;
    }

    public MultiItem(CourseItemData courseItem) {
        this.itemType = MultiItem.TYPE_COURSE;
        this.spanSize = MultiItem.SPAN_COURSE;
        this.courseItem = courseItem;
    }

    public MultiItem(ImageItemData imageItem) {
        this.itemType = MultiItem.TYPE_IMAGE;
        this.spanSize = MultiItem.SPAN_IMAGE;
        this.imageItem = imageItem;
    }
}
