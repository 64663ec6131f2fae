/*
 * Pairs one today-list entry with the margins its card is drawn with.
 */
package com.nb350.nbyb.old.liveToday;

import android.graphics.Rect;

import com.nb350.nbyb.bean.live.roomRem_todayList;

class TodayLiveItem {
	public roomRem_todayList.ListBean item;
	public Rect itemRect;
}
