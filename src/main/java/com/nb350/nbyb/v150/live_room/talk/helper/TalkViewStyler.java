/*
 * Sets visibility, text, images and badges on the views of one message row from role, profile,
 * level and text values. Most setters hide their view (GONE) when the input is null or has no
 * matching icon, and show it otherwise. setRoleBadge returns whether the role is Teacher, and that
 * flag can be passed to setLevelIcon to pick the teacher or user icon set. isTeacher gives the
 * same answer without touching a view. The class keeps no state, so one instance can style any
 * number of rows.
 */
package com.nb350.nbyb.v150.live_room.talk.helper;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.util.HtmlImageUtils;
import com.nb350.nbyb.util.LevelIconUtils;
import com.nb350.nbyb.v150.live_room.talk.model.UserRole;

/**
 * 消息列表 UI 展示逻辑
 */
public class TalkViewStyler {

    /**
     * The null check must come first because a switch on a null enum throws NullPointerException;
     * every role except Teacher gives false.
     */
    public boolean isTeacher(UserRole userRole) {
        if (userRole == null)
            return false;

        switch (userRole) {
            case Teacher:
                return true;
            default:
                return false;
        }
    }

    /**
     * 为 UI 设置正确的角标
     *
     * @param roleView 展示角标的控件
     * @param userRole 需要展示的角标类型
     * @return 是否为老师
     */
    public boolean setRoleBadge(ImageView roleView, UserRole userRole) {
        // Stays false for a null role and for every role except Teacher, so the return value
        // matches isTeacher for the same input.
        boolean teacher = false;

        if (userRole == null) {
            roleView.setVisibility(View.GONE);
        } else {
            roleView.setVisibility(View.VISIBLE);
            // A role with no case below leaves the view visible with whatever background it
            // already had.
            switch (userRole) {
                case system:
                    roleView.setBackgroundResource(R.drawable.tag_system);
                    break;
                case Manager:
                    roleView.setBackgroundResource(R.drawable.tag_manager);
                    break;
                case Teacher:
                    roleView.setBackgroundResource(R.drawable.tag_teacher);
                    teacher = true;
                    break;
                default:
                    break;
            }
        }

        return teacher;
    }

    /**
     * Only null hides the view; an empty string keeps it visible with no text.
     */
    public void setTextOrHide(TextView textView, String text) {
        if (text != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化个人信息显示
     */
    public void bindUserInfo(TextView nickView, SimpleDraweeView avatarView, TextView descView, String userNick, String avatarUrl, String desc) {
        // Each of the three views is shown or hidden on its own. For example, a null desc with a
        // nick and an avatar shows only the nick and the avatar.
        if (userNick != null) {
            nickView.setVisibility(View.VISIBLE);
            nickView.setText(userNick);
        } else {
            nickView.setVisibility(View.GONE);
        }

        if (desc != null) {
            descView.setVisibility(View.VISIBLE);
            descView.setText(desc);
        } else {
            descView.setVisibility(View.GONE);
        }

        if (avatarUrl != null) {
            avatarView.setVisibility(View.VISIBLE);
            // The avatar string is parsed as a Uri and given to the Fresco view, which loads the
            // image itself.
            avatarView.setImageURI(Uri.parse(avatarUrl));
        } else {
            avatarView.setVisibility(View.GONE);
        }
    }

    /**
     * 根据等级 显示正确的 等级图标
     *
     * @param isTeacher 是否是老师角色
     * @param level     等级值
     */
    public void setLevelIcon(ImageView levelView, boolean isTeacher, int level) {
        // When there is no icon for the level, teachers get a placeholder image and ordinary users
        // get a hidden view. The teacher branch always makes the view visible.
        if (isTeacher) {
            //老师等级图标总是显示的
            levelView.setVisibility(View.VISIBLE);
            // The icon lookup uses the view's own context, so no context needs to be passed in.
            Drawable icon = LevelIconUtils.getTeacherLevelIcon(levelView.getContext(), level);
            if (icon != null) {
                levelView.setImageDrawable(icon);
            } else {
                levelView.setImageResource(R.drawable.nb_placeholder_small);
            }
        } else {
            // For ordinary users the view is shown only when an icon exists for this level;
            // otherwise no placeholder takes its place.
            Drawable icon = LevelIconUtils.getUserLevelIcon(levelView.getContext(), level);
            if (icon != null) {
                levelView.setVisibility(View.VISIBLE);
                levelView.setImageDrawable(icon);
            } else {
                levelView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Text is rendered as HTML with emoji images through HtmlImageUtils; null hides the view.
     */
    public void setHtmlText(TextView textView, String text) {

        if (text != null) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(HtmlImageUtils.fromHtmlWithImages(text));
        } else {
            textView.setVisibility(View.GONE);
        }
    }
}
