/*
 * Shows a pageable list of users as rows with an avatar, level icon, nick and an add button, and
 * optionally a select mode in which tapping a row toggles a checkbox. The constructor attaches the
 * adapter to its RecyclerView and registers it as its own row and child click listener. Each data
 * load, check-all or row toggle rescans the data and pushes selectable and checked counts to the
 * SelectionListener. onDataLoaded expects pages in order: a firstPage response replaces the rows
 * and any other page appends to them.
 */
package com.nb350.nbyb.im.group.menber.add.fragment;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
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
import com.nb350.nbyb.bean.im.im_userlist;
import com.nb350.nbyb.util.LevelIconUtils;
import com.nb350.nbyb.util.ClipboardUtils;
import com.nb350.nbyb.widget.EmptyView;

import java.util.List;

/**
 * Both click interfaces are implemented here and registered on itself in the constructor, so no
 * outside listener wiring is needed.
 */
public class ListAdapter extends BaseQuickAdapter<im_userlist.ListBean, BaseViewHolder>
		implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {
	private final RecyclerView recyclerView;
	private final Activity activity;

	/**
	 * Cached totals that only updateCounts writes, so they are stale between a data change and the
	 * next recount.
	 */
	private int checkedCount;
	private int selectableCount;
	/**
	 * When true, rows show a checkbox, and rows not yet joined hide their add button.
	 */
	private boolean selectMode;

	private SelectionListener listener;

	public interface SelectionListener {

		void onSelectionChanged(int selectableCount, int checkedCount);

		/**
		 * Fired only for rows whose joinstatus is not 1, because onItemChildClick returns early
		 * for joined rows.
		 */
		void onAddClick(int position, im_userlist.ListBean item);
	}

	ListAdapter(RecyclerView recyclerView) {
		super(R.layout.group_member_add_item);

		this.recyclerView = recyclerView;
		// The cast throws ClassCastException unless the RecyclerView's context is an Activity.
		this.activity = (Activity) recyclerView.getContext();

		recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		recyclerView.setAdapter(this);

		setOnItemClickListener(this);
		setOnItemChildClickListener(this);
	}

	/**
	 * A full scan of getData() counts every row that is not joined as selectable and every flagged
	 * row as checked; for example, rows with joinstatus 1, 0, 0 and one 0 row checked give
	 * selectable 2 and checked 1.
	 */
	private void updateCounts() {
		int checked = 0;
		int selectable = 0;

		// joinstatus 1 marks a user who is already in the group
		for (im_userlist.ListBean item : getData()) {
			if (item.joinstatus != 1) {
				++selectable;
			}

			if (item._isChecked) {
				++checked;
			}
		}

		this.checkedCount = checked;
		this.selectableCount = selectable;
		// Called after both fields are set, so the listener always receives a matching pair.
		notifySelectionChanged();
	}

	private void notifySelectionChanged() {
		if (listener != null) {
			listener.onSelectionChanged(selectableCount, checkedCount);
		}
	}

	/**
	 * Every view property is set in both branches, because holders are recycled and a property set
	 * for only one case would carry over to another row.
	 */
	@Override
	protected void convert(BaseViewHolder helper, im_userlist.ListBean item) {
		CheckBox cb_select = helper.itemView.findViewById(R.id.cb_select);
		SimpleDraweeView sdv_avatar = helper.itemView.findViewById(R.id.sdv_avatar);
		TextView tv_name = helper.itemView.findViewById(R.id.tv_name);
		ImageView iv_level = helper.itemView.findViewById(R.id.iv_level);
		TextView tv_tag = helper.itemView.findViewById(R.id.tv_tag);
		TextView tv_addBtn = helper.itemView.findViewById(R.id.tv_addBtn);

		sdv_avatar.setImageURI(Uri.parse(item.getAvatar()));
		tv_tag.setVisibility(View.GONE);

		Drawable lvIcon = LevelIconUtils.getUserLevelIcon(iv_level.getContext(), item.level);
		if (lvIcon != null) {
			iv_level.setImageDrawable(lvIcon);
		} else {
			// Clearing the image keeps a recycled holder from showing the previous row's level
			// icon.
			iv_level.setImageDrawable(null);
		}

		if (item.joinstatus == 1) {
			tv_name.setTextColor(Color.parseColor("#FF9A9B9F"));
		} else {
			tv_name.setTextColor(Color.parseColor("#FF1A1A1A"));
		}
		tv_name.setText(ClipboardUtils.nullToEmpty(item.nick));

		// Registering the id routes taps on the button to onItemChildClick instead of onItemClick.
		helper.addOnClickListener(R.id.tv_addBtn);
		if (item.joinstatus == 1) {
			tv_addBtn.setBackgroundColor(Color.TRANSPARENT);
			tv_addBtn.setTextColor(Color.parseColor("#ff9a9b9f"));
			tv_addBtn.setText("已添加");
		} else {
			tv_addBtn.setBackgroundResource(R.drawable.bg_group_member_add_btn);
			tv_addBtn.setTextColor(Color.parseColor("#ffffffff"));
			tv_addBtn.setText("添加");
		}

		// In select mode, joined rows still show their button with the joined label, while
		// selectable rows hide it.
		if (selectMode && item.joinstatus != 1) {
			tv_addBtn.setVisibility(View.GONE);
		} else {
			tv_addBtn.setVisibility(View.VISIBLE);
		}

		// The checkbox never takes taps itself, so a row tap is the only way to toggle; its state
		// is redrawn from _isChecked on each bind.
		cb_select.setClickable(false);
		if (selectMode) {
			cb_select.setVisibility(View.VISIBLE);
			cb_select.setChecked(item._isChecked);
		} else {
			cb_select.setVisibility(View.GONE);
		}

		if (item.joinstatus == 1) {
			helper.itemView.setEnabled(false);
		} else {
			helper.itemView.setEnabled(true);
		}
	}

	/**
	 * Example: if uids 5 and 9 are checked, the builder holds "5,9," and dropping the last
	 * character yields "5,9"; with none checked the result is "".
	 */
	String getCheckedUids() {
		StringBuilder builder = new StringBuilder();
		for (im_userlist.ListBean item : getData()) {
			if (item._isChecked) {
				builder.append(item.uid);
				builder.append(',');
			}
		}

		int n = builder.length();
		if (n > 0) {
			builder.deleteCharAt(n - 1);
		}

		return builder.toString();
	}

	void setListener(SelectionListener listener) {
		this.listener = listener;
	}

	void setSelectMode(boolean selectMode) {
		this.selectMode = selectMode;
		// A full rebind is needed because every row's checkbox and button visibility depend on the
		// mode; existing _isChecked flags are kept.
		notifyDataSetChanged();
	}

	void onDataLoaded(NbybHttpResponse<im_userlist> httpResp, int pageIndex) {
		// A failed page only marks load-more failed and keeps the rows already loaded.
		if (!httpResp.ok) {
			loadMoreFail();
			return;
		}

		im_userlist response = httpResp.data;

		List<im_userlist.ListBean> items = response.list;

		if (response.firstPage) {
			// Goes through the overridden setNewData, which installs the empty view when the page
			// has no rows.
			setNewData(items);
			updateCounts();
		} else {
			addData(items);
			updateCounts();
		}

		// loadMoreEnd stops further load-more requests, while loadMoreComplete lets the next
		// scroll to the end ask for another page.
		if (response.lastPage) {
			loadMoreEnd();
		} else {
			loadMoreComplete();
		}
	}

	/**
	 * Joined rows are skipped, so they never become checked and the checked count can never exceed
	 * the selectable count.
	 */
	void checkAll(boolean check) {
		for (im_userlist.ListBean item : getData()) {
			if (item.joinstatus != 1) {
				item._isChecked = check;
			}
		}

		notifyDataSetChanged();
		updateCounts();
	}

	@Override
	public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
		// The position indexes getData() directly, which assumes no header rows shift it.
		im_userlist.ListBean item = getData().get(position);
		if (item.joinstatus == 1) return;

		switch (view.getId()) {
			case R.id.tv_addBtn:
				if (listener != null) {
					listener.onAddClick(position, item);
				}
				break;
		}
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		if (selectMode) {
			im_userlist.ListBean item = getData().get(position);
			item._isChecked = !item._isChecked;
			notifyItemChanged(position);
			updateCounts();
		}
	}

	@Override
	public void setNewData(@Nullable List<im_userlist.ListBean> data) {
		super.setNewData(data);

		if (data == null || data.size() == 0) {
			setEmptyView(new EmptyView.Builder(recyclerView)
					.setIconRes(R.drawable.empty_img_cmty)
					.setText("暂无数据")
					.build().create());
		}
	}
}
