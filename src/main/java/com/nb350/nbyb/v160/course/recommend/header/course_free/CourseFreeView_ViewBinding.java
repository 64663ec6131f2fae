/*
 * Connects CourseFreeView to its views. The constructor looks up rv_list and stores it in the
 * view's rvList field, then puts a debounced click listener on moreButton that calls
 * onViewClicked; unbind undoes both. Both lookups are required, so a layout missing either id
 * fails at bind time.
 */
package com.nb350.nbyb.v160.course.recommend.header.course_free;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class CourseFreeView_ViewBinding implements Unbinder {
    private CourseFreeView target;

    private View moreButton;

    @UiThread
    public CourseFreeView_ViewBinding(CourseFreeView target) {
        this(target, target);
    }

    @UiThread
    public CourseFreeView_ViewBinding(final CourseFreeView target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.moreButton, "method 'onViewClicked'");
        moreButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseFreeView target = this.target;
        // A second unbind throws, so the owner must call it only once; CourseFreeView.release
        // nulls its unbinder after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;

        moreButton.setOnClickListener(null);
        moreButton = null;
    }
}
