/*
 * Intro panel that shows the anchor's avatar, nickname, level icon, tags and description from a
 * room_roomInfo, and keeps that object for later clicks. Edit clicks are forwarded to a listener
 * set by the host. The home-page link opens TeacherHomePageActivity with the room's uid parsed as
 * an int.
 */
package com.nb350.nbyb.im.teacher.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.live.room_roomInfo;
import com.nb350.nbyb.comm.item.TeacherListItemTagsView;
import com.nb350.nbyb.util.LevelIconUtils;
import com.nb350.nbyb.util.ClipboardUtils;
import com.nb350.nbyb.v150.teacher_homepage.TeacherHomePageActivity;

/**
 * 主播中心的主播简介
 */
public class TMgrIntroView extends RelativeLayout {

    @BindView(R.id.sdv_avatar)
    SimpleDraweeView sdvAvatar;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.attentionListTagsView)
    TeacherListItemTagsView attentionListTagsView;
    @BindView(R.id.tv_desc)
    TextView tvDesc;

    /**
     * Taken from the constructor's context by a cast, so the view must be inflated with an
     * Activity context or construction throws ClassCastException.
     */
    private Activity activity;
    private room_roomInfo room;
    private View.OnClickListener editClickListener;

    public TMgrIntroView(Context context) {
        this(context, null);
    }

    public TMgrIntroView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TMgrIntroView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        activity = (Activity) context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // With attachToRoot true, inflate returns this view, so ButterKnife binds the fields
        // against this view's own children.
        View view = inflater.inflate(R.layout.view_t_mgr_intro, this, true);
        ButterKnife.bind(view);
    }

    @OnClick({R.id.iv_edit, R.id.tv_edit, R.id.tv_goHomePage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_edit:
            case R.id.tv_edit:
                // Both edit widgets share one callback; clicks made before a listener is set do
                // nothing.
                if (editClickListener != null) {
                    editClickListener.onClick(view);
                }
                break;
            case R.id.tv_goHomePage:
                // Before setRoomInfo runs, room is null. Any exception from that, or from a
                // non-numeric uid, is caught, so the click then has no effect.
                try {
                    TeacherHomePageActivity.start(activity, Integer.parseInt(room.uid));
                } catch (Exception ex) {

                }
                break;
        }
    }

    /**
     * 获取当前简介
     */
    public String getIntro() {
        // Returns the empty string when no room has been set or the room has no intro.
        return ClipboardUtils.nullToEmpty(room != null ? room.intro : null);
    }

    /**
     * 设置编辑简介按钮点击回调
     */
    public void setEditInroClickListener(View.OnClickListener editClickListener) {
        this.editClickListener = editClickListener;
    }

    /**
     * 刷新直播间信息
     */
    public void setRoomInfo(room_roomInfo room) {
        // A null room leaves the previous content and the stored room in place.
        if (room == null) {
            return;
        }
        this.room = room;

        sdvAvatar.setImageURI(Uri.parse(room.getAvatar()));

        tvNick.setText(ClipboardUtils.nullToEmpty(room.nick));

        try {
            // The level string is parsed to an int; if parsing or the icon lookup throws, the
            // level icon keeps its previous image.
            ivLevel.setImageDrawable(LevelIconUtils.getTeacherLevelIcon(ivLevel.getContext(), Integer.parseInt(room.level)));
        } catch (Exception ex) {

        }

        // getIntro still returns the raw intro, while the display falls back to a placeholder when
        // the intro is null.
        tvDesc.setText(room.intro == null ? "暂无简介" : room.intro);

        attentionListTagsView.setLabelArray(room.labelnames);
    }

}
