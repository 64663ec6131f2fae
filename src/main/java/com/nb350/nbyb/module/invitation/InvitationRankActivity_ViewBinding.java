/*
 * Binds the invitation ranking screen's title, list, refresh layout and the three "my rank" text
 * views onto an InvitationRankActivity. It also wires the back button to onViewClicked. unbind
 * nulls those fields and detaches the back button's listener, and it may run only once.
 */
package com.nb350.nbyb.module.invitation;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class InvitationRankActivity_ViewBinding implements Unbinder {
    private InvitationRankActivity target;

    /**
     * The back button has no activity field, so this is the only reference unbind can use to
     * remove its listener.
     */
    private View viewBack;

    @UiThread
    public InvitationRankActivity_ViewBinding(InvitationRankActivity target) {
        // Resolves every id against the window's decor view, so all of them must be present in the
        // inflated activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvitationRankActivity_ViewBinding(final InvitationRankActivity target, View source) {
        this.target = target;

        View view;
        target.titleviewTvTitle = Utils.findRequiredViewAsType(source, R.id.titleview_tv_title, "field 'titleviewTvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        // tvPhone, tvInviteNumber and tvRankNum are required. A layout without them makes this
        // constructor throw rather than leaving the activity with null fields.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", TextView.class);
        target.tvInviteNumber = Utils.findRequiredViewAsType(source, R.id.tvInviteNumber, "field 'tvInviteNumber'", TextView.class);
        target.tvRankNum = Utils.findRequiredViewAsType(source, R.id.tvRankNum, "field 'tvRankNum'", TextView.class);
        // The lookup message names only the method, since the view is bound for its click alone.
        view = Utils.findRequiredView(source, R.id.titleview_iv_back, "method 'onViewClicked'");
        viewBack = view;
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
        InvitationRankActivity target = this.target;
        // Clearing target first turns any second unbind into an IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleviewTvTitle = null;
        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.tvPhone = null;
        target.tvInviteNumber = null;
        target.tvRankNum = null;

        // Removes the listener that captures the activity before dropping the view reference.
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
