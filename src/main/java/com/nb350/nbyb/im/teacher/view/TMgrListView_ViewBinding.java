/*
 * Wires six clickable rows of TMgrListView to its onViewClicked through debouncing listeners, and
 * also stores the course-list row in the view's llCourseList field. unbind clears that field,
 * removes every listener and drops the row references, and throws if called a second time.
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

public class TMgrListView_ViewBinding implements Unbinder {
    private TMgrListView target;

    /**
     * One reference per row, so that unbind can detach each listener.
     */
    private View courseListView;
    private View giftDetailView;
    private View rankView;
    private View forecastView;
    private View settingView;
    private View imMgrView;

    @UiThread
    public TMgrListView_ViewBinding(TMgrListView target) {
        // Searches the view's own children, matching ButterKnife.bind(view) in the TMgrListView
        // constructor.
        this(target, target);
    }

    @UiThread
    public TMgrListView_ViewBinding(final TMgrListView target, View source) {
        this.target = target;

        View view;
        // The course row is both a field and a click target, so it is found once and then cast to
        // LinearLayout; a missing id or a different type throws.
        view = Utils.findRequiredView(source, R.id.ll_courseList, "field 'llCourseList' and method 'onViewClicked'");
        target.llCourseList = Utils.castView(view, R.id.ll_courseList, "field 'llCourseList'", LinearLayout.class);
        courseListView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The other rows are only click targets, so they need no cast and no field.
        view = Utils.findRequiredView(source, R.id.ll_giftDetail, "method 'onViewClicked'");
        giftDetailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_rank, "method 'onViewClicked'");
        rankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_forecast, "method 'onViewClicked'");
        forecastView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_setting, "method 'onViewClicked'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_imMgr, "method 'onViewClicked'");
        imMgrView = view;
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
        TMgrListView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the only bound field before the listeners are detached.
        target.llCourseList = null;

        // Clearing the listeners stops later clicks from reaching the released target.
        courseListView.setOnClickListener(null);
        courseListView = null;
        giftDetailView.setOnClickListener(null);
        giftDetailView = null;
        rankView.setOnClickListener(null);
        rankView = null;
        forecastView.setOnClickListener(null);
        forecastView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        imMgrView.setOnClickListener(null);
        imMgrView = null;
    }
}
