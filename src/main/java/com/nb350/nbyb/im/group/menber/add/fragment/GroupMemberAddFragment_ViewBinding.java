/*
 * Assigns the fragment's list, edit panel, invite button and select-all checkbox from views found
 * by id under the given root. It also routes clicks on the invite button and on the select-all
 * button to onViewClicked. The clicked views are kept in their own fields so unbind can detach
 * their listeners after nulling the fragment's fields.
 */
package com.nb350.nbyb.im.group.menber.add.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class GroupMemberAddFragment_ViewBinding implements Unbinder {
  private GroupMemberAddFragment target;

  /**
   * Holds the invite button's view so unbind can remove its click listener.
   */
  private View editJoinGroupView;

  /**
   * The select-all button has no field in the fragment, so this reference is the only one unbind
   * can use.
   */
  private View selectAllView;

  @UiThread
  public GroupMemberAddFragment_ViewBinding(final GroupMemberAddFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvlist, "field 'rvList'", RecyclerView.class);
    target.editPanel = Utils.findRequiredViewAsType(source, R.id.edit_panel, "field 'editPanel'", LinearLayout.class);
    View view;
    // One lookup serves both the field and the click hookup; castView then checks that the view is
    // a TextView.
    view = Utils.findRequiredView(source, R.id.edit_joinGroup_btn, "field 'editJoinGroupBtn' and method 'onViewClicked'");
    target.editJoinGroupBtn = Utils.castView(view, R.id.edit_joinGroup_btn, "field 'editJoinGroupBtn'", TextView.class);
    editJoinGroupView = view;
    // ButterKnife's debouncing listener forwards the click, with the clicked view, to the
    // fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cbSelect = Utils.findRequiredViewAsType(source, R.id.cb_select, "field 'cbSelect'", CheckBox.class);
    // The select-all button is bound for its click only; the checkbox it toggles is a separate
    // view.
    view = Utils.findRequiredView(source, R.id.edit_selectAll_btn, "method 'onViewClicked'");
    selectAllView = view;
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
    GroupMemberAddFragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.editPanel = null;
    target.editJoinGroupBtn = null;
    target.cbSelect = null;

    // Removing the listeners stops the retained views from calling into the fragment after unbind.
    editJoinGroupView.setOnClickListener(null);
    editJoinGroupView = null;
    selectAllView.setOnClickListener(null);
    selectAllView = null;
  }
}
