/*
 * Binds video entries from a page list to a horizontal strip of cards showing image, title, nick
 * and time. A tapped card opens the video room. convertToItems pairs each entry with margins
 * chosen by its position, and convert applies those margins to the card view.
 */
package com.nb350.nbyb.old.info;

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
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.util.DateUtils2;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.ViewMarginUtil;
import com.nb350.nbyb.v150.video_room.VideoRoomActivity;

import java.util.ArrayList;
import java.util.List;

class InfoAdapter extends BaseQuickAdapter<InfoItem, BaseViewHolder> {

    /**
     * Used to build and start the video room intent when a card is tapped.
     */
    private Activity activity;

    InfoAdapter(Activity activity) {
        super(R.layout.home_info_list_item);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, InfoItem item) {
        pstbiz_pagelist.ListBean model = item.info;

        // views
        SimpleDraweeView sdv_image = helper.getView(R.id.sdv_image);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_category = helper.getView(R.id.tv_category);
        TextView tv_time = helper.getView(R.id.tv_time);

        // Margins come from the item rather than from the view, so each recycled view gets the
        // spacing of the item it now shows.
        ViewMarginUtil.setMargins(helper.itemView, item.rect);

        sdv_image.setImageURI(Uri.parse(model.getBizImgSrc()));
        tv_title.setText(String.valueOf(model.bizTitle));
        tv_category.setText(String.valueOf(model.nick));
        // bizTime is parsed to milliseconds and shown as month, day, hours and minutes.
        tv_time.setText(DateUtils2.formatDate(DateUtils2.parseDateTimeMillis(model.bizTime), "MM-dd HH:mm"));
    }

    public List<InfoItem> convertToItems(List<pstbiz_pagelist.ListBean> infoList) {
        // A null list becomes empty, which gives no items.
        if (infoList == null) {
            infoList = new ArrayList<>();
        }
        // 转换
        List<InfoItem> list = new ArrayList<>();
        int size = infoList.size();
        for (int i = 0; i < size; i++) {
            // wider outer margin on the first and last item
            Rect rect;
            // Example with three entries: index 0 gets 14dp left and 4dp right, index 1 gets 4dp
            // on both sides, and index 2 gets 4dp left and 14dp right. Every item has 10dp top and
            // bottom. A single entry takes this first branch, so it gets 14dp on the left only.
            if (i == 0) {
                rect = new Rect(DensityUtil.dp2px(14), DensityUtil.dp2px(10), DensityUtil.dp2px(4), DensityUtil.dp2px(10));
            } else if (i < size - 1) {
                rect = new Rect(DensityUtil.dp2px(4), DensityUtil.dp2px(10), DensityUtil.dp2px(4), DensityUtil.dp2px(10));
            } else {
                rect = new Rect(DensityUtil.dp2px(4), DensityUtil.dp2px(10), DensityUtil.dp2px(14), DensityUtil.dp2px(10));
            }

            pstbiz_pagelist.ListBean _model = infoList.get(i);
            InfoItem item = new InfoItem(_model, rect);
            list.add(item);
        }
        return list;
    }

    @Override
    public void setOnItemClick(View v, int position) {
        // The base handling runs first, then the tapped item's bizInt is passed to the video room.
        super.setOnItemClick(v, position);

        // pos
        InfoItem item = getData().get(position);
        pstbiz_pagelist.ListBean data = item.info;

        // 打开详情
        Intent intent = new Intent(activity, VideoRoomActivity.class);
        // Concatenating with an empty string turns the numeric id into the string extra videoId.
        intent.putExtra("videoId", "" + data.bizInt);
        activity.startActivity(intent);
    }
}
