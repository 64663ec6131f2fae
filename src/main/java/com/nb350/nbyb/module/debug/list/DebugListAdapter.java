/*
 * Binds each DebugItem to a debug_list_item row, putting its label and its listener on the tv_txt
 * view. setOnClickListener replaces any previous listener, so a recycled row never runs an earlier
 * item's action.
 */
package com.nb350.nbyb.module.debug.list;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;

import java.util.List;

public class DebugListAdapter extends BaseQuickAdapter<DebugItem, BaseViewHolder> {
    public DebugListAdapter(@Nullable List<DebugItem> data) {
        super(R.layout.debug_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DebugItem item) {
        TextView view = helper.getView(R.id.tv_txt);
        view.setText(item.text);
        view.setOnClickListener(item.onClickListener);
    }
}
