/*
 * Binds rv_list into the fragment's rvList field for ButterKnife. unbind clears that field and
 * then forbids a second unbind.
 */
package com.nb350.nbyb.v160.course_room.index;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class CourseRoomIndexFragment_ViewBinding implements Unbinder {
  private CourseRoomIndexFragment target;

  @UiThread
  public CourseRoomIndexFragment_ViewBinding(CourseRoomIndexFragment target, View source) {
    this.target = target;

    // Fails with an exception naming rvList if the layout lacks the id or it is not a
    // RecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseRoomIndexFragment target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
