/*
 * Looks up the header's child views inside the header itself and stores them in its fields. It
 * also wires the back icon to onViewClicked. Unbinding nulls those fields and removes the click
 * listener.
 */
package com.nb350.nbyb.v150.topic;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;

public class TopicHeader_ViewBinding implements Unbinder {
  private TopicHeader target;

  private View ivBackView;

  @UiThread
  public TopicHeader_ViewBinding(TopicHeader target) {
    // The header is its own source, because header_topic is inflated directly into it.
    this(target, target);
  }

  @UiThread
  public TopicHeader_ViewBinding(TopicHeader target, View source) {
    this.target = target;

    target.sdvBg = Utils.findRequiredViewAsType(source, R.id.sdv_bg, "field 'sdvBg'", SimpleDraweeView.class);
    target.statusBarHolder = Utils.findRequiredViewAsType(source, R.id.statusBarHolder, "field 'statusBarHolder'", LinearLayout.class);
    View view;
    // The back icon is first fetched as a plain View so that the same reference can be cast into
    // ivBack and kept in ivBackView for removing the listener later.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", AppCompatImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores a second click that arrives in quick succession, so a
    // double tap does not finish the activity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTopicName = Utils.findRequiredViewAsType(source, R.id.tv_topicName, "field 'tvTopicName'", TextView.class);
    target.tvTopicNum = Utils.findRequiredViewAsType(source, R.id.tv_topicNum, "field 'tvTopicNum'", TextView.class);
    target.tvTopicDesc = Utils.findRequiredViewAsType(source, R.id.tv_topicDesc, "field 'tvTopicDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TopicHeader target = this.target;
    // As with the activity, unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdvBg = null;
    target.statusBarHolder = null;
    target.ivBack = null;
    target.tvTopicName = null;
    target.tvTopicNum = null;
    target.tvTopicDesc = null;

    // Removing the listener stops the back icon from keeping a reference to the header through the
    // anonymous click handler.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
