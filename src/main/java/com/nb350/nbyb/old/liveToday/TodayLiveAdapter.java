/*
 * Turns today's live-room entries into list cards and opens a live room when a card is tapped.
 * buildItems wraps each raw entry in a TodayLiveItem and gives it pixel margins that depend on its
 * position. convert later applies those margins and fills in the open time, avatar, nick and room
 * title. setOnItemClick reads the tapped entry's uid and starts LiveRoomActivity with it. Data
 * must pass through buildItems before it reaches the adapter, because convert uses itemRect
 * without checking it.
 */
package com.nb350.nbyb.old.liveToday;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.live.roomRem_todayList;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.ViewMarginUtil;
import com.nb350.nbyb.v150.live_room.main.LiveRoomActivity;

import java.util.ArrayList;
import java.util.List;

class TodayLiveAdapter extends BaseQuickAdapter<TodayLiveItem, BaseViewHolder> {
	private Activity activity;

	TodayLiveAdapter(Activity activity) {
		super(R.layout.home_live_today_list_item);
		this.activity = activity;
	}

	@Override
	protected void convert(BaseViewHolder helper, TodayLiveItem item) {
		// The Rect is used as margins in the order left, top, right, bottom, as the Rect
		// constructor in buildItems builds it.
		ViewMarginUtil.setMargins(helper.itemView, item.itemRect);
		roomRem_todayList.ListBean ListBean = item.item;
		helper.<TextView>getView(R.id.tv_time).setText(String.valueOf(ListBean.getOpentime()));
		helper.<SimpleDraweeView>getView(R.id.sdv_image).setImageURI(Uri.parse(String.valueOf(ListBean.getAvatar())));
		helper.<TextView>getView(R.id.tv_title).setText(String.valueOf(ListBean.getNick()));
		helper.<TextView>getView(R.id.tv_desc).setText(String.valueOf(ListBean.getRoomtitle()));
	}

	List<TodayLiveItem> buildItems(List<roomRem_todayList.ListBean> list) {
		// A null list is treated as empty, so the result is an empty list and never null.
		if (null == list) {
			list = new ArrayList<>();
		}
		List<TodayLiveItem> newList = new ArrayList<>();
		int size = list.size();
		int marginLeft = 0;
		int marginRight = 0;
		for (int i = 0; i < size; i++) {
			TodayLiveItem item = new TodayLiveItem();
			item.item = list.get(i);
			// With three entries the margins run 14|card|7, 0|card|7, 0|card|14 (in dp), so the
			// outer edges get 14dp and each gap gets 7dp. A list of one entry only takes this
			// first branch, giving 14 left and 7 right. Top and bottom are always 10dp.
			if (i == 0) {
				marginLeft = DensityUtil.dp2px(14);
				marginRight = DensityUtil.dp2px(7);
				item.itemRect = new Rect(marginLeft, DensityUtil.dp2px(10), marginRight, DensityUtil.dp2px(10));
			} else if (i < size - 1) {
				marginLeft = DensityUtil.dp2px(0);
				marginRight = DensityUtil.dp2px(7);
				item.itemRect = new Rect(marginLeft, DensityUtil.dp2px(10), marginRight, DensityUtil.dp2px(10));
			} else {
				marginLeft = DensityUtil.dp2px(0);
				marginRight = DensityUtil.dp2px(14);
				item.itemRect = new Rect(marginLeft, DensityUtil.dp2px(10), marginRight, DensityUtil.dp2px(10));
			}
			newList.add(item);
		}
		return newList;
	}

	@Override
	public void setOnItemClick(View v, int position) {
		super.setOnItemClick(v, position);
		TodayLiveItem todayLiveItem = getData().get(position);
		// The uid is looked up from getData() by the clicked position, then passed as a String
		// extra by joining it with an empty string.
		int uid = todayLiveItem.item.getUid();

		Intent intent = new Intent(activity, LiveRoomActivity.class);
		intent.putExtra("uid", uid + "");
		activity.startActivity(intent);
	}
}
