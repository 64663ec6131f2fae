/*
 * Draws a MultiListItem of the grid type as a title above an inner four-column RecyclerView built
 * from the item's GridListData. The multi-type adapter picks this provider by viewType and calls
 * convert on each bind, and convert sets the title and passes the items to bindGridList. The
 * weakly held activity comes from the reference shared with the other providers, and it is needed
 * to build the inner layout manager and adapter.
 */
package com.nb350.nbyb.old.user.multiList;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.nb350.nbyb.R;
import com.nb350.nbyb.old.user.multiList.gridList.GridItem;
import com.nb350.nbyb.old.user.multiList.gridList.GridListAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 功能栏提供者
 */
public class GridListProvider extends BaseItemProvider<MultiListItem, BaseViewHolder> {

    private final WeakReference<Activity> activityRef;


    public GridListProvider(WeakReference<Activity> activityRef) {
        this.activityRef = activityRef;
    }


    @Override
    public int viewType() {
        return MultiListItem.TYPE_GRID;
    }


    @Override
    public int layout() {
        return R.layout.user_fragment_list_gridlist;
    }


    @Override
    public void convert(BaseViewHolder helper, MultiListItem data, int position) {
        // gridData must be non-null, and it is whatever was passed to MultiListItem(GridListData).
        GridListData gridData = data.gridData;

        {// 绑定标题
            View divider = helper.getView(R.id.v_divider);

            TextView tvTitle = helper.getView(R.id.tv_title);
            // A null title shows as empty text.
            tvTitle.setText(gridData.title);
        }

        {// 绑定分区列表
            RecyclerView rvGrid = helper.getView(R.id.rv_list);
            bindGridList(rvGrid, gridData.gridItems);
        }
    }


    //*****************************分区列表****************************


    /**
     * 绑定分区列表
     *
     * @param gridList 分区列表的rv
     * @param gridItems 分区列表的数据
     */
    private void bindGridList(RecyclerView gridList, List<GridItem> gridItems) {
        final Activity activity = activityRef.get();
        // On early return the recycled inner list drops its previous adapter,
        // so it does not show the last bound items.
        if (activity == null || gridItems == null) {
            gridList.setAdapter(null);
            return;
        }

        {
            // Four columns in vertical order, so 6 items make one full row of 4 and a second row
            // of 2.
            GridLayoutManager layoutManager = new GridLayoutManager(activity, 4, LinearLayoutManager.VERTICAL, false);
            gridList.setLayoutManager(layoutManager);
        }

        // Each bind builds a fresh adapter, which replaces whatever a recycled row showed before.
        BaseQuickAdapter<GridItem, BaseViewHolder> adapter = new GridListAdapter(gridItems, activity);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        gridList.setAdapter(adapter);
    }

}
