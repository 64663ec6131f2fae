/*
 * Binds CourseRatingDialog's score label and rating bar from the given root and routes taps on the
 * close and submit views to onViewClicked. unbind clears the fields and the click listeners and
 * may run only once.
 */
package com.nb350.nbyb.v160.course_room.comment;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class CourseRatingDialog_ViewBinding implements Unbinder {
  private CourseRatingDialog target;

  /**
   * The close and submit views are held only so that unbind can remove their listeners; the dialog
   * has no fields for them.
   */
  private View closeView;

  private View submitView;

  @UiThread
  public CourseRatingDialog_ViewBinding(final CourseRatingDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type.
    target.tvScore = Utils.findRequiredViewAsType(source, R.id.tv_score, "field 'tvScore'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", RatingBar.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseRatingDialog target = this.target;
    // Throws on a second call, once the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvScore = null;
    target.ratingBar = null;

    closeView.setOnClickListener(null);
    closeView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
