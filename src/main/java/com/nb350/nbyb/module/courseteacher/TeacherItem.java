/*
 * One course cell: the course info, a shared subscription map, and the padding its position needs.
 */
package com.nb350.nbyb.module.courseteacher;

import android.graphics.Rect;

import com.nb350.nbyb.bean.home.pstbiz_list;

import java.util.Map;

public class TeacherItem {

	public pstbiz_list bizInfo;

	// 报名列表
	public Map<String, Integer> subscribedMap;

	public Rect padding;
}
