/*
 * Connects HeaderView's fields to views under a root and routes four clickable views to
 * onViewClicked. Each field is looked up and type-checked. The nickname, avatar and like button
 * are also kept for their clicks. The home-page row is kept only for its click. Each of these four
 * gets a debouncing listener that calls target.onViewClicked. The constructor keeps those views so
 * unbind can detach the listeners after it nulls every field. A second unbind throws.
 */
package com.nb350.nbyb.v160.course_room.detail.header;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.comm.item.TeacherListItemTagsView;

/**
 * 头部界面绑定。
 *
 * @see HeaderView
 */
public class HeaderView_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind; a null value means the bindings are already gone.
     */
    private HeaderView target;

    /**
     * Kept only so unbind can remove the click listeners it installed.
     */
    private View nickView;
    private View avatarView;
    private View likeView;
    private View homePageView;

    @UiThread
    public HeaderView_ViewBinding(HeaderView target) {
        // Binds a view against itself, using the header as the lookup root.
        this(target, target);
    }

    @UiThread
    public HeaderView_ViewBinding(final HeaderView target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, using the quoted description, when the id is
        // missing or the view has the wrong type.
        target.courseTitle = Utils.findRequiredViewAsType(source, R.id.courseTitle, "field 'courseTitle'", TextView.class);
        target.tvCourseTopic = Utils.findRequiredViewAsType(source, R.id.tv_courseTopic, "field 'tvCourseTopic'", TextView.class);

        // The view is found first and then cast, so the same reference can be kept for the
        // listener and the field.
        View nickView = Utils.findRequiredView(source, R.id.tv_nick, "field 'tvNick' and method 'onViewClicked'");
        target.tvNick = Utils.castView(nickView, R.id.tv_nick, "field 'tvNick'", TextView.class);
        this.nickView = nickView;
        // DebouncingOnClickListener drops a click that follows another too quickly, so one tap
        // cannot open the teacher page twice.
        nickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.tagsView = Utils.findRequiredViewAsType(source, R.id.tagsView, "field 'tagsView'", TeacherListItemTagsView.class);


        View avatarView = Utils.findRequiredView(source, R.id.sdv_teacherAvatar, "field 'sdvTeacherAvatar' and method 'onViewClicked'");
        target.sdvTeacherAvatar = Utils.castView(avatarView, R.id.sdv_teacherAvatar, "field 'sdvTeacherAvatar'", SimpleDraweeView.class);
        this.avatarView = avatarView;
        avatarView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        target.tvCmtyApply = Utils.findRequiredViewAsType(source, R.id.tv_cmtyApply, "field 'tvCmtyApply'", TextView.class);
        target.llCmtyView = Utils.findRequiredViewAsType(source, R.id.ll_cmtyView, "field 'llCmtyView'", LinearLayout.class);

        target.usersView = Utils.findRequiredViewAsType(source, R.id.usersView, "field 'usersView'", SubUsersView.class);
        target.usersListView = Utils.findRequiredViewAsType(source, R.id.usersListView, "field 'usersListView'", SubUsersListView.class);



        View likeView = Utils.findRequiredView(source, R.id.tv_likeBtn, "field 'tvLikeBtn' and method 'onViewClicked'");
        target.tvLikeBtn = Utils.castView(likeView, R.id.tv_likeBtn, "field 'tvLikeBtn'", TextView.class);
        this.likeView = likeView;
        likeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });


        // Only a click is bound here; HeaderView has no field for this row.
        View homePageView = Utils.findRequiredView(source, R.id.ll_homePage, "method 'onViewClicked'");
        this.homePageView = homePageView;
        homePageView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        HeaderView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any repeated unbind fail at the check above.
        this.target = null;

        target.courseTitle = null;
        target.tvCourseTopic = null;
        target.tvNick = null;
        target.tagsView = null;
        target.sdvTeacherAvatar = null;
        target.tvCmtyApply = null;
        target.llCmtyView = null;
        target.usersView = null;
        target.usersListView = null;
        target.tvLikeBtn = null;

        // Removing the listeners drops their references to the header.
        nickView.setOnClickListener(null);
        nickView = null;

        avatarView.setOnClickListener(null);
        avatarView = null;

        likeView.setOnClickListener(null);
        likeView = null;

        homePageView.setOnClickListener(null);
        homePageView = null;
    }
}
