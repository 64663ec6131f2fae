/*
 * Connects a ResultDialog to its layout. The list view goes into the dialog's rvList field. The
 * close icon and the OK button have no fields of their own; they get debouncing click listeners
 * that call onViewClicked. unbind clears rvList, detaches both listeners, and throws if called
 * twice.
 */
package com.nb350.nbyb.v150.live_room.talk.cover.guessing;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class ResultDialog_ViewBinding implements Unbinder {
    private ResultDialog target;

    private View ivCloseView;

    private View okView;

    @UiThread
    public ResultDialog_ViewBinding(final ResultDialog target, View source) {
        this.target = target;

        View view;
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
        // No dialog field receives this view; it is kept only so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.ivClose, "method 'onViewClicked'");
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvOk, "method 'onViewClicked'");
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ResultDialog target = this.target;
        // A null target means unbind has already run.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;

        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
