/*
 * Binds the five display fields of TMgrIntroView and attaches click listeners for the home-page
 * link and both edit widgets, all routed to onViewClicked. The listeners are ButterKnife
 * debouncing listeners, which drop further clicks until the current one has been handled on the
 * main thread. unbind clears the fields, detaches each listener and drops the references, and may
 * run only once.
 */
package com.nb350.nbyb.im.teacher.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.comm.item.TeacherListItemTagsView;

public class TMgrIntroView_ViewBinding implements Unbinder {
    private TMgrIntroView target;

    /**
     * Kept so that unbind can remove the listeners set on these views.
     */
    private View goHomePageView;
    private View ivEditView;
    private View tvEditView;

    @UiThread
    public TMgrIntroView_ViewBinding(TMgrIntroView target) {
        // The view itself is the root that is searched, matching how TMgrIntroView binds itself.
        this(target, target);
    }

    @UiThread
    public TMgrIntroView_ViewBinding(final TMgrIntroView target, View source) {
        this.target = target;

        target.sdvAvatar = Utils.findRequiredViewAsType(source, R.id.sdv_avatar, "field 'sdvAvatar'", SimpleDraweeView.class);
        target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        target.attentionListTagsView = Utils.findRequiredViewAsType(source, R.id.attentionListTagsView, "field 'attentionListTagsView'", TeacherListItemTagsView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);

        // Each clickable is looked up without a type cast, since only its click is needed. The
        // shared onViewClicked receives the clicked view so it can branch on its id.
        View view;
        view = Utils.findRequiredView(source, R.id.tv_goHomePage, "method 'onViewClicked'");
        goHomePageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onViewClicked'");
        ivEditView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
        tvEditView = view;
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
        TMgrIntroView target = this.target;
        // Calling unbind twice throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdvAvatar = null;
        target.tvNick = null;
        target.ivLevel = null;
        target.attentionListTagsView = null;
        target.tvDesc = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the released target.
        goHomePageView.setOnClickListener(null);
        goHomePageView = null;
        ivEditView.setOnClickListener(null);
        ivEditView = null;
        tvEditView.setOnClickListener(null);
        tvEditView = null;
    }
}
