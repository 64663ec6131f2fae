/*
 * Binds GroupHomeUserFragment's annotated fields to views in a root view and routes four clickable
 * views to its onViewClicked. The constructor looks up nine views by id and type and attaches
 * debounced click listeners. unbind nulls those fields and removes the listeners so the fragment
 * and views stop referencing each other. Build it once per layout and call unbind exactly once.
 */
package com.nb350.nbyb.im.group.home.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;

public class GroupHomeUserFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second call throws.
   */
  private GroupHomeUserFragment target;

  private View btnShowMoreDescView;

  private View btnShowMoreNoticeView;

  private View btnExitGroupView;

  private View groupMemberLayoutView;

  /**
   * Runs on the UI thread; a missing id or wrong view type throws IllegalStateException naming the
   * field.
   */
  @UiThread
  public GroupHomeUserFragment_ViewBinding(final GroupHomeUserFragment fragment, View source) {
    this.target = fragment;

    View view;
    // Display-only views: they are bound by id and type with no listener.
    fragment.group_avatar = Utils.findRequiredViewAsType(source, R.id.group_avatar, "field 'group_avatar'", SimpleDraweeView.class);
    fragment.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
    fragment.group_brief_desc = Utils.findRequiredViewAsType(source, R.id.group_brief_desc, "field 'group_brief_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_show_more_desc, "field 'btn_show_more_desc' and method 'onViewClicked'");
    fragment.btn_show_more_desc = Utils.castView(view, R.id.btn_show_more_desc, "field 'btn_show_more_desc'", TextView.class);
    btnShowMoreDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.group_brief_notice = Utils.findRequiredViewAsType(source, R.id.group_brief_notice, "field 'group_brief_notice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_show_more_notice, "field 'btn_show_more_notice' and method 'onViewClicked'");
    fragment.btn_show_more_notice = Utils.castView(view, R.id.btn_show_more_notice, "field 'btn_show_more_notice'", TextView.class);
    btnShowMoreNoticeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.group_member_list = Utils.findRequiredViewAsType(source, R.id.group_member_list, "field 'group_member_list'", RecyclerView.class);
    fragment.group_member_num = Utils.findRequiredViewAsType(source, R.id.group_member_num, "field 'group_member_num'", TextView.class);
    // The Button type matches the fragment's btnExitGroup field. A view of another type under this
    // id fails the cast check.
    view = Utils.findRequiredView(source, R.id.btn_exit_group, "field 'btnExitGroup' and method 'onViewClicked'");
    fragment.btnExitGroup = Utils.castView(view, R.id.btn_exit_group, "field 'btnExitGroup'", Button.class);
    btnExitGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    // Click-only: there is no fragment field, so only the local reference below is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.group_member_layout, "method 'onViewClicked'");
    groupMemberLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
  }

  /**
   * Clearing target first makes repeated calls fail fast instead of touching fields that were
   * already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    GroupHomeUserFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.group_avatar = null;
    target.tv_group_name = null;
    target.group_brief_desc = null;
    target.btn_show_more_desc = null;
    target.group_brief_notice = null;
    target.btn_show_more_notice = null;
    target.group_member_list = null;
    target.group_member_num = null;
    target.btnExitGroup = null;

    // Removing listeners drops their captured fragment reference before the view references are
    // released.
    btnShowMoreDescView.setOnClickListener(null);
    btnShowMoreDescView = null;
    btnShowMoreNoticeView.setOnClickListener(null);
    btnShowMoreNoticeView = null;
    btnExitGroupView.setOnClickListener(null);
    btnExitGroupView = null;
    groupMemberLayoutView.setOnClickListener(null);
    groupMemberLayoutView = null;
  }
}
