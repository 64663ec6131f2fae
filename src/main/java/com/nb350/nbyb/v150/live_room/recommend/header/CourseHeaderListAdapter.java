/*
 * Binds course records into the cells of a horizontal list and opens a course room when a cell is
 * clicked. toItems wraps raw records into items that carry per-position margins, and the caller
 * hands those items to the adapter. convert then fills each cell from its record and picks the
 * price text. The prices map, set through setPrices, is shared state: a record whose bizInt key
 * appears in it is shown as subscribed instead of priced, and replacing the map rebinds every
 * cell.
 */
package com.nb350.nbyb.v150.live_room.recommend.header;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.NumberFormatUtils;
import com.nb350.nbyb.util.ViewMarginUtil;
import com.nb350.nbyb.v160.course_room.CourseRoomActivity;
import com.zenrovan.rxtools.SpanBuilder;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CourseHeaderListAdapter extends BaseQuickAdapter<CourseHeaderItem, BaseViewHolder> {

    private final Activity activity;
    /**
     * Keyed by the decimal string of a course's bizInt, and only the presence of a key is checked;
     * the Integer values are never read. Null means there is no subscription data, so every cell
     * falls through to its price text.
     */
    private Map<String, Integer> prices;

    public CourseHeaderListAdapter(Activity activity) {
        super(R.layout.liveroom_recommendtab_courseheader_listcell);
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseHeaderItem item) {
        SimpleDraweeView sdvCover = helper.getView(R.id.sdv_cover);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvCourseNum = helper.getView(R.id.tv_courseNum);
        TextView tvPoint = helper.getView(R.id.tv_point);
        TextView tvSubNum = helper.getView(R.id.tv_subNum);
        TextView tvCoin = helper.getView(R.id.tv_coin);
        TextView tvCategory = helper.getView(R.id.tv_category);

        // Margins come from toItems, so the first cell gets a leading edge that the other cells
        // lack.
        ViewMarginUtil.setMargins(helper.itemView, item.margins);

        pstbiz_pagelist.ListBean course = item.course;
        // String.valueOf turns a null reference into the text "null" rather than throwing.
        tvCategory.setText(String.valueOf(course.bizTypeName));
        tvSubNum.setText(String.valueOf(NumberFormatUtils.formatCount(course.favoritecount) + "人订购"));
        sdvCover.setImageURI(Uri.parse(course.getBizImgSrc()));
        tvTitle.setText(course.bizTitle);
        tvCourseNum.setText(String.valueOf(course.playcount + "课时"));
        // 价格
        if (this.prices != null && this.prices.containsKey(String.valueOf(course.bizInt))) {
            tvCoin.setText(SpanBuilder.of("已订购")
                    .setForegroundColor(Color.parseColor("#F44336"))
                    .setFontSize(DensityUtil.sp2px(13))
                    .create());
        } else {
            double rating = course.rating;
            // A rating of exactly zero is shown as free, whatever the openflag is.
            if (rating == 0) {
                tvCoin.setText(SpanBuilder.of("限免")
                        .setForegroundColor(Color.parseColor("#F44336"))
                        .setFontSize(DensityUtil.sp2px(13))
                        .create());
            } else {
                // The pattern drops trailing zeros and keeps up to six fraction digits, so 19.90
                // prints as 19.9 and 20.0 prints as 20.
                DecimalFormat df = new DecimalFormat("#.######");
                int openflag = course.openflag;
                // openflag picks the unit shown. For flag 1 the rating is divided by 100 for the ¥
                // figure, and the raw rating follows in smaller text. For example, rating 1990
                // gives "¥19.9" followed by "（1990牛币）".
                if (openflag == 1) {
                    String firstText = "¥" + df.format(rating / 100.0f);
                    String secondText = "（" + df.format(rating) + "牛币）";
                    tvCoin.setText(SpanBuilder.of(firstText)
                            .setForegroundColor(Color.parseColor("#333333"))
                            .setFontSize(DensityUtil.sp2px(13))
                            .append(secondText)
                            .setForegroundColor(Color.parseColor("#333333"))
                            .setFontSize(DensityUtil.sp2px(11))
                            .create());
                } else if (openflag == 2) {
                    // Flags 2 and 3 show the raw rating with their own unit suffix and no
                    // division.
                    String firstText = df.format(rating) + "牛丸";
                    tvCoin.setText(SpanBuilder.of(firstText)
                            .setForegroundColor(Color.parseColor("#333333"))
                            .setFontSize(DensityUtil.sp2px(13))
                            .create());
                } else if (openflag == 3) {
                    String firstText = df.format(rating) + "人民币";
                    tvCoin.setText(SpanBuilder.of(firstText)
                            .setForegroundColor(Color.parseColor("#333333"))
                            .setFontSize(DensityUtil.sp2px(13))
                            .create());
                }
            }
        }
    }

    /**
     * Never returns null: a null list yields an empty item list. Each record is wrapped in a new
     * item in input order, and its margins are converted from dp to pixels here once rather than
     * on every bind.
     */
    public List<CourseHeaderItem> toItems(List<pstbiz_pagelist.ListBean> courses) {

        if (courses == null) {
            courses = new ArrayList<>();
        }

        List<CourseHeaderItem> items = new ArrayList<>();
        for (int i = 0; i < courses.size(); i++) {
            CourseHeaderItem item = new CourseHeaderItem();

            // The first cell gets 14dp on both sides and later cells get 14dp on the right only.
            // That makes every gap between cells 14dp and starts the row with a 14dp edge. Top
            // 12dp and bottom 16dp are the same for all cells.
            if (i == 0) {
                item.margins = new Rect(DensityUtil.dp2px(14),
                        DensityUtil.dp2px(12),
                        DensityUtil.dp2px(14),
                        DensityUtil.dp2px(16));
            } else {
                item.margins = new Rect(DensityUtil.dp2px(0),
                        DensityUtil.dp2px(12),
                        DensityUtil.dp2px(14),
                        DensityUtil.dp2px(16));
            }

            item.course = courses.get(i);
            items.add(item);
        }
        return items;
    }

    /**
     * Pass null to drop subscription state. notifyDataSetChanged rebinds every visible cell, so
     * the price text updates at once.
     */
    public void setPrices(Map<String, Integer> prices) {
        this.prices = prices;
        notifyDataSetChanged();
    }

    @Override
    public void setOnItemClick(View v, int position) {
        super.setOnItemClick(v, position);
        pstbiz_pagelist.ListBean course = getData().get(position).course;
        Intent intent = new Intent(activity, CourseRoomActivity.class);
        intent.putExtra("intent_cid", course.bizInt);
        activity.startActivity(intent);
    }
}
