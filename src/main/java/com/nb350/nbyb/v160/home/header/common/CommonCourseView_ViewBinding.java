/*
 * Binds CommonCourseView's title and list fields and routes moreButton clicks to onViewClicked;
 * unbind reverses all of it. CommonCourseView gets this object from ButterKnife.bind and keeps it
 * as its Unbinder.
 */
package com.nb350.nbyb.v160.home.header.common;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class CommonCourseView_ViewBinding implements Unbinder {
    private CommonCourseView target;

    @UiThread
    public CommonCourseView_ViewBinding(CommonCourseView target) {
        // Uses the view itself as the search root, so every id must exist inside its inflated
        // layout.
        this(target, target);
    }

    @UiThread
    public CommonCourseView_ViewBinding(final CommonCourseView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or has another type; the quoted text names the
        // field in that error.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.moreButton, "method 'onViewClicked'");
        moreButton = view;
        // The debouncing listener ignores further clicks fired in quick succession.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonCourseView target = this.target;
        // A second unbind throws; clearing target first is what marks this binding as used.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.recyclerView = null;

        this.moreButton.setOnClickListener(null);
        this.moreButton = null;
    }

    private View moreButton;
}
