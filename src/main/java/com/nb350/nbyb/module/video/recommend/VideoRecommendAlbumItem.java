/*
 * Pairs one album with the pixel margins its strip cell gets at that position.
 */
package com.nb350.nbyb.module.video.recommend;

import android.graphics.Rect;

import com.nb350.nbyb.bean.home.pstbiz_list;

public class VideoRecommendAlbumItem {

    public pstbiz_list album;

    /**
     * left, top, right, bottom
     */
    public Rect margin;

}
