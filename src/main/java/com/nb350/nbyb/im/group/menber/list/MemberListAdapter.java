/*
 * Displays a group's members as rows with an avatar, nick, level icon and a tag on the first row.
 * The constructor attaches the adapter to its RecyclerView with a vertical LinearLayoutManager.
 * onDataLoaded replaces the rows for a firstPage response and appends them otherwise, then sets
 * the load-more state from lastPage. An empty or null first page installs an empty view.
 */
package com.nb350.nbyb.im.group.menber.list;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.im.im_gUserList;
import com.nb350.nbyb.util.LevelIconUtils;
import com.nb350.nbyb.widget.EmptyView;

import java.util.List;

class MemberListAdapter extends BaseQuickAdapter<im_gUserList.ListBean, BaseViewHolder> {
	private final RecyclerView recyclerView;
	private final Activity activity;

	MemberListAdapter(RecyclerView recyclerView, boolean isOwner) {

		super(R.layout.group_member_list_item);

		this.recyclerView = recyclerView;
		this.activity = (Activity) recyclerView.getContext();

		recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		recyclerView.setAdapter(this);
	}

	@Override
	protected void convert(BaseViewHolder helper, im_gUserList.ListBean item) {
		SimpleDraweeView sdv_avatar = helper.itemView.findViewById(R.id.sdv_avatar);
		TextView tv_name = helper.itemView.findViewById(R.id.tv_name);
		ImageView iv_level = helper.itemView.findViewById(R.id.iv_level);
		TextView tv_tag = helper.itemView.findViewById(R.id.tv_tag);

		sdv_avatar.setImageURI(Uri.parse(item.getAvatar()));

		tv_name.setText(String.valueOf(item.nick));

		Drawable lvIcon = LevelIconUtils.getUserLevelIcon(iv_level.getContext(), item.level);
		// Passing a null drawable clears the icon, so a recycled row never keeps the previous
		// member's level.
		iv_level.setImageDrawable(lvIcon);

		// the tag is only shown on the first row
		tv_tag.setVisibility(helper.getLayoutPosition() == 0 ? View.VISIBLE : View.GONE);
	}

	/**
	 * On failure, the rows already loaded stay, and only the load-more footer is marked failed;
	 * the activity separately steps its page counter back.
	 */
	void onDataLoaded(NbybHttpResponse<im_gUserList> httpResp) {
		if (!httpResp.ok) {
			loadMoreFail();
			return;
		}

		im_gUserList response = httpResp.data;

		if (response.firstPage) {
			setNewData(response.list);
		} else {
			addData(response.list);
		}

		// loadMoreEnd stops further load-more requests, while loadMoreComplete allows the next
		// page to be requested.
		if (response.lastPage) {
			loadMoreEnd();
		} else {
			loadMoreComplete();
		}
	}

	@Override
	public void setNewData(@Nullable List<im_gUserList.ListBean> data) {
		super.setNewData(data);

		// The empty view is set only when the replacing data has no rows.
		if (data == null || data.size() == 0) {
			setEmptyView(new EmptyView.Builder(recyclerView)
					.setIconRes(R.drawable.empty_img_cmty)
					.setText("暂无数据")
					.build().create());
		}
	}
}
