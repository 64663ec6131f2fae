/*
 * Adapter for the category tag strip that keeps one tag selected whenever it has data. buildTags
 * puts a fixed tag before the server's categories. setNewData reselects by index, and
 * setOnItemClick moves the selected flag and redraws. Through the base class, that click also
 * invokes the listener that loads videos.
 */
package com.nb350.nbyb.old.homevideo;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.video.nmvideo_videoType;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.ViewMarginUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频分类标签的 Adapter
 */
class VideoTagAdapter extends BaseQuickAdapter<VideoTagItem, BaseViewHolder>
{
    /**
     * Index into getData() of the selected tag, or null before the first selection; it is kept
     * across setNewData.
     */
    private Integer selectedPosition;

    VideoTagAdapter(Activity activity)
    {
        super(R.layout.home_common_tag_list_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoTagItem item)
    {
        // item 间隔
        ViewMarginUtil.applyMargin(helper.itemView, item.padding);

        // setSelected drives the selected styling from the item flag, so each bind reflects the
        // current selection.
        TextView tv_txt = helper.getView(R.id.tv_txt);
        // 根据选中状态设置 view 样式
        tv_txt.setSelected(item.selected);
        // 设置分类文字内容
        tv_txt.setText(item.videoType.getName() + "");
    }

    /**
     * With two server types the result has three tags: the fixed one (14dp left margin) then the
     * two types (0dp left), each with a 9dp right margin, so tags sit 9dp apart. A null list
     * yields just the fixed tag.
     */
    public List<VideoTagItem> buildTags(List<nmvideo_videoType> types)
    {
        List<VideoTagItem> tagItems = new ArrayList<>();

        // The fixed tag gets only a name and VIDEO_HOT_CODE as its index code.
        nmvideo_videoType tempType = new nmvideo_videoType();
        tempType.setName("推荐");
        tempType.setIndexpstcode(HomeVideoSection.VIDEO_HOT_CODE);

        VideoTagItem tempItem = new VideoTagItem();
        tempItem.videoType = tempType;
        tempItem.padding = new Rect(DensityUtil.dp2px(14), DensityUtil.dp2px(10),
                                    DensityUtil.dp2px(9), DensityUtil.dp2px(10));
        tagItems.add(tempItem);

        if (types != null)
        {
            for (int i = 0; i < types.size(); i++)
            {
                VideoTagItem tagItem = new VideoTagItem();
                tagItem.videoType = types.get(i);
                tagItem.padding = new Rect(DensityUtil.dp2px(0), DensityUtil.dp2px(10),
                                           DensityUtil.dp2px(9), DensityUtil.dp2px(10));
                tagItems.add(tagItem);
            }
        }

        return tagItems;
    }

    @Override
    public void setNewData(@Nullable List<VideoTagItem> tagItems)
    {
        super.setNewData(tagItems);

        // Reselects by index, not by content, so after a refresh the tag at the old position is
        // selected if it still exists, else the first tag. The base click call then reloads its
        // videos.
        if (getData().size() > 0)
        {
            if (selectedPosition == null || selectedPosition >= getData().size())
            {
                // Reset before clicking so setOnItemClick does not try to clear the flag at an
                // index the new list no longer has.
                selectedPosition = null;
                setOnItemClick(null, 0);
            }
            // 保持之前的 item 选中状态
            else
            {
                setOnItemClick(null, selectedPosition);
            }
        }
    }

    @Override
    public void setOnItemClick(View v, int position)
    {
        // The base call runs the registered OnItemClickListener first, so the video load starts
        // before the selection flags change.
        super.setOnItemClick(v, position);

        // 清空上一个选中状态的样式
        if (selectedPosition != null)
        {
            // After setNewData this clears the flag at the same index in the new items, which are
            // fresh and unselected anyway.
            getData().get(selectedPosition).selected = false;
        }

        // 设置当前选中 position 的 view 样式
        getData().get(position).selected = true;

        // 记录当前选中位置
        selectedPosition = position;

        // Full redraw because both the old and the new tag positions change style.
        notifyDataSetChanged();
    }
}
