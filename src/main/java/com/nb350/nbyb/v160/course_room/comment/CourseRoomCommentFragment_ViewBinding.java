/*
 * Looks up the fragment's comment list, entry bar and second-level page by id in the fragment's
 * root view and stores them in its fields; no click handlers are bound here. unbind clears the
 * three fields and throws if it is called a second time.
 */
package com.nb350.nbyb.v160.course_room.comment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.v160.course_room.comment.secondPage.CommentSecondPageView;

public class CourseRoomCommentFragment_ViewBinding implements Unbinder {
  private CourseRoomCommentFragment target;

  @UiThread
  public CourseRoomCommentFragment_ViewBinding(CourseRoomCommentFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, so the layout must
    // contain all three views with matching types.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.nbInputView = Utils.findRequiredViewAsType(source, R.id.cr_inputView, "field 'nbInputView'", CommentFirstInputView.class);
    target.nbCommentPageView = Utils.findRequiredViewAsType(source, R.id.nb_commentPageView, "field 'nbCommentPageView'", CommentSecondPageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseRoomCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.nbInputView = null;
    target.nbCommentPageView = null;
  }
}
