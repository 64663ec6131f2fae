/*
 * Binds three LinearLayouts of a TMgrQuickView through ButterKnife and sends clicks on each to the
 * view's onViewClicked, which gets the clicked view and can tell them apart by id. The constructor
 * fills the target's fields and keeps its own reference to each view. unbind clears the fields and
 * then uses those references to detach the listeners, so it must follow construction and may run
 * only once.
 */
package com.nb350.nbyb.im.teacher.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class TMgrQuickView_ViewBinding implements Unbinder {
    private TMgrQuickView target;

    private View cmtyView;
    private View signView;
    private View homeworkView;

    @UiThread
    public TMgrQuickView_ViewBinding(TMgrQuickView target) {
        // The target is itself a View, so its own children are searched for the ids.
        this(target, target);
    }

    @UiThread
    public TMgrQuickView_ViewBinding(final TMgrQuickView target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception carrying this description when the id is missing
        // from the source hierarchy, so a layout without ll_cmty stops binding here; the sign and
        // homework steps follow the same pattern.
        view = Utils.findRequiredView(source, R.id.ll_cmty, "field 'llCmty' and method 'onViewClicked'");
        target.llCmty = Utils.castView(view, R.id.ll_cmty, "field 'llCmty'", LinearLayout.class);
        cmtyView = view;
        // The debouncing listener drops a click that arrives too soon after the previous one, so a
        // quick double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_sign, "field 'llSign' and method 'onViewClicked'");
        target.llSign = Utils.castView(view, R.id.ll_sign, "field 'llSign'", LinearLayout.class);
        signView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_homework, "field 'llHomework' and method 'onViewClicked'");
        target.llHomework = Utils.castView(view, R.id.ll_homework, "field 'llHomework'", LinearLayout.class);
        homeworkView = view;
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
        TMgrQuickView target = this.target;
        // A second unbind finds the target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llCmty = null;
        target.llSign = null;
        target.llHomework = null;

        cmtyView.setOnClickListener(null);
        cmtyView = null;
        signView.setOnClickListener(null);
        signView = null;
        homeworkView.setOnClickListener(null);
        homeworkView = null;

    }
}
