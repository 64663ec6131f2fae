/*
 * Drives a horizontal strip of video-type tabs. The constructor attaches the adapter to the given
 * RecyclerView with a horizontal LinearLayoutManager. setNewData puts a local 推荐 tab in front of
 * the server list, resets every tab's flag and margin, then restores the previous selection. The
 * selection is held twice: as selectedPosition and as each item's select flag. setOnItemClick
 * moves both and redraws, and convert shows the flag as the text's selected state.
 */
package com.nb350.nbyb.v160.home.header.hot_video;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.video.nmvideo_videoType;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.ViewMarginUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频 标签列表
 */
class HotVideoTagAdapter extends BaseQuickAdapter<nmvideo_videoType, BaseViewHolder> {
    /**
     * 「推荐」tab 的 pstcode
     */
    private static final String HOT_INDEX_CODE = "n_m_video_hot";

    /**
     * Index into getData() of the chosen tab, or null before the first selection. It carries over
     * across setNewData calls, so it may point past a shorter new list until restoreSelection
     * checks it.
     */
    private Integer selectedPosition;

    HotVideoTagAdapter(Activity activity, RecyclerView recyclerView) {
        super(R.layout.home_hot_video_item_tag);

        LinearLayoutManager lm = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(lm);
        recyclerView.setAdapter(this);
    }

    /**
     * 尝试恢复选中状态
     */
    private void restoreSelection() {
        // With no tabs there is nothing to select, and setOnItemClick would fail on get(0).
        if (getData().size() <= 0) {
            return;
        }
        // A stale index is dropped. For example, if tab 5 was chosen and the new list holds three
        // server types plus 推荐 (size 4), 5 >= 4, so selection falls back to index 0, the 推荐 tab.
        if (selectedPosition != null && selectedPosition >= getData().size()) {
            selectedPosition = null;
        }
        if (selectedPosition == null) {
            // 没有位置记录，则选中第一个
            setOnItemClick(null, 0);
        } else {
            //恢复选中
            setOnItemClick(null, selectedPosition);
        }
    }

    /**
     * 在数据前插入「推荐」tab，并恢复选中状态
     */
    @Override
    public void setNewData(@Nullable List<nmvideo_videoType> data) {
        // restoreSelection indexes getData(), so it must run after the new list is installed.
        super.setNewData(buildWithHotTab(data));
        restoreSelection();
    }

    /**
     * 构造一个带「推荐」tab 的数据集
     */
    private List<nmvideo_videoType> buildWithHotTab(List<nmvideo_videoType> raw) {
        // A null list still yields one tab, 推荐, so the strip is never empty after setNewData.
        if (raw == null) {
            raw = new ArrayList<>();
        }

        List<nmvideo_videoType> result = new ArrayList<>();
        {
            // 「推荐」tab
            nmvideo_videoType hotVideoTab = new nmvideo_videoType();
            hotVideoTab.setName("推荐");
            hotVideoTab.setIndexpstcode(HOT_INDEX_CODE);
            hotVideoTab.select = false;
            // The first tab gets 15dp on the left while the others get 4dp, which gives the strip
            // a wider leading gap.
            hotVideoTab.margin = new Rect(DensityUtil.dp2px(15), 0, DensityUtil.dp2px(4), 0);
            result.add(hotVideoTab);
        }
        for (int x = 0; x < raw.size(); x++) {
            // 服务端数据
            nmvideo_videoType data = raw.get(x);
            data.margin = new Rect(DensityUtil.dp2px(4), 0, DensityUtil.dp2px(4), 0);
            // Every tab starts unselected, so the single setOnItemClick in restoreSelection leaves
            // exactly one selected.
            data.select = false;
            result.add(data);
        }
        return result;
    }

    @Override
    protected void convert(BaseViewHolder helper, nmvideo_videoType item) {
        ViewMarginUtil.setMargin(helper.itemView, item.margin);
        TextView tvTxt = helper.getView(R.id.tv_txt);
        // The selected state of the TextView is what marks the chosen tab on screen.
        tvTxt.setSelected(item.select);
        tvTxt.setText(String.valueOf(item.getName()));
    }

    /**
     * 选中某 item
     */
    @Override
    public void setOnItemClick(View view, int position) {
        // The old flag is cleared before the new one is set. Clicking the tab that is already
        // selected (say index 2 with selectedPosition 2) clears and re-sets the same item, so it
        // stays selected.
        super.setOnItemClick(view, position);

        // 取消上个选中的 item
        if (selectedPosition != null) {
            getData().get(selectedPosition).select = false;
        }
        // 选中这个 item
        getData().get(position).select = true;
        // 记录选中状态
        selectedPosition = position;

        // A full refresh is used because two rows change: the old selection and the new one.
        notifyDataSetChanged();
    }
}
