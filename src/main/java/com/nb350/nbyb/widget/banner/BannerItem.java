package com.nb350.nbyb.widget.banner;

import android.graphics.Rect;

import com.nb350.nbyb.bean.home.pstbiz_list;

/**
 * Banner 数据源
 *
 */
public class BannerItem {
    /**
     * 业务数据
     *
     */
    public pstbiz_list item;

    /**
     * ItemView 的内间距
     *
     */
    public Rect padding;
}
