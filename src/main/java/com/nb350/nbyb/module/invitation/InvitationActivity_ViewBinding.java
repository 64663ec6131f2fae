/*
 * Binds the invitation screen's views and click handlers onto an InvitationActivity, and clears
 * them again in unbind. The constructor looks up each view by id in the given root, stores it in
 * the activity's fields, and wires five clickable views to the activity's single onViewClicked
 * handler. Those five views are also kept in this object's own fields. This lets unbind detach
 * their listeners after it nulls the activity's fields. The constructor must run once before
 * unbind, and unbind may run only once.
 */
package com.nb350.nbyb.module.invitation;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;

/**
 * Implements ButterKnife's Unbinder so the owner can release every view reference it assigned
 * through one call.
 */
public class InvitationActivity_ViewBinding implements Unbinder {
    /**
     * Cleared to null by unbind, which is how a second unbind call is detected.
     */
    private InvitationActivity target;

    /**
     * Kept only so unbind can remove this view's click listener. The activity holds the same view
     * in titleviewTvRight, but unbind nulls that field first.
     */
    private View viewTitleRight;
    private View viewBack;
    private View viewRedPaper;
    /**
     * Has no matching activity field, so this reference is the only way unbind can reach the view.
     */
    private View viewCopyCode;
    private View viewInviteFriend;

    @UiThread
    public InvitationActivity_ViewBinding(InvitationActivity target) {
        // Uses the window's decor view as the lookup root, so every id below must exist somewhere
        // in the activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view is not a TextView, so a
        // layout change fails fast here.
        target.titleviewTvTitle = Utils.findRequiredViewAsType(source, R.id.titleview_tv_title, "field 'titleviewTvTitle'", TextView.class);
        // A plain lookup followed by castView, because this one view is needed both as a typed
        // field and as a click source.
        view = Utils.findRequiredView(source, R.id.titleview_tv_right, "field 'titleviewTvRight' and method 'onViewClicked'");
        target.titleviewTvRight = Utils.castView(view, R.id.titleview_tv_right, "field 'titleviewTvRight'", TextView.class);
        viewTitleRight = view;
        // ButterKnife's debouncing listener drops a tap that arrives while an earlier tap is still
        // pending. Every click target routes to the same onViewClicked, which must switch on the
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.titleview_iv_back, "field 'titleviewIvBack' and method 'onViewClicked'");
        target.titleviewIvBack = Utils.castView(view, R.id.titleview_iv_back, "field 'titleviewIvBack'", ImageView.class);
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvRedPaperNum = Utils.findRequiredViewAsType(source, R.id.tvRedPaperNum, "field 'tvRedPaperNum'", TextView.class);
        target.ivRedPaperImage = Utils.findRequiredViewAsType(source, R.id.ivRedPaperImage, "field 'ivRedPaperImage'", ImageView.class);
        target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
        target.sdvAvatar = Utils.findRequiredViewAsType(source, R.id.sdvAvatar, "field 'sdvAvatar'", SimpleDraweeView.class);
        view = Utils.findRequiredView(source, R.id.llRedPaper, "field 'llRedPaper' and method 'onViewClicked'");
        target.llRedPaper = Utils.castView(view, R.id.llRedPaper, "field 'llRedPaper'", LinearLayout.class);
        viewRedPaper = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvInviteRecordNum = Utils.findRequiredViewAsType(source, R.id.tvInviteRecordNum, "field 'tvInviteRecordNum'", TextView.class);
        target.tvRedPaperMoney = Utils.findRequiredViewAsType(source, R.id.tvRedPaperMoney, "field 'tvRedPaperMoney'", TextView.class);
        target.tvRedPaperRecharge = Utils.findRequiredViewAsType(source, R.id.tvRedPaperRecharge, "field 'tvRedPaperRecharge'", TextView.class);
        // Only the click is bound here. The activity gets no field for this view, so only this
        // listener references it.
        view = Utils.findRequiredView(source, R.id.tvCopyCode, "method 'onViewClicked'");
        viewCopyCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.llInviteFriend, "method 'onViewClicked'");
        viewInviteFriend = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitationActivity target = this.target;
        // A second unbind fails loudly instead of silently nulling an already released activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleviewTvTitle = null;
        target.titleviewTvRight = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.titleviewIvBack = null;
        target.tvRedPaperNum = null;
        target.ivRedPaperImage = null;
        target.tvCode = null;
        target.sdvAvatar = null;
        target.llRedPaper = null;
        target.tvInviteRecordNum = null;
        target.tvRedPaperMoney = null;
        target.tvRedPaperRecharge = null;

        // Listeners are removed because each anonymous listener captures the activity. A view that
        // outlived the activity would otherwise keep it reachable.
        viewTitleRight.setOnClickListener(null);
        viewTitleRight = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewRedPaper.setOnClickListener(null);
        viewRedPaper = null;
        viewCopyCode.setOnClickListener(null);
        viewCopyCode = null;
        viewInviteFriend.setOnClickListener(null);
        viewInviteFriend = null;
    }
}
