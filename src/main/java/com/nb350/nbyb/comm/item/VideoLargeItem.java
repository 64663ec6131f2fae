/*
 * Binds a large video card from a page-list bean, showing a hot tag, the cover image, title, play
 * count, favourite count, score and a shortened time, and opens the video room on request. attach
 * must come first so that onBindView caches every view the setters write to. The category view is
 * filled with the nick but kept hidden.
 */
package com.nb350.nbyb.comm.item;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.home.pstbiz_pagelist;
import com.nb350.nbyb.util.DateUtils2;
import com.nb350.nbyb.util.NumberFormatUtils;
import com.nb350.nbyb.v150.video_room.VideoRoomActivity;

import java.text.DecimalFormat;

public class VideoLargeItem extends ItemBinder {

    private ImageView hotTagView;
    private SimpleDraweeView coverView;
    private TextView titleView;
    private TextView categoryView;
    private TextView playCountView;
    private TextView starCountView;
    private TextView scoreView;
    private TextView timeView;

    private void setHotVisible(boolean hot) {
        hotTagView.setVisibility(hot ? View.VISIBLE : View.GONE);
    }

    private void setCover(String bizImgSrc) {
        coverView.setImageURI(Uri.parse(String.valueOf(bizImgSrc)));
    }

    private void setCategory(String mediaType, int visibility) {
        categoryView.setText(String.valueOf(mediaType));
        categoryView.setVisibility(visibility);
    }

    private void setPlayCount(long playcount) {
        // The formatted count gets "播放" appended after it.
        String temp = String.valueOf(NumberFormatUtils.formatCount(playcount) + "播放");
        playCountView.setText(temp);
    }

    private void setScore(double rating) {
        // The "0.0" pattern keeps one decimal place, so a rating of 4.56 shows "4.6分".
        String temp = String.valueOf(new DecimalFormat("0.0").format(rating) + "分");
        scoreView.setText(temp);
    }

    private void setStarCount(long favoritecount) {
        String temp = String.valueOf(NumberFormatUtils.formatCount(favoritecount) + "收藏");
        starCountView.setText(temp);
    }

    private void setTime(String time) {
        // If the time is missing or does not match the input pattern, the exception is swallowed
        // and the view shows the literal text "null".
        String temp = "null";
        try {
            // This reparses a "yyyy-MM-dd HH:mm:ss" string and drops the year and seconds, giving
            // "MM-dd HH:mm".
            temp = DateUtils2.formatDate(DateUtils2.parseDate(time, "yyyy-MM-dd HH:mm:ss"), "MM-dd HH:mm");
        } catch (Exception ignored) {
        }
        timeView.setText(temp);
    }

    private void setTitle(String title) {
        titleView.setText(String.valueOf(title));
    }

    @Override
    public void onBindView(View view) {
        hotTagView = view.findViewById(R.id.ivHotTag);
        coverView = view.findViewById(R.id.sdvCover);
        titleView = view.findViewById(R.id.tvTitle);
        categoryView = view.findViewById(R.id.tvCategory);
        playCountView = view.findViewById(R.id.tvPlayCount);
        starCountView = view.findViewById(R.id.tvStarCount);
        scoreView = view.findViewById(R.id.tvScore);
        timeView = view.findViewById(R.id.tvTime);
    }

    public void openVideo(Activity activity, String videoId) {
        Intent intent = new Intent(activity, VideoRoomActivity.class);
        // The room activity receives the id under the "videoId" extra key.
        intent.putExtra("videoId", videoId);
        activity.startActivity(intent);
    }

    public void bindItem(pstbiz_pagelist.ListBean data) {
        setHotVisible(data.pstflag);
        setCover(data.getBizImgSrc());
        setTitle(data.bizTitle);
        // The nick goes into the category view, but that view is always hidden here.
        setCategory(data.nick, View.GONE);
        setPlayCount(data.playcount);
        setStarCount(data.favoritecount);
        setScore(data.rating);
        setTime(data.bizTime);
    }

    @Override
    public int getLayoutId() {
        return R.layout.listitem_video_large;
    }

}
