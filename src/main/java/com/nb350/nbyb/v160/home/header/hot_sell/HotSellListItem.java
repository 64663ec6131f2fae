/*
 * Holds the view references for one hot-sell row and fills them from a ListBean. onBindView must
 * run first to attach the annotated fields to a row view; bindData then sets the image, title,
 * teacher name, subscriber count, price text and rank in turn. openCourseRoom is the tap action
 * the adapter calls with the bean's bizInt.
 */
package com.nb350.nbyb.v160.home.header.hot_sell;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.comm.item.ItemBinder;
import com.nb350.nbyb.util.NumberFormatUtils;
import com.nb350.nbyb.v160.course_room.CourseRoomActivity;

import java.text.DecimalFormat;
import java.util.Map;

/**
 * 首页头部热卖Item
 */
 class HotSellListItem extends ItemBinder {

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tv_teacherName)
    TextView tv_teacherName;

    @BindView(R.id.tv_coinInfo)
    TextView tv_coinInfo;

    @BindView(R.id.tv_subNum)
    TextView tv_subNum;

    @BindView(R.id.sdv_img)
    SimpleDraweeView sdv_img;

    @BindView(R.id.tv_rank)
    TextView tv_rank;

    @Override
    public void onBindView(View view) {
        ButterKnife.bind(this, view);
    }

    public void openCourseRoom(Activity activity, int bizInt) {
        CourseRoomActivity.start(activity, bizInt);
    }

    /**
     * typemap may be null, and the adapter always passes null, so from that path the ordered label
     * in setCoinInfo is never chosen; position is zero-based and only drives the shown rank.
     */
    public void bindData(pstbiz_pagelist.ListBean item, Map<String, Integer> typemap, int position) {
        setImage(item.getBizImgSrc());
        setTitle(item.bizTitle);
        setTeacherName(item.nick);
        setSubNum(item.favoritecount);
        setCoinInfo(typemap, item.bizInt, item.rating, item.openflag);
        setRank(position);
    }

    @Override
    public int getLayoutId() {
        return R.layout.home_hot_sell_item;
    }

    private void setImage(String url) {
        // String concatenation turns a null url into the text "null", so Uri.parse never receives
        // null.
        sdv_img.setImageURI(Uri.parse("" + url));
    }

    /**
     * The checks run in order: an id found in typemap gives the ordered label, then a rating of
     * exactly 0 gives the free label, and only otherwise does openflag choose the unit, with any
     * flag other than 1, 2 or 3 giving the unknown label.
     */
    private void setCoinInfo(Map<String, Integer> typemap, int biz_int, double rating, int openflag) {
        if (null != typemap && typemap.containsKey(String.valueOf(biz_int))) {
            tv_coinInfo.setText("已订购");
        } else if (0 == rating) {
            tv_coinInfo.setText("限免");
        } else {
            // The pattern prints at most six decimals and drops trailing zeros, so 1250.0 prints
            // as "1250" and 12.50 as "12.5".
            final DecimalFormat decimalFormat = new DecimalFormat("#.######");
            if (1 == openflag) {
                // For openflag 1 the rating is divided by 100 for the yuan figure and also shown
                // undivided, e.g. rating 1250 gives "¥12.5 (1250牛币)".
                String yuan = "¥" + decimalFormat.format(rating / 100.0);
                yuan += " (" + decimalFormat.format(rating) + "牛币)";
                tv_coinInfo.setText(yuan);
            } else if (2 == openflag) {
                tv_coinInfo.setText(decimalFormat.format(rating) + "牛丸");
            } else if (3 == openflag) {
                tv_coinInfo.setText(decimalFormat.format(rating) + "人民币");
            } else {
                tv_coinInfo.setText("未知");
            }
        }
    }

    private void setRank(int position) {
        // Position 0 shows "NO.1"; the first three ranks each get their own color and every later
        // rank falls to #000000.
        String rankStr = (position + 1) + "";
        String rankText = "NO." + rankStr;
        String textColorHex;
        switch (rankStr) {
            case "1":
                textColorHex = "#F44336";
                break;
            case "2":
                textColorHex = "#FC9C01";
                break;
            case "3":
                textColorHex = "#666666";
                break;
            default:
                textColorHex = "#000000";
                break;
        }
        tv_rank.setText(rankText);
        tv_rank.setTextColor(Color.parseColor(textColorHex));
    }

    private void setSubNum(double favoritecount) {
        String count = NumberFormatUtils.formatCount(favoritecount) + "人订购";
        tv_subNum.setText(count);
    }

    private void setTeacherName(String teacherName) {
        tv_teacherName.setText(String.valueOf(teacherName));
    }

    private void setTitle(String title) {
        tv_title.setText(String.valueOf(title));
    }
}
