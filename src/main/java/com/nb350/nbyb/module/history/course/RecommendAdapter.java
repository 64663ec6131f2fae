/*
 * Renders recommended courses shown under an empty course history, and opens the course room on
 * tap. convert fills the cover, title, teacher, lesson count and order count. It then picks the
 * price label: a red free label when rating is 0, otherwise a format chosen by openflag.
 */
package com.nb350.nbyb.module.history.course;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.NumberFormatUtils;
import com.nb350.nbyb.v160.course_room.CourseRoomActivity;
import com.zenrovan.rxtools.SpanBuilder;

import java.text.DecimalFormat;

public class RecommendAdapter extends BaseQuickAdapter<pstbiz_pagelist.ListBean, BaseViewHolder> {

    RecommendAdapter(FragmentActivity activity, RecyclerView recyclerView) {
        super(R.layout.course_item_history_recommend);

        recyclerView.setLayoutManager(new GridLayoutManager(activity, 1, GridLayoutManager.VERTICAL, false));
        setOnItemClickListener((adapter, view, position) -> {
            // The item is read at click time, so after setNewData replaces the rows the id still
            // matches what is on screen.
            pstbiz_pagelist.ListBean item = getData().get(position);
            Intent intent = new Intent(activity, CourseRoomActivity.class);
            intent.putExtra("intent_cid", item.bizInt);
            activity.startActivity(intent);
        });

        recyclerView.setAdapter(this);
    }

    @Override
    protected void convert(BaseViewHolder helper, pstbiz_pagelist.ListBean bean) {
        SimpleDraweeView cover = helper.getView(R.id.cover);
        TextView courseNum = helper.getView(R.id.courseNum);
        TextView teacherName = helper.getView(R.id.teacherName);
        TextView title = helper.getView(R.id.title);
        TextView dingNum = helper.getView(R.id.dingNum);
        TextView coinNum = helper.getView(R.id.coinNum);

        teacherName.setText(bean.nick);
        dingNum.setText(NumberFormatUtils.formatCount(bean.favoritecount) + "人订购");
        cover.setImageURI(Uri.parse(bean.getBizImgSrc()));
        title.setText(bean.bizTitle);
        // playcount is shown as the lesson count; for example, 8 gives "8课时".
        courseNum.setText(bean.playcount + "课时");

        // A rating of 0 selects the free label. Any other value goes to the openflag branches.
        double rating = bean.rating;
        if (rating == 0) {
            // dp2px scales 13dp to this screen's density.
            coinNum.setText(SpanBuilder.of("限免").setForegroundColor(Color.parseColor("#F44336")).setFontSize(DensityUtil.dp2px(13)).create());
        } else {
            // Formats with at most six decimals and no trailing zeros: 1250 gives "1250" and 12.5
            // gives "12.5".
            DecimalFormat df = new DecimalFormat("#.######");

            int openflag = bean.openflag;
            if (openflag == 1) { // 人民币价格，括号内为牛币
                // The yuan amount is rating divided by 100 in double arithmetic. For a rating of
                // 1250 the label reads "¥12.5（1250牛币）", with the bracketed part at size 11 instead
                // of 13.
                String buyPriceStr = "\u00A5" + df.format(rating / 100);
                String buyCycle = "（" + df.format(rating) + "牛币）";
                coinNum.setText(SpanBuilder.of(buyPriceStr).setForegroundColor(Color.parseColor("#333333")).setFontSize(DensityUtil.dp2px(13)).append(buyCycle).setForegroundColor(Color.parseColor("#333333")).setFontSize(DensityUtil.dp2px(11)).create());
            } else if (openflag == 2) { // 牛丸
                // Here, as for openflag 3, the rating is shown unchanged with only the unit
                // differing; for example, 1250 gives "1250牛丸".
                coinNum.setText(SpanBuilder.of(df.format(rating) + "牛丸").setForegroundColor(Color.parseColor("#333333")).setFontSize(DensityUtil.dp2px(13)).create());
            } else if (openflag == 3) { // 人民币
                coinNum.setText(SpanBuilder.of(df.format(rating) + "人民币").setForegroundColor(Color.parseColor("#333333")).setFontSize(DensityUtil.dp2px(13)).create());
            } else { // 未知
                // Any openflag other than 1, 2 or 3 gets this placeholder text.
                coinNum.setText(SpanBuilder.of("未知").setForegroundColor(Color.parseColor("#333333")).setFontSize(DensityUtil.dp2px(13)).create());
            }
        }
    }
}
