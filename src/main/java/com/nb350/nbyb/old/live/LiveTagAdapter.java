/*
 * Adapter for the horizontal tag strip that keeps exactly one tag highlighted. buildItems puts a
 * fixed "推荐" tag with pstcode "index_live_app" ahead of the server's tags. setNewData selects a
 * position again after every data swap. setOnItemClick moves the selected flag, redraws, and
 * through the base class reaches the click listener the presenter registered, which loads the
 * rooms. selectedPosition survives data swaps, so the same index stays chosen while the new list
 * is long enough.
 */
package com.nb350.nbyb.old.live;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.mediatype_mediaTypeList;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.ViewMarginUtil;

import java.util.ArrayList;
import java.util.List;

class LiveTagAdapter extends BaseQuickAdapter<LiveTagItem, BaseViewHolder> {
    private int unselectedColor = Color.parseColor("#6F6F6F");
    private int selectedColor = Color.parseColor("#F44336");
    /**
     * Null means nothing has been selected yet, which is why this is an Integer and not an int.
     */
    private Integer selectedPosition;

    private Activity activity;

    LiveTagAdapter(Activity fragment) {
        super(R.layout.home_common_tag_list_item);
        this.activity = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveTagItem item) {
        ViewMarginUtil.setMargins(helper.itemView, item.rect);

        TextView textView = helper.getView(R.id.tv_txt);
        // The selected tag is drawn in red and all others in grey; the flag is set only by
        // setOnItemClick.
        if (item.selected) {
            textView.setTextColor(selectedColor);
        } else {
            textView.setTextColor(unselectedColor);
        }
        textView.setText(item.bean.name);
    }

    public List<LiveTagItem> buildItems(List<mediatype_mediaTypeList.ListBean> listBeans) {
        List<LiveTagItem> items = new ArrayList<>();

        mediatype_mediaTypeList.ListBean specialBean = new mediatype_mediaTypeList.ListBean();
        specialBean.name = "推荐";
        specialBean.pstcode = "index_live_app";

        LiveTagItem headItem = new LiveTagItem();
        headItem.bean = specialBean;
        // Only the head tag has a 14dp left margin; every tag has 9dp on the right. That gives a
        // 14dp lead before the first tag and 9dp between tags.
        headItem.rect = new Rect(DensityUtil.dp2px(14), DensityUtil.dp2px(10), DensityUtil.dp2px(9), DensityUtil.dp2px(10));
        items.add(headItem);

        if (listBeans != null) {
            for (int i = 0; i < listBeans.size(); i++) {
                LiveTagItem tagItem = new LiveTagItem();
                tagItem.bean = listBeans.get(i);
                tagItem.rect = new Rect(DensityUtil.dp2px(0), DensityUtil.dp2px(10), DensityUtil.dp2px(9), DensityUtil.dp2px(10));
                items.add(tagItem);
            }
        }

        return items;
    }

    @Override
    public void setNewData(@Nullable List<LiveTagItem> data) {
        super.setNewData(data);
        // Selects again after new data so the highlight and the room grid follow the same
        // position; the first load picks index 0, and so does a kept selectedPosition that the new
        // list is too short for.
        if (this.getData().size() > 0) {
            if (selectedPosition != null && selectedPosition >= this.getData().size()) selectedPosition = null;
            if (selectedPosition == null) this.setOnItemClick(null, 0);
            else this.setOnItemClick(null, selectedPosition);
        }
    }

    @Override
    public void setOnItemClick(View v, int position) {
        super.setOnItemClick(v, position);
        if (selectedPosition != null) {
            this.getData().get(selectedPosition).selected = false;
        }
        this.getData().get(position).selected = true;
        selectedPosition = position;
        this.notifyDataSetChanged();
    }
}
