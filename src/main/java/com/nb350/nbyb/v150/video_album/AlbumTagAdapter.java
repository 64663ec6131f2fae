/*
 * Shows dictionary tags as a single horizontal row and keeps exactly one of them marked as
 * selected. buildItems wraps each dict_child in an unselected SelectableDictItem. setNewData then
 * picks the remembered index, or index 0, through setOnItemClick. That call clears the old item's
 * flag, sets the new one, stores the index and redraws the list. Because setOnItemClick runs the
 * base adapter's click handling first, the registered item click listener also fires for these
 * automatic selections.
 */
package com.nb350.nbyb.v150.video_album;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.user.dict_child;

import java.util.ArrayList;
import java.util.List;

class AlbumTagAdapter extends BaseQuickAdapter<SelectableDictItem, BaseViewHolder> {
    /**
     * Index into getData() of the selected item, or null before the first selection; it survives
     * setNewData so a refreshed list keeps the same tag index.
     */
    private Integer selectedPosition;

    AlbumTagAdapter(VideoAlbumActivity activity, RecyclerView recyclerView) {
        super(R.layout.common_indicator_video_2);
        // A span count of 1 with HORIZONTAL orientation gives one horizontally scrolling row; the
        // constructor also attaches the adapter to the given RecyclerView itself.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectableDictItem item) {
        TextView txtView = helper.getView(R.id.txtView);
        ImageView iv_arrowDown = helper.getView(R.id.iv_arrowDown);

        txtView.setText(item.child.name);

        // The selected tag gets the darker text and a shown arrow; INVISIBLE rather than GONE
        // keeps the arrow's space reserved on unselected tags.
        if (item.selected) {
            txtView.setTextColor(Color.parseColor("#666666"));

            iv_arrowDown.setVisibility(View.VISIBLE);
        } else {
            txtView.setTextColor(Color.parseColor("#999999"));

            iv_arrowDown.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Null input gives an empty list; children keep their order and all start unselected, since
     * selection is decided later in setNewData.
     */
    ArrayList<SelectableDictItem> buildItems(List<dict_child> children) {
        ArrayList<SelectableDictItem> items = new ArrayList<>();
        if (children != null) {
            for (int i = 0; i < children.size(); i++) {
                dict_child child = children.get(i);
                items.add(new SelectableDictItem(false, child));
            }
        }
        return items;
    }

    @Override
    public void setNewData(@Nullable List<SelectableDictItem> data) {
        super.setNewData(data);
        // Reapplies the previous index, or selects the first tag. Unless the list is empty, the
        // item click listener fires. An index the new list is too short for falls back to the
        // first tag.
        if (selectedPosition != null && selectedPosition >= getData().size()) {
            selectedPosition = null;
        }
        if (getData().isEmpty()) {
            return;
        }
        if (selectedPosition == null) {
            setOnItemClick(null, 0);
        } else {
            setOnItemClick(null, selectedPosition);
        }
    }

    @Override
    public void setOnItemClick(View v, int position) {
        // The base call dispatches to the item click listener before the flags below change, so
        // the listener sees the old selection state.
        super.setOnItemClick(v, position);
        if (selectedPosition != null) {
            // Clearing first is harmless when position equals selectedPosition, because the next
            // line sets the flag again.
            getData().get(selectedPosition).selected = false;
        }
        getData().get(position).selected = true;
        selectedPosition = position;
        // A full redraw covers both rows whose flag changed.
        notifyDataSetChanged();
    }
}
