package com.nb350.nbyb.old.teacher;

import android.graphics.Rect;

import com.nb350.nbyb.bean.home.pstbiz_list;

import java.util.Map;

/** Item */
class TeacherRecommendItem {
    /** 课程信息 */
    public pstbiz_list course;
    /** 是否已经下单 */
    public Map<String, Integer> boughtMap;
    /** 设置 padding */
    public Rect padding;
}
