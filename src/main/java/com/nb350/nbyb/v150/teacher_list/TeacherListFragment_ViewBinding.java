/*
 * Binds TeacherListFragment's list and refresh views by id, and unbind clears those fields again.
 */
package com.nb350.nbyb.v150.teacher_list;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.NbRefreshLayout;

public class TeacherListFragment_ViewBinding implements Unbinder {
  private TeacherListFragment target;

  @UiThread
  public TeacherListFragment_ViewBinding(TeacherListFragment target, View source) {
    this.target = target;

    // A missing view or one of another type fails at once with an exception naming the field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.nbRefresh = Utils.findRequiredViewAsType(source, R.id.nbRefresh, "field 'nbRefresh'", NbRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherListFragment target = this.target;
    // Unbinding is allowed once; a second call throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.nbRefresh = null;
  }
}
