/*
 * Connects LiveIMFragment's view fields to the inflated layout and routes taps on the new-message
 * tip to onViewClicked; unbind later clears all of it.
 */
package com.nb350.nbyb.v150.live_room.talk;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.v150.live_room.talk.cover.LiveRoomCover;
import com.nb350.nbyb.widget.superGift.GiftLayout;

public class LiveIMFragment_ViewBinding implements Unbinder {
  private LiveIMFragment target;

  /**
   * Kept so the click listener can be removed in unbind after the fragment's fields are nulled.
   */
  private View newMsgTipView;

  @UiThread
  public LiveIMFragment_ViewBinding(final LiveIMFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing or wrongly typed view throws, and the message names the
    // field.
    target.imInputView = Utils.findRequiredViewAsType(source, R.id.imInputView, "field 'imInputView'", ImInputView.class);
    target.rv_message = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rv_message'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_newMsgTip, "field 'tv_newMsgTip' and method 'onViewClicked'");
    target.tv_newMsgTip = Utils.castView(view, R.id.tv_newMsgTip, "field 'tv_newMsgTip'", TextView.class);
    newMsgTipView = view;
    // Debouncing drops rapid repeated taps before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.giftLayout = Utils.findRequiredViewAsType(source, R.id.giftLayout, "field 'giftLayout'", GiftLayout.class);
    target.lrCover = Utils.findRequiredViewAsType(source, R.id.lr_cover, "field 'lrCover'", LiveRoomCover.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LiveIMFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imInputView = null;
    target.rv_message = null;
    target.tv_newMsgTip = null;
    target.giftLayout = null;
    target.lrCover = null;

    // Removes the click listener so the view no longer calls back into the fragment.
    newMsgTipView.setOnClickListener(null);
    newMsgTipView = null;
  }
}
