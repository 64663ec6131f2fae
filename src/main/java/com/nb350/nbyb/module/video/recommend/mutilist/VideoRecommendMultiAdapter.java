/*
 * Feeds the video recommendation list. It builds flat lists of RecommendItem rows from hot-list
 * and recommendation responses, lets the three registered providers render them by viewType, and
 * opens the video room when a large or small cell is tapped. The build methods only return lists,
 * so callers must put them into the adapter's data. Within each group the first video becomes a
 * large cell, and the rest alternate between left and right small cells through their padding.
 */
package com.nb350.nbyb.module.video.recommend.mutilist;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.bean.video.nmvideo_vtRemPage;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.v150.video_room.VideoRoomActivity;

import java.util.ArrayList;
import java.util.List;

public class VideoRecommendMultiAdapter extends MultipleItemRvAdapter<RecommendItem, BaseViewHolder> {

    private Activity activity;

    public VideoRecommendMultiAdapter(Activity activity) {
        // The adapter starts with no data, and finishInitialize is called last so provider
        // registration happens after the activity is stored.
        super(null);
        this.activity = activity;
        finishInitialize();
    }

    @Override
    public void registerItemProvider() {
        // Each provider's viewType() must equal one of the RecommendItem TYPE values returned by
        // getViewType, or its rows have no renderer.
        mProviderDelegate.registerProvider(new SectionProvider());
        mProviderDelegate.registerProvider(new LargeVideoProvider());
        mProviderDelegate.registerProvider(new SmallVideoProvider());
    }

    @Override
    protected int getViewType(RecommendItem recommendItem) {
        return recommendItem.viewType;
    }

    @Override
    public void setOnItemClick(View v, int position) {
        super.setOnItemClick(v, position);
        // 这样复用 item 在不同的 type 下有不同的点击方式
        RecommendItem item = getData().get(position);
        // Section rows match neither branch, so tapping a header opens nothing.
        if (item.viewType == RecommendItem.TYPE_SMALL) {
            SmallVideoItem smallItem = item.smallItem;
            if (smallItem.isHot) {
                // The id comes from the bean that isHot selects, because the other bean field
                // stays null.
                openVideoRoom(smallItem.hotBean.bizInt);
            } else {
                openVideoRoom(smallItem.remBean.getBizInt());
            }
        } else if (item.viewType == RecommendItem.TYPE_LARGE) {
            LargeVideoItem largeItem = item.largeItem;
            if (largeItem.isHot) {
                openVideoRoom(largeItem.hotBean.bizInt);
            } else {
                openVideoRoom(largeItem.remBean.getBizInt());
            }
        }
    }

    private void openVideoRoom(int videoId) {
        Intent i = new Intent(activity, VideoRoomActivity.class);
        // The id travels as a string extra under "videoId", so 123 becomes "123".
        i.putExtra("videoId", videoId + "");
        activity.startActivity(i);
    }

    /**
     * 构建热门数据
     */
    public List<RecommendItem> buildHotItems(pstbiz_pagelist data) {
        // Returns null, not an empty list, when data or its list is missing, so callers must check
        // for null; buildRemItems returns an empty list instead.
        if (data == null) {
            return null;
        }

        List<pstbiz_pagelist.ListBean> list = data.list;
        if (list == null || list.size() <= 0) {
            return null;
        }

        List<RecommendItem> recommendList = new ArrayList<>();
        // One header opens the hot group, followed by one large cell and then the small cells.
        recommendList.add(new RecommendItem(new SectionItem("热门视频")));

        for (int i = 0; i < list.size(); i++) {
            pstbiz_pagelist.ListBean bean = list.get(i);

            if (i == 0) {
                // 热门和推荐的大图必定是第一个
                recommendList.add(new RecommendItem(new LargeVideoItem(bean)));
            } else {    // 小图

                Rect r;
                // (i - 1) % 2 counts columns from the first small cell: i = 1, 3, 5 go left with a
                // 14dp outer gap and i = 2, 4 go right. The two 4dp inner sides add up to an 8dp
                // gap between columns.
                if ((i - 1) % 2 == 0) {   // 处理左边
                    r = new Rect(
                            DensityUtil.dpToPx(14),
                            DensityUtil.dpToPx(10),
                            DensityUtil.dpToPx(4),
                            DensityUtil.dpToPx(10)
                    );
                } else {
                    r = new Rect(
                            DensityUtil.dpToPx(4),
                            DensityUtil.dpToPx(10),
                            DensityUtil.dpToPx(14),
                            DensityUtil.dpToPx(10)
                    );
                }

                recommendList.add(new RecommendItem(new SmallVideoItem(bean, r)));
            }
        }

        return recommendList;
    }

    public List<RecommendItem> buildRemItems(nmvideo_vtRemPage data) {

        List<RecommendItem> recommendList = new ArrayList<>();

        // An empty or missing outer list yields an empty result list.
        List<nmvideo_vtRemPage.ListBeanX> list = data.getList();
        if (list == null || list.size() <= 0) {
            return recommendList;
        }

        for (int i = 0; i < list.size(); i++) {
            String title = list.get(i).getName();
            String code = list.get(i).getCode();
            List<nmvideo_vtRemPage.ListBeanX.ListBean> innerList = list.get(i).getList();

            // Every group gets a header with its name and code, even when its inner list is empty
            // or null.
            recommendList.add(new RecommendItem(new SectionItem(title, code)));

            if (innerList != null && innerList.size() > 0) {
                for (int j = 0; j < innerList.size(); j++) {
                    nmvideo_vtRemPage.ListBeanX.ListBean bean = innerList.get(j);

                    // j restarts at 0 for each group, so every non-empty group gets its own large
                    // cell and its own left/right alternation, the same pattern as buildHotItems.
                    if (j == 0) {
                        recommendList.add(new RecommendItem(new LargeVideoItem(bean)));
                    } else {    // 小图

                        Rect r;
                        if ((j - 1) % 2 == 0) {   // 处理左边
                            r = new Rect(
                                    DensityUtil.dpToPx(14),
                                    DensityUtil.dpToPx(10),
                                    DensityUtil.dpToPx(4),
                                    DensityUtil.dpToPx(10)
                            );
                        } else {
                            r = new Rect(
                                    DensityUtil.dpToPx(4),
                                    DensityUtil.dpToPx(10),
                                    DensityUtil.dpToPx(14),
                                    DensityUtil.dpToPx(10)
                            );
                        }

                        recommendList.add(new RecommendItem(new SmallVideoItem(bean, r)));
                    }
                }
            }
        }

        return recommendList;
    }
}
