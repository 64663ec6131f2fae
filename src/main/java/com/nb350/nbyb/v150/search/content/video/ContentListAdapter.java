/*
 * Shows video search hits as small video cells and opens the video room when a cell is tapped.
 * VideoFragment runs assignPadding over each batch before handing it over, and convert then
 * applies the stored per-item padding. The activity is held weakly.
 */
package com.nb350.nbyb.v150.search.content.video;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.common.SearchBean;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.NumberFormatUtils;
import com.nb350.nbyb.v150.video_room.VideoRoomActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 视频列表适配器
 */
public class ContentListAdapter extends BaseQuickAdapter<SearchBean.VideosBean.ListBean, BaseViewHolder> {

    /**
     * Weak so the adapter does not keep the activity alive; it is checked for null on each click.
     */
    private WeakReference<Activity> activityRef;

    public ContentListAdapter(Activity activity) {
        super(R.layout.common_cell_video_small);
        this.activityRef =new WeakReference<>(activity);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchBean.VideosBean.ListBean item) {
        // Padding is null on items that never went through assignPadding, and those cells keep
        // whatever padding their view already has.
        Rect padding = item.getPadding();
        if (padding != null) {
            helper.itemView.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        }
        ((TextView) helper.getView(R.id.tv_title)).setText(String.valueOf(item.getBizTitle()));
        ((TextView) helper.getView(R.id.tv_category)).setText(String.valueOf(item.getNick()));
        ((TextView) helper.getView(R.id.tv_playCount)).setText(String.valueOf(NumberFormatUtils.formatCount(item.getPlaycount()) + "播放"));
        ((SimpleDraweeView) helper.getView(R.id.sdv_cover)).setImageURI(Uri.parse(item.getBizImgSrc()));
        ((TextView) helper.getView(R.id.tv_type)).setText(String.valueOf(item.getBizTypeName()));
    }

    public List<SearchBean.VideosBean.ListBean> assignPadding(List<SearchBean.VideosBean.ListBean> data) {
        // A null batch becomes an empty list, so the result can go straight to setNewData or
        // addData.
        if (data == null) data = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Even indexes get a wide left edge and odd ones a wide right edge: index 0 gets 14dp
            // left and 5dp right and index 1 the reverse, matching the two columns of a two-span
            // grid. Top and bottom are 10dp.
            if (i % 2 == 0) {
                data.get(i).setPadding(new Rect(DensityUtil.dp(14), DensityUtil.dp(10), DensityUtil.dp(5), DensityUtil.dp(10)));
            } else {
                data.get(i).setPadding(new Rect(DensityUtil.dp(5), DensityUtil.dp(10), DensityUtil.dp(14), DensityUtil.dp(10)));
            }
        }
        return data;
    }

    @Override
    public void setOnItemClick(View v, int position) {
        // super runs first so any registered OnItemClickListener still fires. The size check skips
        // a position that is no longer in the data.
        super.setOnItemClick(v, position);
        Activity activity = activityRef.get();
        if (activity != null && getData().size() > position) {
            SearchBean.VideosBean.ListBean listBean = getData().get(position);
            Intent intent = new Intent(activity, VideoRoomActivity.class);
            intent.putExtra("videoId", "" + listBean.getBizInt());
            activity.startActivity(intent);
        }
    }
}
