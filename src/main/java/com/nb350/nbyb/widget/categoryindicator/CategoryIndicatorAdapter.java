/*
 * Binds CategoryItem rows and keeps the selection in the items' own flags. convert only reflects a
 * flag, while selectPosition and setNewData rewrite the flags.
 */
package com.nb350.nbyb.widget.categoryindicator;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;

import java.util.List;

/**
 * 组装使用
 */
class CategoryIndicatorAdapter extends BaseQuickAdapter<CategoryItem, BaseViewHolder> {

    private final RecyclerView recyclerView;
    private CategoryLayoutManager layoutManager;

    CategoryIndicatorAdapter(RecyclerView recyclerView) {
        super(R.layout.listitem_category_indicator);
        this.recyclerView = recyclerView;
        // Installed on the RecyclerView here, so constructing the adapter changes the view it is
        // given.
        layoutManager = new CategoryLayoutManager(recyclerView.getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
    }

    @Override
    protected void convert(BaseViewHolder helper, CategoryItem item) {
        View viewLine = helper.getView(R.id.v_line);

        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getTitle());

        // Both branches set the background and the line visibility, because recycled rows keep
        // whatever the last bind left.
        if (item.isSelected()) {
            helper.itemView.setBackgroundColor(Color.parseColor("#FFFFFF"));
            viewLine.setVisibility(View.VISIBLE);
        } else {
            helper.itemView.setBackgroundColor(Color.TRANSPARENT);
            viewLine.setVisibility(View.GONE);
        }
    }

    void selectPosition(int position) {
        List<CategoryItem> list = getData();
        // Example: three items and position 1 give false, true, false; a position outside the list
        // clears every flag.
        for (int i = 0, size = list.size(); i < size; i++) {
            if (i == position) {
                list.get(i).setSelected(true);
            } else {
                list.get(i).setSelected(false);
            }
        }
        notifyDataSetChanged();
        // CategoryLayoutManager's override ignores this fresh State and scrolls so the target row
        // is centred.
        layoutManager.smoothScrollToPosition(recyclerView, new RecyclerView.State(), position);
    }

    @Override
    public void setNewData(@Nullable List<CategoryItem> data) {
        if (null != data && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                // Overwrites the flags on the caller's items, so three items become true, false,
                // false; null or empty lists pass through untouched.
                data.get(i).setSelected(i == 0);
            }
        }
        super.setNewData(data);
    }
}
