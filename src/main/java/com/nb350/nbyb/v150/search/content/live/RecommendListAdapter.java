/*
 * Renders the live recommendation list as two-column grid cells with the same cell layout as the
 * search results, and opens the live room for a tapped cell. It reads public fields of
 * pstbiz_pagelist.ListBean directly, and LiveFragment stores a per-item padding through
 * assignPadding before setting the data, which convert then applies. The activity is held through
 * a weak reference, so a tap after it is gone does nothing.
 */
package com.nb350.nbyb.v150.search.content.live;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.NumberFormatUtils;
import com.nb350.nbyb.v150.live_room.main.LiveRoomActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RecommendListAdapter extends BaseQuickAdapter<pstbiz_pagelist.ListBean, BaseViewHolder> {

    private WeakReference<Activity> activityRef;


    public RecommendListAdapter(Activity activity) {
        super(R.layout.live_home_cell);
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    protected void convert(BaseViewHolder helper, pstbiz_pagelist.ListBean data) {
        // A null padding leaves the reused row view's previous padding in place.
        Rect padding = data.padding;
        if (padding != null) {
            helper.itemView.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        }

        // 标题
        TextView textView = helper.getView(R.id.tvTitle);
        // String.valueOf shows a null title as the text "null". The category field below behaves
        // the same way.
        textView.setText(String.valueOf(data.bizTitle));

        // 封面
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.sdvCover);
        Uri uri = Uri.parse(data.getBizImgSrc());
        simpleDraweeView.setImageURI(uri);

        // 讲师昵称
        TextView tvTeacherNick = helper.getView(R.id.tvTeacherNick);
        // A null nickname is shown as an empty string rather than the text "null".
        tvTeacherNick.setText(data.nick == null ? "" : data.nick);

        // 分类
        TextView tvType = helper.getView(R.id.tv_type);
        tvType.setText(String.valueOf(data.bizParentName));

        //热度
        TextView tvNum = helper.getView(R.id.tvNum);
        ImageView ivNumIcon = helper.getView(R.id.ivNumIcon);

        //openflag 为 2 时显示粉丝团图标
        if (data.openflag == 2) {
            ivNumIcon.setImageResource(R.drawable.ic_live_fan);
            tvNum.setText(NumberFormatUtils.formatCount(data.fanscount));
        } else {
            ivNumIcon.setImageResource(R.drawable.ic_live_hot2);
            tvNum.setText(NumberFormatUtils.formatCount(data.fanscount));
        }

        //直播标签
        SimpleDraweeView sdv_livingTag = helper.getView(R.id.sdv_livingTag);
        // For openflag 2 the living tag is hidden but keeps its space; otherwise Fresco plays the
        // animated drawable, addressed by a res: URI carrying the resource id.
        if (data.openflag == 2) {
            sdv_livingTag.setVisibility(View.INVISIBLE);
        } else {
            sdv_livingTag.setVisibility(View.VISIBLE);
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(new Uri.Builder()
                            .scheme("res")
                            .path(R.drawable.ic_live_living_gif + "")
                            .build())
                    .setAutoPlayAnimations(true)//打开动画自动播放
                    .build();
            sdv_livingTag.setController(controller);
        }
    }

    /*奇数靠右绘制，偶数靠左绘制*/
    public List<pstbiz_pagelist.ListBean> assignPadding(List<pstbiz_pagelist.ListBean> list) {
        // A null list yields a new empty list; a non-null list has its items updated in place and
        // is returned itself.
        if (list == null) {
            return new ArrayList<>();
        }
        for (int i = 0; i < list.size(); i++) {
            // Even indexes take the left column: index 0 gets 14/5/5/20 dp (left/top/right/bottom)
            // and index 1 gets 5/5/14/20, with more space below each cell than the search-result
            // cells use.
            if (i % 2 == 0) {
                list.get(i).padding = new Rect(DensityUtil.dpToPx(14), DensityUtil.dpToPx(5), DensityUtil.dpToPx(5), DensityUtil.dpToPx(20));
            } else {
                list.get(i).padding = new Rect(DensityUtil.dpToPx(5), DensityUtil.dpToPx(5), DensityUtil.dpToPx(14), DensityUtil.dpToPx(20));
            }
        }
        return list;
    }

    @Override
    public void setOnItemClick(View v, int position) {
        // super passes the tap to the registered click listener; the launch then checks that the
        // activity is still alive and the position is in range, and sends bizInt as the string
        // extra uid.
        super.setOnItemClick(v, position);
        Activity activity = activityRef.get();
        if (activity != null && getData().size() > position) {
            pstbiz_pagelist.ListBean courseBean = getData().get(position);
            Intent intent = new Intent(activity, LiveRoomActivity.class);
            intent.putExtra("uid", courseBean.bizInt + "");
            activity.startActivity(intent);
        }
    }

}
