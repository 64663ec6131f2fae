/*
 * Shows short videos in a two-column grid where the first item fills a whole row and every later
 * item takes one column. buildItems turns server beans into HotVideoItem wrappers that carry view
 * type, span and margins; the span lookup reads spanSize from those wrappers, the two registered
 * providers draw them by view type, and a tap opens the video room for the tapped bean.
 */
package com.nb350.nbyb.v160.home.header.hot_video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.v150.video_room.VideoRoomActivity;

import java.util.ArrayList;
import java.util.List;

class HotVideoAdapter extends MultipleItemRvAdapter<HotVideoItem, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {

    private static final String HOT_TYPE = "n_m_video_hot";

    private Activity activity;

    HotVideoAdapter(Activity activity, RecyclerView recyclerView) {
        // finishInitialize sets up the provider delegate and runs registerItemProvider, so the
        // providers exist before any data is shown.
        super(null);
        finishInitialize();

        this.activity = activity;

        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2, GridLayoutManager.VERTICAL, false));
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                // Header wrappers return 2 and grid wrappers 1, so in two columns a header fills
                // its row and grid cells pair up.
                return getData().get(i).spanSize;
            }
        });
        setOnItemClickListener(this);
        recyclerView.setAdapter(this);
    }

    /**
     * 根据 pstbiz_pagelist.ListBean 构造 HotVideoItem
     */
    List<HotVideoItem> buildItems(List<pstbiz_pagelist.ListBean> list, String indexPstCode) {
        if (null == list) {
            list = new ArrayList<>();
        }

        List<HotVideoItem> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            pstbiz_pagelist.ListBean bean = list.get(i);
            if (i == 0) {
                HotVideoHeaderItem header = new HotVideoHeaderItem();
                header.bean = bean;
                header.margins = new Rect(DensityUtil.dp(15), DensityUtil.dp(12), DensityUtil.dp(15), DensityUtil.dp(12));
                if (HOT_TYPE.equals(indexPstCode)) {
                    header.isHot = true;
                } else {
                    header.isHot = false;
                }
                items.add(new HotVideoItem(header));
            } else {
                HotVideoGridItem grid = new HotVideoGridItem();
                grid.bean = bean;
                // Odd indices 1, 3, 5 are left-column cells with 15dp outside and 6dp toward the
                // middle; even indices from 2 are right-column cells with the sides mirrored.
                if ((i - 1) % 2 == 0) {
                    grid.margins = new Rect(DensityUtil.dp(15), DensityUtil.dp(0), DensityUtil.dp(6), DensityUtil.dp(12));
                } else {
                    grid.margins = new Rect(DensityUtil.dp(6), DensityUtil.dp(0), DensityUtil.dp(15), DensityUtil.dp(12));
                }
                if (HOT_TYPE.equals(indexPstCode)) {
                    grid.isHot = true;
                } else {
                    grid.isHot = false;
                }
                items.add(new HotVideoItem(grid));
            }
        }
        return items;
    }

    @Override
    protected int getViewType(HotVideoItem item) {
        return item.viewType;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        HotVideoItem item = getData().get(position);

        int viewType = item.viewType;
        pstbiz_pagelist.ListBean bean = null;

        // Any other view type leaves bean null and the tap does nothing; the bizInt goes out as
        // the "videoId" extra in string form.
        if (viewType == HotVideoItem.TYPE_GRID) {
            bean = item.gridItem.bean;
        } else if (viewType == HotVideoItem.TYPE_HEADER) {
            bean = item.headerItem.bean;
        }

        if (null != bean) {
            Intent intent = new Intent(activity, VideoRoomActivity.class);
            intent.putExtra("videoId", bean.bizInt + "");
            activity.startActivity(intent);
        }
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new HotVideoLargeProvider());
        mProviderDelegate.registerProvider(new HotVideoSmallProvider());
    }
}
