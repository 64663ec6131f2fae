/*
 * Sets the fragment's two RecyclerView fields from views found by id in the given root, and clears
 * them on unbind. findRequiredViewAsType throws if a view is missing or of the wrong type. unbind
 * may run once; a second call throws IllegalStateException.
 */
package com.nb350.nbyb.v160.course_room.recommend;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class CourseRoomRecommendFragment_ViewBinding implements Unbinder {
    private CourseRoomRecommendFragment target;

    @UiThread
    public CourseRoomRecommendFragment_ViewBinding(CourseRoomRecommendFragment target, View source) {
        this.target = target;

        target.rvFilterTab = Utils.findRequiredViewAsType(source, R.id.rv_filterTab, "field 'rvFilterTab'", RecyclerView.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CourseRoomRecommendFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a repeat call fails the null check above.
        this.target = null;

        target.rvFilterTab = null;
        target.rvList = null;
    }
}
