/*
 * Connects SearchFragment's annotated fields to views looked up by id in the inflated layout, and
 * wires the trash icon's click to onViewClicked. The constructor fills every field and fails if a
 * required view is missing or has the wrong type. unbind nulls the same fields and detaches the
 * click listener, and may run only once.
 */
package com.nb350.nbyb.v150.search.search;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Kept separately so unbind can still remove the listener after the fragment's field has been
   * set to null.
   */
  private View ivHistoryWordView;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    target.rvHistoryWord = Utils.findRequiredViewAsType(source, R.id.rv_historyWord, "field 'rvHistoryWord'", RecyclerView.class);
    target.tvHistoryWord = Utils.findRequiredViewAsType(source, R.id.tv_historyWord, "field 'tvHistoryWord'", TextView.class);
    // Looked up as a plain View first so the same reference can take the click listener and then
    // be cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_historyWord, "field 'ivHistoryWord' and method 'onViewClicked'");
    target.ivHistoryWord = Utils.castView(view, R.id.iv_historyWord, "field 'ivHistoryWord'", ImageView.class);
    ivHistoryWordView = view;
    // The debouncing listener drops extra clicks that arrive before the next frame, so a quick
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvHotWord = Utils.findRequiredViewAsType(source, R.id.tv_hotWord, "field 'tvHotWord'", TextView.class);
    target.rvHotWord = Utils.findRequiredViewAsType(source, R.id.rv_hotWord, "field 'rvHotWord'", RecyclerView.class);
    target.ivNodata = Utils.findRequiredViewAsType(source, R.id.iv_nodata, "field 'ivNodata'", ImageView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    // A second call fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHistoryWord = null;
    target.tvHistoryWord = null;
    target.ivHistoryWord = null;
    target.tvHotWord = null;
    target.rvHotWord = null;
    target.ivNodata = null;
    target.tvNodata = null;

    ivHistoryWordView.setOnClickListener(null);
    ivHistoryWordView = null;
  }
}
