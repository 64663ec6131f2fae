/*
 * Horizontal tag strip with a single selection. buildTags places a "全部" tag built from the parent
 * category first, followed by the fetched tags. selectedPosition tracks the current tag.
 * setNewData re-selects that index, or index 0 if it no longer fits, through setOnItemClick.
 * setOnItemClick moves the selected flag, redraws the strip, and runs the click listener the
 * fragment registered.
 */
package com.nb350.nbyb.module.live.other;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.mediatype_mediaTypeList;

import java.util.ArrayList;
import java.util.List;

public class LiveOtherTagAdapter extends BaseQuickAdapter<LiveOtherTagItem, BaseViewHolder> {

    /**
     * Null until the first selection, and kept across setNewData so a refresh reselects the same
     * index when it still fits the new list.
     */
    private Integer selectedPosition;
    private int normalColor;
    private int selectedColor;

    public LiveOtherTagAdapter(Activity context) {
        super(R.layout.live_other_tag_list_item);
        normalColor = Color.parseColor("#666666");
        selectedColor = Color.parseColor("#F44336");
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveOtherTagItem item) {
        View v_selected = helper.getView(R.id.v_line);
        TextView tv_txt = helper.getView(R.id.tv_txt);
        // The underline and the red text both follow the item's selected flag.
        v_selected.setVisibility(item.selected ? View.VISIBLE : View.GONE);
        tv_txt.setTextColor(item.selected ? selectedColor : normalColor);
        tv_txt.setText(item.mediaType.name);
    }

    public List<LiveOtherTagItem> buildTags(List<mediatype_mediaTypeList.ListBean> tags, mediatype_mediaTypeList.ListBean mediaType) {
        List<mediatype_mediaTypeList.ListBean> mediaTypes = new ArrayList<>();
        {
            // 设置全部Tag
            mediatype_mediaTypeList.ListBean allTag = new mediatype_mediaTypeList.ListBean();
            allTag.name = "全部";
            // The "全部" tag reuses the parent category's pstcode and code, so selecting it requests
            // the whole category.
            allTag.pstcode = mediaType.pstcode;
            allTag.code = mediaType.code;
            mediaTypes.add(allTag);
        }
        {
            // 添加其他标签
            mediaTypes.addAll(tags);
        }

        List<LiveOtherTagItem> mData = new ArrayList<>();
        for (int i = 0; i < mediaTypes.size(); i++) {
            mData.add(new LiveOtherTagItem(mediaTypes.get(i)));
        }
        return mData;
    }

    @Override
    public void setNewData(@Nullable List<LiveOtherTagItem> data) {
        super.setNewData(data);
        // An empty list selects nothing, so no list request follows.
        if (getData().size() > 0) {
            // For example, if index 5 was selected and the new list has 3 tags, the selection
            // resets to 0.
            if (selectedPosition != null && selectedPosition >= getData().size()) {
                selectedPosition = null;
            }
            if (selectedPosition == null) {
                // The view is null because no row was tapped; this still runs the registered
                // listener.
                setOnItemClick(null, 0);
            } else {
                setOnItemClick(null, selectedPosition);
            }
        }
    }

    @Override
    public void setOnItemClick(View v, int position) {
        super.setOnItemClick(v, position);
        // After setNewData this clears the flag on the new list's item at the old index, and the
        // line below sets the flag again if the index is unchanged.
        if (selectedPosition != null) {
            // 取消上次选择
            getData().get(selectedPosition).selected = false;
        }
        // 选中这次选择
        getData().get(position).selected = true;
        selectedPosition = position;
        // A full redraw updates both the old and the new row.
        notifyDataSetChanged();
    }
}
