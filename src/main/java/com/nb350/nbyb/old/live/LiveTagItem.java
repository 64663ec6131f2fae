/*
 * One tag in the strip: its bean, its margins, and whether it is highlighted.
 */
package com.nb350.nbyb.old.live;

import android.graphics.Rect;

import com.nb350.nbyb.bean.home.mediatype_mediaTypeList;

class LiveTagItem {
    public mediatype_mediaTypeList.ListBean bean;
    public Rect rect;
    public boolean selected;
}
