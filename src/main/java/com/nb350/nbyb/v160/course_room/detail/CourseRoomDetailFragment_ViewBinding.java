/*
 * Wires the fragment's recyclerView field to the view with id recyclerView under the given root.
 * unbind clears the field and throws if it is called a second time.
 */
package com.nb350.nbyb.v160.course_room.detail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class CourseRoomDetailFragment_ViewBinding implements Unbinder {

    private CourseRoomDetailFragment target;

    @UiThread
    public CourseRoomDetailFragment_ViewBinding(CourseRoomDetailFragment target, View source) {
        this.target = target;

        // Throws IllegalStateException, using the quoted description, when the id is missing or
        // the view is not a RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CourseRoomDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind hit the "already cleared" check.
        this.target = null;

        target.recyclerView = null;
    }
}
