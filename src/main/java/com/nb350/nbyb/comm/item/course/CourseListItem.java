/*
 * Fills the same kind of course card without ButterKnife. onBindView finds the six views by id and
 * caches them, then one of three bind methods fills them from a media course record, a search
 * result or a page-list entry. The price text follows the same subscribed, free, coin-mode rules
 * as the other course items. There is no type tag, and openRoom builds its own intent instead of
 * calling CourseRoomActivity.start.
 */
package com.nb350.nbyb.comm.item.course;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.cmty.edu_mediaCList;
import com.nb350.nbyb.bean.common.SearchBean;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.comm.item.ItemBinder;
import com.nb350.nbyb.util.NumberFormatUtils;
import com.nb350.nbyb.v160.course_room.CourseRoomActivity;

import java.text.DecimalFormat;
import java.util.Map;

public class CourseListItem extends ItemBinder {
    private TextView title;
    private TextView teacherName;
    private TextView courseNum;
    private TextView coinInfo;
    private TextView subNum;
    private SimpleDraweeView cover;

    @Override
    public int getLayoutId() {
        return R.layout.listitem_course;
    }

    @Override
    public void onBindView(View rootView) {
        // If an id is absent from listitem_course the field stays null, and the first setter that
        // uses it throws a NullPointerException.
        cover = (SimpleDraweeView)rootView.findViewById(R.id.sdv_img);
        title = (TextView)rootView.findViewById(R.id.tv_title);
        teacherName = (TextView)rootView.findViewById(R.id.tv_teacherName);
        courseNum = (TextView)rootView.findViewById(R.id.tv_courseNum);
        coinInfo = (TextView)rootView.findViewById(R.id.tv_coinInfo);
        subNum = (TextView)rootView.findViewById(R.id.tv_subNum);
    }

    private void setCover(String url) {
        cover.setImageURI(Uri.parse(String.valueOf(url)));
    }

    // 显示课程订购情况
    // 已订购/限免/¥5.4（540牛币）/54牛丸
    private void showCoinInfo(
            Map<String, Integer> subscribe,
            int cid,
            double prize,
            int coinmode
    ){
        // A subscribed id, as a string key, wins over any price; a null map means nothing is
        // subscribed.
        if (subscribe != null && subscribe.containsKey(String.valueOf(cid))) {
            coinInfo.setText("已订购");
        } else {
            if (prize == 0) {
                coinInfo.setText("限免");
            } else {
                // Up to six decimals with no trailing zeros, e.g. 540.0 formats as "540".
                DecimalFormat df = new DecimalFormat("#.######");
                // Mode 1: prize 540 shows "¥5.4（540牛币）", with full-width parentheses and no space,
                // unlike CourseHomeItem. An unrecognised mode shows the unknown text.
                if (coinmode == 1) {
                    // 牛币模式
                    String coinA = "¥" + df.format(prize / 100);
                    String coinB = "（" + df.format(prize) + "牛币）";
                    coinInfo.setText(String.valueOf(coinA + coinB));
                } else if (coinmode == 2) {
                    // 牛丸模式
                    String coinB = df.format(prize) + "牛丸";
                    coinInfo.setText(String.valueOf(coinB));
                } else if (coinmode == 3) {
                    // 人民币模式
                    String coinB = df.format(prize) + "人民币";
                    coinInfo.setText(String.valueOf(coinB));
                } else {
                    // 未知模式
                    coinInfo.setText("未知");
                }
            }
        }
    }

    private void setCourseNum(long count) {
        courseNum.setText(String.valueOf(count + "课时"));
    }

    private void setSubNum(double count) {
        // NumberFormatUtils.formatCount shapes the count before the suffix is appended.
        subNum.setText(String.valueOf(NumberFormatUtils.formatCount(count) + "人订购"));
    }

    private void setTeacherName(String text) {
        teacherName.setText(String.valueOf(text));
    }

    private void setTitle(String text) {
        title.setText(String.valueOf(text));
    }
    
    
    // ====== 操作 ======


    public void openRoom(Activity activity, int cid) {
        // The course id travels as an int extra under the key "intent_cid".
        Intent intent = new Intent(activity, CourseRoomActivity.class);
        intent.putExtra("intent_cid", cid);
        activity.startActivity(intent);
    }

    public void bindCourse(edu_mediaCList item, Map<String, Integer> subscribe) {
        // Only this bind passes the cover through ServerUrls.resolveResUrl; the other two use the
        // image path as given.
        setCover(ServerUrls.resolveResUrl(item.getCover()));
        setTitle(item.getTitle());
        setTeacherName(item.getNick());
        setCourseNum(item.getChnum());
        setSubNum(item.getSubscribe());
        showCoinInfo(subscribe, item.getId(), item.getPrize(), item.getCoinmode());
    }

    /**
     * Search results map playcount to lessons, favoritecount to subscribers, bizInt to course id,
     * rating to price and openflag to coin mode.
     */
    public void bindSearchResult(SearchBean.CoursesBean.ListBean item, Map<String, Integer> subscribe) {
        setCover(item.getBizImgSrc());
        setTitle(item.getBizTitle());
        setTeacherName(item.getNick());
        setCourseNum(item.getPlaycount());
        setSubNum(item.getFavoritecount());
        showCoinInfo(subscribe, item.getBizInt(), item.getRating(), item.getOpenflag());
    }

    /**
     * Same mapping as for search results, read from the page-list entry's fields directly.
     */
    public void bindPageResult(pstbiz_pagelist.ListBean item, Map<String, Integer> subscribe) {
        setCover(item.getBizImgSrc());
        setTitle(item.bizTitle);
        setTeacherName(item.nick);
        setCourseNum(item.playcount);
        setSubNum(item.favoritecount);
        showCoinInfo(subscribe, item.bizInt, item.rating, item.openflag);
    }
}
