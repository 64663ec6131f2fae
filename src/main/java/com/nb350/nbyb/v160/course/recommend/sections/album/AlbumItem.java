/*
 * Pairs an album record with the margins that toItems chose for its position.
 */
package com.nb350.nbyb.v160.course.recommend.sections.album;

import android.graphics.Rect;

import com.nb350.nbyb.bean.home.pstbiz_list;

class AlbumItem {
    public pstbiz_list album;
    public Rect margin;
}
