/*
 * Connects TeacherRegisterActivity's annotated fields and its back-button handler to the views of
 * its layout, and undoes that in unbind. The constructor looks up each view by id, assigns it to
 * the activity, then routes clicks on the back button to onViewClicked. unbind may run only once,
 * and afterwards the activity's view fields are null.
 */
package com.nb350.nbyb.module.tRegister;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.NoScrollViewPager;

public class TeacherRegisterActivity_ViewBinding implements Unbinder {
  private TeacherRegisterActivity target;

  private View backView;

  @UiThread
  public TeacherRegisterActivity_ViewBinding(TeacherRegisterActivity target) {
    // Without an explicit root, lookups search the whole window starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherRegisterActivity_ViewBinding(final TeacherRegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has a different type, so a
    // mismatched layout fails here at bind time.
    target.titleviewTvTitle = Utils.findRequiredViewAsType(source, R.id.titleview_tv_title, "field 'titleviewTvTitle'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
    target.ll_step01 = Utils.findRequiredViewAsType(source, R.id.ll_step01, "field 'll_step01'", LinearLayout.class);
    target.ll_step02 = Utils.findRequiredViewAsType(source, R.id.ll_step02, "field 'll_step02'", LinearLayout.class);
    target.ll_step03 = Utils.findRequiredViewAsType(source, R.id.ll_step03, "field 'll_step03'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.titleview_iv_back, "method 'onViewClicked'");
    backView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has finished,
    // so a quick double tap calls onViewClicked once.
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
    TeacherRegisterActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleviewTvTitle = null;
    target.viewPager = null;
    target.ll_step01 = null;
    target.ll_step02 = null;
    target.ll_step03 = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
