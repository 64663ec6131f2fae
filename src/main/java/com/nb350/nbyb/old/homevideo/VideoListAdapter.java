/*
 * Multi-type adapter for the video grid. buildItems turns a page of videos into one large card
 * followed by small cards. getViewType routes each item to LargeVideoProvider or
 * SmallVideoProvider by its viewType, and setOnItemClick opens VideoRoomActivity for the tapped
 * video using the stored activity.
 */
package com.nb350.nbyb.old.homevideo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.v150.video_room.VideoRoomActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表的 adapter
 */
class VideoListAdapter extends MultipleItemRvAdapter<VideoListItem, BaseViewHolder>
{
    private Activity activity;

    VideoListAdapter(Activity activity)
    {
        // Data starts empty. finishInitialize() is what calls registerItemProvider, so it runs
        // after the field is set.
        super(null);
        this.activity = activity;

        finishInitialize();
    }

    /**
     * Worked example with five videos: video 0 becomes a large card spanning both columns, and
     * videos 1 to 4 become small cards in two rows of two. Every card gets 10dp top and bottom
     * margins.
     */
    public List<VideoListItem> buildItems(List<pstbiz_pagelist.ListBean> videos, String indexPstCode)
    {
        // A null list yields an empty item list rather than failing.
        if (videos == null)
        {
            videos = new ArrayList<>();
        }

        List<VideoListItem> items = new ArrayList<>();

        for (int i = 0; i < videos.size(); i++)
        {
            pstbiz_pagelist.ListBean video = videos.get(i);

            if (i == 0)
            {
                LargeVideoItem largeItem = new LargeVideoItem();
                largeItem.video = video;
                largeItem.padding = new Rect(DensityUtil.dp2px(14), DensityUtil.dp2px(10),
                                             DensityUtil.dp2px(14), DensityUtil.dp2px(10));
                // Category labels show only when the list was loaded for the fixed leading tag.
                if (HomeVideoSection.VIDEO_HOT_CODE.equals(indexPstCode))
                {
                    largeItem.showTypeTag = true;
                }
                else
                {
                    largeItem.showTypeTag = false;
                }
                items.add(new VideoListItem(largeItem));
            }
            else
            {
                SmallVideoItem smallItem = new SmallVideoItem();
                smallItem.video = video;

                // 小尺寸 item 两列交替，左右边距互换
                int index = i - 1;
                if (index % 2 == 0)
                {
                    smallItem.padding = new Rect(DensityUtil.dp2px(14), DensityUtil.dp2px(10),
                                                 DensityUtil.dp2px(4), DensityUtil.dp2px(10));
                }
                else
                {
                    smallItem.padding = new Rect(DensityUtil.dp2px(4), DensityUtil.dp2px(10),
                                                 DensityUtil.dp2px(14), DensityUtil.dp2px(10));
                }
                if (HomeVideoSection.VIDEO_HOT_CODE.equals(indexPstCode))
                {
                    smallItem.showTypeTag = true;
                }
                else
                {
                    smallItem.showTypeTag = false;
                }
                items.add(new VideoListItem(smallItem));
            }
        }

        return items;
    }

    @Override
    protected int getViewType(VideoListItem videoListItem)
    {
        // Must match a provider's viewType(): 400 goes to LargeVideoProvider and 300 to
        // SmallVideoProvider.
        return videoListItem.viewType;
    }

    @Override
    public void registerItemProvider()
    {
        mProviderDelegate.registerProvider(new LargeVideoProvider());
        mProviderDelegate.registerProvider(new SmallVideoProvider());
    }

    @Override
    public void setOnItemClick(View v, int position)
    {
        // Calls the base first so any registered listener still runs, then takes the video from
        // whichever sub-item the view type holds.
        super.setOnItemClick(v, position);

        VideoListItem item = getData().get(position);

        pstbiz_pagelist.ListBean video = null;

        int viewType = item.viewType;
        if (viewType == VideoListItem.TYPE_SMALL)
        {
            video = item.smallItem.video;
        }
        else if (viewType == VideoListItem.TYPE_LARGE)
        {
            video = item.largeItem.video;
        }

        if (video != null)
        {
            Intent intent = new Intent(activity, VideoRoomActivity.class);
            // The id goes out as a String extra under the key videoId, built from bizInt.
            intent.putExtra("videoId", "" + video.bizInt);
            activity.startActivity(intent);
        }
    }
}
