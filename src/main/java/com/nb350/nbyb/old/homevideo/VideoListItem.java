/*
 * Row model for the video grid. Each constructor sets the view type and the span together, so a
 * large card fills both SPAN_COUNT columns and a small card fills one; only the matching sub-item
 * field is set.
 */
package com.nb350.nbyb.old.homevideo;

/**
 * 视频列表的 item 视图数据项目
 */
class VideoListItem
{
    public static final int TYPE_SMALL = 300;
    public static final int TYPE_LARGE = 400;

    public static final int SPAN_LARGE = 2;
    public static final int SPAN_SMALL = 1;

    public static final int SPAN_COUNT = 2;

    public LargeVideoItem largeItem;
    public SmallVideoItem smallItem;
    public int viewType;
    public int spanSize;

    public VideoListItem(LargeVideoItem largeItem)
    {
        this.viewType = TYPE_LARGE;
        this.spanSize = SPAN_LARGE;
        this.largeItem = largeItem;
    }

    public VideoListItem(SmallVideoItem smallItem)
    {
        this.viewType = TYPE_SMALL;
        this.spanSize = SPAN_SMALL;
        this.smallItem = smallItem;
    }
}
