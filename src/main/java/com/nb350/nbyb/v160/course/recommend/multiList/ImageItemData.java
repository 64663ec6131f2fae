/*
 * Holds one half-width image tile's item and its outer margins.
 */
package com.nb350.nbyb.v160.course.recommend.multiList;

import android.graphics.Rect;

import com.nb350.nbyb.bean.home.pstbiz_list;

class ImageItemData {
    public pstbiz_list bizItem;
    /**
     * margin[left,top,right,bottom]
     */
    public Rect margins;
}
