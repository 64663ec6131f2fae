/*
 * Draws the horizontal tag row from VideoOtherTagItem objects and keeps at most one of them
 * selected. selectedPosition is the single source of the selection. setOnItemClick passes the
 * click on, then moves the selected flag from the old item to the new one and redraws. setNewData
 * reuses setOnItemClick to reselect after every data load, so loading tags also fires whatever
 * click listener the owner registered.
 */
package com.nb350.nbyb.module.video.other;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;

import java.util.List;

public class VideoOtherTagListAdapter extends BaseQuickAdapter<VideoOtherTagItem, BaseViewHolder> {
    /**
     * Null means nothing has been selected yet, which is why the type is Integer rather than int.
     */
    private Integer selectedPosition;

    public VideoOtherTagListAdapter() {
        // Starts with no data; the rows come only from setNewData.
        super(R.layout.common_indicator_video_2, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoOtherTagItem item) {
        TextView textView = helper.getView(R.id.txtView);
        ImageView imageView = helper.getView(R.id.iv_arrowDown);

        textView.setText(item.dictChild.name);
        // A selected tag gets darker text and a visible arrow. INVISIBLE rather than GONE keeps
        // the arrow's space, so a tag's width stays the same when the selection moves.
        if (item.selected) {
            textView.setTextColor(Color.parseColor("#666666"));
            imageView.setVisibility(View.VISIBLE);
        } else {
            textView.setTextColor(Color.parseColor("#999999"));
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setNewData(@Nullable List<VideoOtherTagItem> data) {
        super.setNewData(data);
        // Every data load reselects the previous index, or index 0 the first time, which also
        // fires the click listener. The new list must not be empty; an index it is too short for
        // falls back to 0.
        if (selectedPosition != null && selectedPosition >= getData().size()) {
            selectedPosition = null;
        }
        if (selectedPosition == null) {
            setOnItemClick(null, 0);
        } else {
            setOnItemClick(null, selectedPosition);
        }
    }

    @Override
    public void setOnItemClick(View v, int position) {
        // The parent call runs the owner's listener first, so that listener sees the old selection
        // flags still in place.
        super.setOnItemClick(v, position);
        if (selectedPosition != null) {
            // Only the previous item's flag is cleared, which keeps exactly one item selected;
            // position must be a valid index into getData().
            getData().get(selectedPosition).selected = false;
        }
        getData().get(position).selected = true;
        selectedPosition = position;
        // A full refresh redraws both the old and the new selected rows.
        notifyDataSetChanged();
    }
}
