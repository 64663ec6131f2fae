/*
 * Binds course cells for the teacher course list and opens the course room when a cell is tapped.
 * buildItems wraps each course with the adapter's current subscription map and position-based
 * padding. setSubscribedMap later pushes a new map into every existing row and redraws. convert
 * chooses the price text by checking, in order, the course's subscription, a zero rating, then
 * openflag.
 */
package com.nb350.nbyb.module.courseteacher;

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
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.NumberFormatUtils;
import com.nb350.nbyb.v160.course_room.CourseRoomActivity;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 列表的容器
 */
public class TeacherListAdapter extends BaseQuickAdapter<TeacherItem, BaseViewHolder> {

	/**
	 * Weak reference so the adapter does not keep the activity alive.
	 */
	private final WeakReference<Activity> activityRef;

	// 报名列表
	private Map<String, Integer> subscribedMap;

	public TeacherListAdapter(Activity mainActivity) {
		// No initial data; rows arrive later through setNewData.
		super(R.layout.course_teacher_multilist_cell, null);

		activityRef = new WeakReference<>(mainActivity);
	}

	@Override
	protected void convert(BaseViewHolder helper, TeacherItem item) {
		SimpleDraweeView sdv_img = helper.getView(R.id.sdv_img);
		TextView tv_title = helper.getView(R.id.tv_title);
		TextView tv_teacherName = helper.getView(R.id.tv_teacherName);
		TextView tv_point = helper.getView(R.id.tv_point);
		TextView tv_courseNum = helper.getView(R.id.tv_courseNum);
		TextView tv_coinInfo = helper.getView(R.id.tv_coinInfo);
		TextView tv_subNum = helper.getView(R.id.tv_subNum);


		pstbiz_list bizInfo = item.bizInfo;
		Map<String, Integer> subscribedMap = item.subscribedMap;
		Rect padding = item.padding;

		//设置cell的边距
		helper.itemView.setPadding(padding.left, padding.top, padding.right, padding.bottom);

		// 封面
		sdv_img.setImageURI(Uri.parse(bizInfo.getBizImgSrc()));

		// 标题
		tv_title.setText(String.valueOf(bizInfo.bizSubHead));

		// 老师名
		tv_teacherName.setText(bizInfo.nick == null ? "" : bizInfo.nick);

		// 章节课程 数
		tv_courseNum.setText(String.valueOf(bizInfo.playcount + "" + ""));

		// 订阅用户 数
		tv_subNum.setText(String.valueOf(NumberFormatUtils.formatCount(bizInfo.favoritecount) + ""));


		// 按课程开放类型显示价格
		if (subscribedMap != null && subscribedMap.containsKey(String.valueOf(bizInfo.bizInt))) {

			// 已有课程
			tv_coinInfo.setText("");

		} else if (bizInfo.rating == 0) {

			// 不收钱
			tv_coinInfo.setText("");

		} else {

			// Up to six decimals with trailing zeros dropped: 12.5 prints as "12.5", 12.0 as "12".
			DecimalFormat df = new DecimalFormat("#.######");
			if (bizInfo.openflag == 1) {
				// openflag 1 also shows the rating divided by 100: a rating of 1250 gives "12.5"
				// followed by "1250".
				String yuanStr = "" + df.format(bizInfo.rating / 100.0);
				String coinStr = "" + df.format(bizInfo.rating) + "";
				tv_coinInfo.setText(String.valueOf(yuanStr + coinStr));

			} else if (bizInfo.openflag == 2) {
				tv_coinInfo.setText(String.valueOf(df.format(bizInfo.rating) + ""));

			} else if (bizInfo.openflag == 3) {
				tv_coinInfo.setText(String.valueOf(df.format(bizInfo.rating) + ""));

			} else {
				// Any other openflag value clears the price text.
				tv_coinInfo.setText("");

			}
		}

	}


	public List<TeacherItem> buildItems(List<pstbiz_list> inputData) {
		// Null input yields an empty list.
		if (inputData == null) {
			inputData = new ArrayList<>();
		}

		// 包装成列表项，并计算每项的边距
		List<TeacherItem> combinedList = new ArrayList<>();
		for (int i = 0; i < inputData.size(); i++) {

			TeacherItem itemData = new TeacherItem();
			itemData.bizInfo = inputData.get(i);
			// 复制引用
			itemData.subscribedMap = subscribedMap;

			Rect padding = new Rect();
			// Every row gets 14 dp on both sides.
			padding.left = DensityUtil.dp2px(14);
			padding.right = DensityUtil.dp2px(14);
			// The first row gets 10 dp on top and later rows 15 dp; the last row gets 10 dp at the
			// bottom and the others 15. A one-item list gets 10 dp on both.
			if (i == 0) {
				padding.top = DensityUtil.dp2px(10);
			} else {
				padding.top = DensityUtil.dp2px(15);
			}
			if (i == inputData.size() - 1) {
				padding.bottom = DensityUtil.dp2px(10);
			} else {
				padding.bottom = DensityUtil.dp2px(15);
			}
			itemData.padding = padding;

			combinedList.add(itemData);
		}
		return combinedList;
	}

	// 设置 报名列表
	public void setSubscribedMap(Map<String, Integer> subscribedMap) {
		// Stored so later buildItems calls use it, then copied into existing rows.
		// notifyDataSetChanged redraws every cell, since any row's price text may change.
		this.subscribedMap = subscribedMap;

		for (TeacherItem item : getData()) {
			item.subscribedMap = subscribedMap;
		}

		notifyDataSetChanged();
	}

	@Override
	public void setOnItemClick(View v, int position) {
		// The superclass call runs first so a registered click listener still fires.
		super.setOnItemClick(v, position);
		Activity act = activityRef.get();
		// If the activity has been collected, the tap does nothing.
		if (act != null) {

			TeacherItem teacherItem = getData().get(position);
			pstbiz_list bizInfo = teacherItem.bizInfo;
			Intent intent = new Intent(act, CourseRoomActivity.class);
			// The course id is passed under the "intent_cid" key.
			intent.putExtra("intent_cid", bizInfo.bizInt);
			act.startActivity(intent);

		}
	}
}
