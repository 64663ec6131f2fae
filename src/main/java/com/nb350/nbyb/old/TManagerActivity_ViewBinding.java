/*
 * Binds TManagerActivity's views and clicks: the constructor looks up each annotated view in the
 * given root and writes the display views into the activity's fields. It also attaches a
 * debouncing listener to each of the eleven clickable views, forwarding the click to
 * onViewClicked. It keeps its own reference to each clickable view so unbind can remove those
 * listeners later. unbind may run only once, after which the activity's bound fields are null.
 */
package com.nb350.nbyb.old;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;

public class TManagerActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; it is non-null from construction until unbind, which uses null as its
     * already-cleared marker.
     */
    private TManagerActivity target;

    /**
     * Click-target views are held here so unbind can detach their listeners; of these, only the
     * course list container is also stored on the activity.
     */
    private View courseListView;

    private View backView;

    private View earningView;

    private View rankingView;

    private View devoteView;

    private View liveNoticeView;

    private View settingView;

    private View adminView;

    private View communityView;

    private View signView;

    private View assignmentView;

    /**
     * Uses the activity window's decor view as the lookup root, so any view in the content layout
     * can be found.
     */
    @UiThread
    public TManagerActivity_ViewBinding(TManagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TManagerActivity_ViewBinding(final TManagerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, naming the field, when the id is missing or the view has
        // another type, so a layout mismatch surfaces at bind time rather than as a later null.
        target.titleviewTvTitle = Utils.findRequiredViewAsType(source, R.id.titleview_tv_title, "field 'titleviewTvTitle'", TextView.class);
        target.sdvAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        target.tvRoomNumber = Utils.findRequiredViewAsType(source, R.id.tv_roomNumber, "field 'tvRoomNumber'", TextView.class);
        target.tvFanCount = Utils.findRequiredViewAsType(source, R.id.tv_fanCount, "field 'tvFanCount'", TextView.class);
        target.llCommunityAllContainer = Utils.findRequiredViewAsType(source, R.id.ll_community_all_Container, "field 'llCommunityAllContainer'", LinearLayout.class);
        View view;
        // The course list container is both a field and a click target: it is found once, cast for
        // the field, and kept in courseListView for listener cleanup.
        view = Utils.findRequiredView(source, R.id.rl_courseListContainer, "field 'rlCourseListContainer' and method 'onViewClicked'");
        target.rlCourseListContainer = Utils.castView(view, R.id.rl_courseListContainer, "field 'rlCourseListContainer'", RelativeLayout.class);
        courseListView = view;
        // DebouncingOnClickListener ignores clicks that arrive in quick succession, across all
        // such listeners, until the main thread re-enables them, so a double tap does not open the
        // same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        // The back arrow has no field; only its click is bound, as the description used in the
        // error message states.
        view = Utils.findRequiredView(source, R.id.titleview_iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_earningContainer, "method 'onViewClicked'");
        earningView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_rankingContainer, "method 'onViewClicked'");
        rankingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_devoteContainer, "method 'onViewClicked'");
        devoteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_liveNoticeContainer, "method 'onViewClicked'");
        liveNoticeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_settingContainer, "method 'onViewClicked'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_adminContainer, "method 'onViewClicked'");
        adminView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_community_container, "method 'onViewClicked'");
        communityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sign_container, "method 'onViewClicked'");
        signView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_assignment_container, "method 'onViewClicked'");
        assignmentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickView) {
                target.onViewClicked(clickView);
            }
        });
    }

    /**
     * A second call throws IllegalStateException because target was nulled on the first call; the
     * reference is cleared before the fields so this binding stops holding the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        TManagerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields lets the activity release its views; activity code that touches
        // them after unbind will find null.
        target.titleviewTvTitle = null;
        target.sdvAvatar = null;
        target.tvNick = null;
        target.ivLevel = null;
        target.tvRoomNumber = null;
        target.tvFanCount = null;
        target.llCommunityAllContainer = null;
        target.rlCourseListContainer = null;

        // Removing each listener breaks the link from the view back to the activity, since every
        // anonymous listener captures target.
        courseListView.setOnClickListener(null);
        courseListView = null;
        backView.setOnClickListener(null);
        backView = null;
        earningView.setOnClickListener(null);
        earningView = null;
        rankingView.setOnClickListener(null);
        rankingView = null;
        devoteView.setOnClickListener(null);
        devoteView = null;
        liveNoticeView.setOnClickListener(null);
        liveNoticeView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        adminView.setOnClickListener(null);
        adminView = null;
        communityView.setOnClickListener(null);
        communityView = null;
        signView.setOnClickListener(null);
        signView = null;
        assignmentView.setOnClickListener(null);
        assignmentView = null;
    }
}
