/*
 * Binds one course card in a list. onBindView attaches the views with ButterKnife and hides the
 * type tag. One of three bind methods then copies a record's fields into those views through the
 * same private setters, and each ends in showCoinInfo, which picks the price text from a map of
 * subscribed course ids, the price and a coin mode. The bind methods rely on onBindView having run
 * first, because the view fields are null until then, and openRoom starts the course room for a
 * given course id.
 */
package com.nb350.nbyb.comm.item.course;

import android.app.Activity;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.course.edu_cList;
import com.nb350.nbyb.bean.home.pstbiz_list;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.comm.item.ItemBinder;
import com.nb350.nbyb.util.NumberFormatUtils;
import com.nb350.nbyb.v160.course_room.CourseRoomActivity;

import java.text.DecimalFormat;
import java.util.Map;

// 课程列表 item
public class CourseHomeItem extends ItemBinder {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_teacherName)
    TextView tv_teacherName;
    @BindView(R.id.tv_courseNum)
    TextView tv_courseNum;
    @BindView(R.id.tv_subNum)
    TextView tv_subNum;
    @BindView(R.id.tv_coinInfo)
    TextView tv_coinInfo;
    @BindView(R.id.sdv_img)
    SimpleDraweeView sdv_img;
    @BindView(R.id.tv_typeTag)
    TextView tv_typeTag;

    @Override
    public int getLayoutId() {
        return R.layout.course_list_item_v160;
    }

    @Override
    public void onBindView(View view) {
        ButterKnife.bind(this, view);
        // The tag starts hidden; only bindCourse with typeFlag true makes it visible.
        tv_typeTag.setVisibility(View.GONE);
    }

    private void setCover(String url) {
        // String.valueOf turns a null url into the text "null", so Uri.parse is never handed null.
        sdv_img.setImageURI(Uri.parse(String.valueOf(url)));
    }

    // 显示课程订购情况
    // 已订购/限免/¥5.4 (540牛币)/54牛丸
    private void showCoinInfo(
            Map<String, Integer> subscribe,
            int cid,
            double prize,
            int coinmode
    ) {
        // Subscription is checked first and wins over any price. Keys are course ids as strings,
        // so cid 42 matches key "42"; a null map counts as nothing subscribed.
        if (subscribe != null && subscribe.containsKey(String.valueOf(cid))) {
            tv_coinInfo.setText("已订购");
        } else {
            // Exact comparison with zero: a price of 0 shows the free text whatever the coin mode.
            if (prize == 0) {
                tv_coinInfo.setText("限免");
            } else {
                // Keeps up to six decimals and drops trailing zeros, e.g. 5.40 formats as "5.4"
                // and 540.0 as "540".
                DecimalFormat df = new DecimalFormat("#.######");
                // Mode 1 treats the price as coins at 100 per yuan: prize 540 shows "¥5.4
                // (540牛币)", with a space and ASCII parentheses. Modes 2 and 3 show the raw price
                // with their suffix, and any other mode shows the unknown text.
                if (coinmode == 1) {
                    // 牛币模式
                    String coinA = "¥" + df.format(prize / 100);
                    String coinB = "(" + df.format(prize) + "牛币)";
                    tv_coinInfo.setText(String.valueOf(coinA + " " + coinB));
                } else if (coinmode == 2) {
                    // 牛丸模式
                    String coinB = df.format(prize) + "牛丸";
                    tv_coinInfo.setText(String.valueOf(coinB));
                } else if (coinmode == 3) {
                    // 人民币模式
                    String coinB = df.format(prize) + "人民币";
                    tv_coinInfo.setText(String.valueOf(coinB));
                } else {
                    // 未知模式
                    tv_coinInfo.setText("未知");
                }
            }
        }
    }

    private void setCourseNum(long count) {
        // The count is appended as is, e.g. 12 gives "12课时".
        tv_courseNum.setText(String.valueOf(count + "课时"));
    }

    private void setSubNum(double count) {
        // NumberFormatUtils.formatCount shapes the subscriber count before the suffix is added.
        tv_subNum.setText(String.valueOf(NumberFormatUtils.formatCount(count) + "人订购"));
    }

    private void setTeacherName(String text) {
        tv_teacherName.setText(String.valueOf(text));
    }

    private void setTitle(String text) {
        tv_title.setText(String.valueOf(text));
    }

    private void setTypeTag(boolean visibility, String text) {
        tv_typeTag.setVisibility(visibility ? View.VISIBLE : View.GONE);
        // The text is set even when the tag is hidden; a null tpname becomes "null".
        tv_typeTag.setText(String.valueOf(text));
    }

    public void openRoom(Activity activity, int cid) {
        CourseRoomActivity.start(activity, cid);
    }

    /**
     * Fills every view from a course record; typeFlag decides whether the type tag shows.
     */
    public void bindCourse(edu_cList.ListBean item, Map<String, Integer> subscribe,boolean typeFlag) {
        setCover(item.getCover());
        setTitle(item.getTitle());
        setTeacherName(item.getLname());
        setCourseNum(item.getChnum());
        setSubNum(item.getSubscribe());
        showCoinInfo(subscribe, item.getId(), item.getPrize(), item.getCoinmode());
        setTypeTag(typeFlag, item.getTpname());
    }

    /**
     * Maps a different record onto the same card: playcount fills the lesson count, favoritecount
     * the subscriber count, bizInt serves as course id, rating as price and openflag as coin mode.
     * The type tag is not touched, so a reused view keeps whatever visibility an earlier bind
     * left.
     */
    public void bindBizList(pstbiz_list item, Map<String, Integer> subscribe) {
        setCover(item.getBizImgSrc());
        setTitle(item.bizTitle);
        setTeacherName(item.nick);
        setCourseNum(item.playcount);
        setSubNum(item.favoritecount);
        showCoinInfo(subscribe, item.bizInt, item.rating, item.openflag);
    }

    /**
     * Same field mapping as bindBizList, applied to a page-list entry, and it likewise leaves the
     * type tag as it was.
     */
    public void bindPageList(pstbiz_pagelist.ListBean item, Map<String, Integer> subscribe) {
        setCover(item.getBizImgSrc());
        setTitle(item.bizTitle);
        setTeacherName(item.nick);
        setCourseNum(item.playcount);
        setSubNum(item.favoritecount);
        showCoinInfo(subscribe, item.bizInt, item.rating, item.openflag);
    }
}
