/*
 * Holds what a course card row needs: the course bean, the card margins and the filter map, which
 * applyFilter may replace after creation.
 */
package com.nb350.nbyb.v160.course.other.multiList;

import android.graphics.Rect;

import com.nb350.nbyb.bean.home.pstbiz_pagelist;

import java.util.Map;

public class MultiItemData {
    /**
     * 课程信息
     */
    public pstbiz_pagelist.ListBean course;
    /**
     * 课程卡片的 Item
     * 边距
     */
    public Rect padding;
    /**
     * 课程卡片的 Item
     * 筛选
     */
    public Map<String, Integer> filterMap;
}
