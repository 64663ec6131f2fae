/*
 * Wraps one search result of any kind, or a section header, so a single list can mix them. Each
 * constructor sets itemType and exactly one payload field, leaving the rest null. The video and
 * live constructors also narrow spanSize to a half-width cell.
 */
package com.nb350.nbyb.v150.search.content.all;

import com.nb350.nbyb.bean.common.SearchBean;

public class SearchItem {

    /**
     * View-type codes read by AllResultAdapter.getViewType; each constructor assigns exactly one
     * of them.
     */
    public final static int TYPE_SECTION = 1001;
    public final static int TYPE_COURSE = 1002;
    public final static int TYPE_CMTY = 1003;
    public final static int TYPE_VIDEO = 1004;
    public final static int TYPE_ALBUM = 1005;
    public final static int TYPE_LIVE = 1006;
    public final static int TYPE_DYN = 1007;
    public final static int TYPE_MEDIA_OWNER = 1008;

    //列表为两列网格：2 占一整行，1 占半行
    public final static int SPAN_FULL = 2;
    public final static int SPAN_SECTION = 2;
    public final static int SPAN_COURSE = 2;
    public final static int SPAN_CMTY = 2;
    public final static int SPAN_VIDEO = 1;
    public final static int SPAN_ALBUM = 2;
    public final static int SPAN_LIVE = 1;
    public final static int SPAN_DYN = 2;
    public final static int SPAN_MEDIA_OWNER = 2;
    /**
     * Every constructor except the video and live ones keeps this full-row default of 2.
     */
    public int spanSize = SPAN_FULL;

    /**
     * Tells which payload field is non-null; for example, TYPE_VIDEO means only video is set.
     */
    public int itemType;
    public SectionHeader section;
    public SearchBean.CoursesBean.ListBean course;
    public SearchBean.CmtysBean.ListBean cmty;
    public SearchBean.VideosBean.ListBean video;
    public SearchBean.AlbumsBean.ListBean album;
    public SearchBean.LivesBean.ListBean live;
    public SearchBean.Dyns.ListBean dyn;
    public SearchBean.MediaOwners.ListBean mediaOwner;

    public SearchItem(SectionHeader section) {
        itemType = TYPE_SECTION;
        this.section = section;
    }

    public SearchItem(SearchBean.CoursesBean.ListBean course) {
        itemType = TYPE_COURSE;
        this.course = course;
    }

    public SearchItem(SearchBean.CmtysBean.ListBean cmty) {
        itemType = TYPE_CMTY;
        this.cmty = cmty;
    }

    public SearchItem(SearchBean.VideosBean.ListBean video) {
        spanSize = SPAN_VIDEO;
        itemType = TYPE_VIDEO;
        this.video = video;
    }

    public SearchItem(SearchBean.AlbumsBean.ListBean album) {
        itemType = TYPE_ALBUM;
        this.album = album;
    }

    public SearchItem(SearchBean.LivesBean.ListBean live) {
        spanSize = SPAN_LIVE;
        itemType = TYPE_LIVE;
        this.live = live;
    }

    public SearchItem(SearchBean.Dyns.ListBean dyn) {
        itemType = TYPE_DYN;
        this.dyn = dyn;
    }

    public SearchItem(SearchBean.MediaOwners.ListBean mediaOwner) {
        itemType = TYPE_MEDIA_OWNER;
        this.mediaOwner = mediaOwner;
    }
}
