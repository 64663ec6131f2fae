/*
 * Teacher tab inside the live room. It fills the avatar, nick, fan count, tags, notice, intro and
 * level icon from a room info object, and starts the DynamicView load for the teacher's uid.
 * initData caches the host LiveRoomActivity, which both bindRoomInfo and the click handler use, so
 * bindRoomInfo has to run after initData and after the views are bound. Clicks on the avatar, nick
 * or home-page button open the teacher's home page, and the talk icon switches the activity to
 * page 0.
 */
package com.nb350.nbyb.v150.live_room.teacher;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.live.room_roomInfo;
import com.nb350.nbyb.comm.item.TeacherListItemTagsView;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.util.LevelIconUtils;
import com.nb350.nbyb.util.NumberFormatUtils;
import com.nb350.nbyb.v150.live_room.main.LiveRoomActivity;
import com.nb350.nbyb.v150.teacher_homepage.TeacherHomePageActivity;

public class LiveTeacherFragment extends BaseFragment {


    @Override
    protected void initData(Bundle savedInstanceState) {

        // The cast assumes the host is a LiveRoomActivity; any other host throws
        // ClassCastException here.
        roomActivity = (LiveRoomActivity) getActivity();
    }


    private LiveRoomActivity roomActivity;
    @BindView(R.id.sdv_avatar)
    SimpleDraweeView sdv_avatar;

    @BindView(R.id.tv_nick)
    TextView tv_nick;
    @BindView(R.id.iv_level)
    ImageView iv_level;
    @BindView(R.id.tv_followNum)
    TextView tv_followNum;

    @BindView(R.id.tagsView)
    TeacherListItemTagsView tagsView;

    @BindView(R.id.tv_noticeContent)
    TextView tv_noticeContent;

    @BindView(R.id.tv_teacherDesc)
    TextView tv_teacherDesc;
    @BindView(R.id.dynamicView)
    DynamicView dynamicView;


    /**
     * Kept so the click handler can read the uid later; it is null until bindRoomInfo runs.
     */
    private room_roomInfo roomInfo;

    public void bindRoomInfo(room_roomInfo info) {
        roomInfo = info;
        // The host activity serves as the context for the dynamic request.
        dynamicView.loadDynamic(roomActivity, info.uid);
        sdv_avatar.setImageURI(Uri.parse(info.getAvatar()));
        // A null nick, notice or intro is shown as an empty string.
        tv_nick.setText(info.nick == null ? "" : info.nick);
        tv_followNum.setText(NumberFormatUtils.formatCount(info.fanscount));
        tagsView.setLabelArray(info.labelnames);
        tv_noticeContent.setText(info.placard == null ? "" : info.placard);
        tv_teacherDesc.setText(info.intro == null ? "" : info.intro);

        Drawable dr = null;
        // The level arrives as a string. A null or non-numeric value makes parseInt throw; the
        // exception is logged, dr stays null, and iv_level keeps its earlier image.
        try {
            dr = LevelIconUtils.getTeacherLevelIcon(getContext(), Integer.parseInt(info.level));
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (dr!=null){
            iv_level.setImageDrawable(dr);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_pc_video_lecturer;
    }

    @OnClick({R.id.sdv_avatar, R.id.tv_nick, R.id.tv_goHomePage, R.id.iv_talk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_talk:
                roomActivity.selectPage(0);
                break;
            case R.id.sdv_avatar:
            case R.id.tv_nick:
            case R.id.tv_goHomePage:

                try {
                    // The uid is parsed to an int. A non-numeric uid, or a click before
                    // bindRoomInfo when roomInfo is still null, throws and is swallowed, so
                    // nothing opens.
                    TeacherHomePageActivity.start(roomActivity, Integer.parseInt(roomInfo.uid));
                } catch (Exception ignored) {
                }
                break;
            default:
                break;
        }
    }
}
