/*
 * Shows topic tags as a horizontal strip in which one tag is selected. buildItems puts a fixed
 * recommend tag in front of the server topics. setNewData then re-selects a tag through
 * setOnItemClick, which also runs the click listener, so replacing the data both highlights a tag
 * and lets the owner react to it. selectedPosition survives data replacement and holds the index
 * of the highlighted item.
 */
package com.nb350.nbyb.old.course;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.course.edu_topic;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.ViewMarginUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 课程-标签
 */

class TagAdapter extends BaseQuickAdapter<TagItem, BaseViewHolder> {

    /**
     * Null until the first selection; after that, the index of the highlighted tag in the current
     * list.
     */
    private Integer selectedPosition;
    final String indexCode = "rem_index_course";

    TagAdapter(Activity activity) {
        super(R.layout.home_common_tag_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, TagItem item) {
        ViewMarginUtil.apply(helper.itemView, item.rect);

        TextView tv_txt = helper.getView(R.id.tv_txt);
        tv_txt.setSelected(item.selected);
        tv_txt.setText(item.topic.getName());
    }

    public List<TagItem> buildItems(List<edu_topic> data) {
        if (data == null) {
            data = new ArrayList<>();
        }

        List<TagItem> items = new ArrayList<>();

        edu_topic defaultTopic = new edu_topic();
        defaultTopic.setName("推荐");
        defaultTopic.setPstcode(indexCode);

        TagItem index = new TagItem();
        index.topic = defaultTopic;
        index.rect = new Rect(DensityUtil.dp2px(14), DensityUtil.dp2px(10), DensityUtil.dp2px(9), DensityUtil.dp2px(10));
        items.add(index);

        // Server topics start at index 1. The recommend tag's 14dp left margin sets the strip's
        // outer edge, and each tag's 9dp right margin makes the 9dp gaps.
        for (int i = 0; i < data.size(); i++) {
            TagItem item = new TagItem();
            item.topic = data.get(i);
            item.rect = new Rect(DensityUtil.dp2px(0), DensityUtil.dp2px(10), DensityUtil.dp2px(9), DensityUtil.dp2px(10));
            items.add(item);
        }
        return items;
    }

    @Override
    public void setNewData(@Nullable List<TagItem> data) {
        // The new list comes in unselected. Re-selecting the previous position, or 0 the first
        // time or when the new list is too short for it, makes the course grid load again.
        super.setNewData(data);
        if (getData().size() > 0) {
            if (selectedPosition != null && selectedPosition >= getData().size()) {
                selectedPosition = null;
            }
            if (selectedPosition == null) {
                this.setOnItemClick(null, 0);
            } else {
                this.setOnItemClick(null, selectedPosition);
            }
        }
    }

    @Override
    public void setOnItemClick(View view, int position) {
        super.setOnItemClick(view, position);
        // The old flag is cleared first so that only one tag stays highlighted. On a fresh list,
        // setNewData has already reset the old index if it was out of range.
        if (selectedPosition != null) {
            getData().get(selectedPosition).selected = false;
        }
        getData().get(position).selected = true;
        selectedPosition = position;
        // The whole list is redrawn because both the previously selected tag and the new one
        // change.
        notifyDataSetChanged();
    }

}
