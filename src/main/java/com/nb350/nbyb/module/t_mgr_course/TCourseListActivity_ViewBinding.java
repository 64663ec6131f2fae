/*
 * Binds TCourseListActivity's title text, list and refresh layout from the inflated views and
 * routes back-button clicks to its onViewClicked. unbind undoes this once, nulling the bound
 * fields and removing the click listener; a second call throws IllegalStateException.
 */
package com.nb350.nbyb.module.t_mgr_course;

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

public class TCourseListActivity_ViewBinding implements Unbinder {
    private TCourseListActivity target;

    /**
     * Kept so unbind can remove the click listener it set on the back button.
     */
    private View view2131231894;

    @UiThread
    public TCourseListActivity_ViewBinding(TCourseListActivity target) {
        // Uses the window's decor view as the root for all lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TCourseListActivity_ViewBinding(final TCourseListActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.titleviewTvTitle = Utils.findRequiredViewAsType(source, R.id.titleview_tv_title, "field 'titleviewTvTitle'", TextView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.titleview_iv_back, "method 'onViewClicked'");
        view2131231894 = view;
        // A debouncing listener drops taps that come right after an accepted one, so a double tap
        // calls finish once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        TCourseListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleviewTvTitle = null;
        target.rvList = null;
        target.srlRefresh = null;

        view2131231894.setOnClickListener(null);
        view2131231894 = null;
    }
}
