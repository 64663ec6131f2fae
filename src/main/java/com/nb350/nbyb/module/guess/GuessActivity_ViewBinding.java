/*
 * Butter Knife binding for GuessActivity. It looks up the title text, tab layout and pager under
 * the source view and assigns them to the activity's fields. It routes clicks on the back icon to
 * onViewClicked through a debouncing listener. unbind clears those fields and the click listener.
 */
package com.nb350.nbyb.module.guess;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.nb350.nbyb.R;

public class GuessActivity_ViewBinding implements Unbinder {
  private GuessActivity target;

  private View view;

  @UiThread
  public GuessActivity_ViewBinding(GuessActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuessActivity_ViewBinding(final GuessActivity target, View source) {
    this.target = target;

    View view;
    target.titleviewTvTitle = Utils.findRequiredViewAsType(source, R.id.titleview_tv_title, "field 'titleviewTvTitle'", TextView.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", SegmentTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.titleview_iv_back, "method 'onViewClicked'");
    // Kept so unbind can detach the click listener from the same view.
    this.view = view;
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
    GuessActivity target = this.target;
    // A second unbind fails here, because the target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleviewTvTitle = null;
    target.tab = null;
    target.vp = null;

    // Removing the listener drops the back view's reference to the activity once the bindings are
    // cleared.
    view.setOnClickListener(null);
    view = null;
  }
}
