/*
 * Butterknife binder for TopicSelectActivity. The constructor finds each required view under
 * source and assigns it to the activity's fields, routing nonTopicView's click to onViewClicked.
 * unbind reverses this and can be called only once.
 */
package com.nb350.nbyb.v150.topic_select;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.CommonTitleBar;
import com.nb350.nbyb.widget.NoScrollViewPager;
import com.nb350.nbyb.widget.categoryindicator.CategoryIndicator;

public class TopicSelectActivity_ViewBinding implements Unbinder {
  private TopicSelectActivity target;

  private View clickView;

  @UiThread
  public TopicSelectActivity_ViewBinding(TopicSelectActivity target) {
    // This single-argument form binds against the whole window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopicSelectActivity_ViewBinding(final TopicSelectActivity target, View source) {
    this.target = target;

    View view;
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.categoryIndicator = Utils.findRequiredViewAsType(source, R.id.categoryIndicator, "field 'categoryIndicator'", CategoryIndicator.class);
    // The view is kept in clickView so that unbind can detach its listener later.
    view = Utils.findRequiredView(source, R.id.nonTopicView, "field 'nonTopicView' and method 'onViewClicked'");
    target.nonTopicView = Utils.castView(view, R.id.nonTopicView, "field 'nonTopicView'", NonTopicView.class);
    clickView = view;
    // DebouncingOnClickListener drops a click that follows right after another, so a double tap
    // does not trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicSelectActivity target = this.target;
    // target is nulled first, so a second unbind throws instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBar = null;
    target.categoryIndicator = null;
    target.nonTopicView = null;
    target.viewPager = null;

    clickView.setOnClickListener(null);
    clickView = null;
  }
}
