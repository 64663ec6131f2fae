/*
 * Connects CommentFirstInputView to its layout. It looks up the four child views by id, stores
 * them in the view's fields, and routes clicks on the text box, submit and rating views to
 * onViewClicked. unbind reverses all of this and may run only once.
 */
package com.nb350.nbyb.v160.course_room.comment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class CommentFirstInputView_ViewBinding implements Unbinder {
  private CommentFirstInputView target;

  /**
   * Each clickable view is kept here so that unbind can remove its listener.
   */
  private View etInputView;

  private View tvSubmitView;

  private View tvMarkView;

  /**
   * The single-argument form uses the view itself as the search root, because its children were
   * inflated into it.
   */
  @UiThread
  public CommentFirstInputView_ViewBinding(CommentFirstInputView target) {
    this(target, target);
  }

  @UiThread
  public CommentFirstInputView_ViewBinding(final CommentFirstInputView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_input, "field 'etInput' and method 'onViewClicked'");
    target.etInput = Utils.castView(view, R.id.et_input, "field 'etInput'", EditText.class);
    etInputView = view;
    // The debouncing listener collapses rapid repeat taps into a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mark, "field 'tvMark' and method 'onViewClicked'");
    target.tvMark = Utils.castView(view, R.id.tv_mark, "field 'tvMark'", TextView.class);
    tvMarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vHolderView = Utils.findRequiredView(source, R.id.v_holderView, "field 'vHolderView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentFirstInputView target = this.target;
    // A second unbind throws instead of clearing twice. CommentFirstInputView.release avoids this
    // by setting its Unbinder to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.tvSubmit = null;
    target.tvMark = null;
    target.vHolderView = null;

    // Listeners are removed from the stored views so they no longer refer to the target.
    etInputView.setOnClickListener(null);
    etInputView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
    tvMarkView.setOnClickListener(null);
    tvMarkView = null;
  }
}
