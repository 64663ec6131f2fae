/*
 * Binds the fragment's list and refresh-layout fields to views found by id in the inflated layout,
 * and clears them again on unbind.
 */
package com.nb350.nbyb.v160.course.recommend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.NbRefreshLayout;

public class CourseRecommendFragment_ViewBinding implements Unbinder {
    private CourseRecommendFragment target;

    @UiThread
    public CourseRecommendFragment_ViewBinding(CourseRecommendFragment target, View source) {
        this.target = target;

        // A missing or mistyped view raises an error naming the field given here.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.nbRefreshLayout = Utils.findRequiredViewAsType(source, R.id.nbRefreshLayout, "field 'nbRefreshLayout'", NbRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CourseRecommendFragment target = this.target;
        // Unbinding twice is rejected. The target is dropped before its fields are cleared, so a
        // second call fails.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.nbRefreshLayout = null;
    }
}
