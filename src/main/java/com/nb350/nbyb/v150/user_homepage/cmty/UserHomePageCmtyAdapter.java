/*
 * Shows a user's communities in a one-column grid and hands row layout and binding to a
 * CommunityItem delegate. The constructor sets the layout manager, a scale-in animation and an
 * item click that opens the community's introduction, then attaches itself to the RecyclerView.
 * showFirstPage sets the count header and the first page of rows. Further pages are appended with
 * the inherited addData.
 */
package com.nb350.nbyb.v150.user_homepage.cmty;

import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.cmty.center_cmtyList;
import com.nb350.nbyb.comm.item.cmty.CommunityItem;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.widget.EmptyView;

import java.util.List;

class UserHomePageCmtyAdapter extends BaseQuickAdapter<center_cmtyList.ListBean, BaseViewHolder> {
    private final CommunityItem itemDelegate;
    private final RecyclerView recyclerView;

    UserHomePageCmtyAdapter(Activity activity, RecyclerView recyclerView, CommunityItem itemDelegate) {
        super(itemDelegate.getLayoutId());
        this.itemDelegate = itemDelegate;
        this.recyclerView = recyclerView;

        // A span count of 1 lays the rows out as a single vertical column.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1, RecyclerView.VERTICAL, false));
        //加载动画
        openLoadAnimation(SCALEIN);

        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes getData() directly, so it must leave out the title header.
                center_cmtyList.ListBean item = getData().get(position);
                // The numeric id is sent as a string, e.g. 42 becomes "42".
                itemDelegate.openCommunityIntro(activity, item.getId() + "");
            }
        });

        recyclerView.setAdapter(this);
    }

    private void addTitleHeader(int count, boolean self) {
        // Removing old headers first leaves at most one across repeated calls; a count of zero or
        // less shows none.
        removeAllHeaderView();

        if (count > 0) {
            // attachToRoot is false, so the parent only supplies layout params and the header is
            // added through addHeaderView.
            View view = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.teacher_homepage_tab_header, (ViewGroup) recyclerView.getParent(), false);
            ((TextView) view.findViewById(R.id.tv_name)).setText((self ? "我" : "TA") + "的社群（" + count + "）");
            addHeaderView(view);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, center_cmtyList.ListBean item) {
        itemDelegate.attach(holder.itemView);
        // Every bind gives the row 14dp left and right padding and 10dp top and bottom padding,
        // converted to pixels for the device.
        itemDelegate.applyPadding(new Rect(DensityUtil.dp2px(14), DensityUtil.dp2px(10), DensityUtil.dp2px(14), DensityUtil.dp2px(10)));
        itemDelegate.bindCenterCmty(item);
    }

    public void showFirstPage(@NonNull List<center_cmtyList.ListBean> list, int count, boolean self) {
        addTitleHeader(count, self);

        super.setNewData(list);
        // An empty first page shows the empty state with the community icon.
        if (list == null || list.size() == 0) {
            setEmptyView(new EmptyView.Builder(recyclerView).setIconRes(R.drawable.empty_img_cmty).setText("暂无数据").build().create());
        }

    }


}
