/*
 * Shows a teacher's communities as a single-column list whose rows are all drawn by one shared
 * CommunityItem. The constructor sets up the layout manager, load animation and click handling,
 * then attaches the adapter to the RecyclerView itself, so callers only create it and feed it
 * data. For a first page the fragment calls setTotalHeader and then setNewData, and for later
 * pages it calls addData; setNewData also installs the empty view when nothing came back.
 */
package com.nb350.nbyb.v150.teacher_homepage.cmty;

import android.app.Activity;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.cmty.cmty_toTList;
import com.nb350.nbyb.comm.item.cmty.CommunityItem;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.widget.EmptyView;

import java.util.List;

class CmtyAdapter extends BaseQuickAdapter<cmty_toTList.ListBean, BaseViewHolder> {

    /**
     * Supplies the row layout id, the binding of each row and the navigation on click.
     */
    private final CommunityItem itemProvider;
    private final RecyclerView recyclerView;

    CmtyAdapter(Activity activity, RecyclerView recyclerView, CommunityItem itemProvider) {
        super(itemProvider.getLayoutId());
        this.itemProvider = itemProvider;
        this.recyclerView = recyclerView;

        // A span count of 1 turns the grid into a plain vertical single-column list.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false));
        openLoadAnimation(SCALEIN);
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                cmty_toTList.ListBean map = getData().get(position);
                // The numeric id is turned into a String by concatenation before it is handed to
                // the provider.
                itemProvider.openCommunityIntro(activity, map.getId() + "");
            }
        });
        recyclerView.setAdapter(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, cmty_toTList.ListBean item) {
        // Attaching first points the shared provider at this row's view, so the padding and
        // binding that follow act on that row.
        itemProvider.attach(helper.itemView);
        // The padding is 14dp left and right and 10dp top and bottom, converted to pixels for the
        // device density.
        itemProvider.applyPadding(new Rect(
                DensityUtil.dp2px(14),
                DensityUtil.dp2px(10),
                DensityUtil.dp2px(14),
                DensityUtil.dp2px(10)
        ));
        itemProvider.bindCmtyList(item);
    }


    public void setTotalHeader(int count) {
        // Clearing first keeps repeated refreshes from stacking headers, and a count of 0 or less
        // leaves the list with no header.
        removeAllHeaderView();
        if (count > 0) {
            // Inflating against the RecyclerView's parent without attaching gives the header
            // proper layout params.
            View header = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.teacher_homepage_tab_header, (ViewGroup) recyclerView.getParent(), false);
            ((TextView) header.findViewById(R.id.tv_name)).setText("全部社群（" + count + "）");
            addHeaderView(header);
        }
    }

    @Override
    public void setNewData(@Nullable List<cmty_toTList.ListBean> data) {
        super.setNewData(data);

        // This runs after super, so the empty view is set for both a null list and an empty one;
        // when rows are present, any earlier empty view is left as it was.
        if (data == null || data.size() == 0) {
            setEmptyView(new EmptyView.Builder(recyclerView)
                    .setIconRes(R.drawable.empty_img_cmty)
                    .setText("暂无数据")
                    .build()
                    .create());
        }
    }
}
