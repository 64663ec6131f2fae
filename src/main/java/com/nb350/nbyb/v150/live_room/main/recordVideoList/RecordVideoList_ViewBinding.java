/*
 * Binds RecordVideoList's fields to the views with the matching ids and routes clicks on the open
 * tab and both close controls to onViewClicked. unbind reverses this: it nulls the target's
 * fields, removes the three click listeners and forgets the views. A second call to unbind throws
 * IllegalStateException.
 */
package com.nb350.nbyb.v150.live_room.main.recordVideoList;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class RecordVideoList_ViewBinding implements Unbinder {
    private RecordVideoList target;

    /**
     * Kept so unbind can remove each listener.
     */
    private View viewTvOpen;
    private View viewIvClose;
    private View viewTvClose;

    @UiThread
    public RecordVideoList_ViewBinding(RecordVideoList target) {
        // Uses the target itself as the view to search.
        this(target, target);
    }

    @UiThread
    public RecordVideoList_ViewBinding(final RecordVideoList target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if an id is missing from the source, so the layout must contain
        // all five ids.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.clContent = Utils.findRequiredViewAsType(source, R.id.cl_content, "field 'clContent'", ConstraintLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onViewClicked'");
        target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
        viewTvOpen = view;
        // Clicks pass through ButterKnife's debouncing listener before reaching onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_close, "method 'onViewClicked'");
        viewTvClose = view;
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
        final RecordVideoList target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a repeated unbind hits the check above.
        this.target = null;

        target.rvList = null;
        target.clContent = null;
        target.tvOpen = null;

        // Removing the listeners stops the views from referencing this binding and its target.
        viewTvOpen.setOnClickListener(null);
        viewTvOpen = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewTvClose.setOnClickListener(null);
        viewTvClose = null;
    }
}
