/*
 * Connects the management fragment's layout views to GroupHomeMgrFragment and undoes that link
 * later. The constructor looks up each view by id in the given root, stores eleven of them in the
 * fragment's fields, and attaches a click listener to eight views; every listener forwards to the
 * fragment's single onViewClicked(View). The binding keeps its own references to those eight views
 * so unbind can detach their listeners. Construct it once the layout exists and call unbind
 * exactly once, before the views are discarded.
 */
package com.nb350.nbyb.im.group.home.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;

public class GroupHomeMgrFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It is set to null in unbind, which is how a second unbind call is
   * detected.
   */
  private GroupHomeMgrFragment target;

  /**
   * Each of the eight View fields below holds a clickable view only so unbind can remove its
   * listener. They are separate from the fragment's own fields because some of these views, such
   * as the *_modify rows, never get a fragment field.
   */
  private View groupApplyModifyView;

  private View groupNameModifyView;

  private View groupNoticeModifyView;

  private View groupIntroModifyView;

  private View groupJoinModifyView;

  private View groupAvatarView;

  private View btnShowMoreDescView;

  private View groupMemberLayoutView;

  /**
   * Must run on the UI thread. source is the root view to search, and every id below must exist in
   * it.
   */
  @UiThread
  public GroupHomeMgrFragment_ViewBinding(final GroupHomeMgrFragment fragment, View source) {
    this.target = fragment;

    View view;
    // findRequiredView throws IllegalStateException if the id is not found. The description string
    // names the field and method, and it is used only in that error message.
    view = Utils.findRequiredView(source, R.id.group_avatar, "field 'group_avatar' and method 'onViewClicked'");
    // castView checks the type and throws if the view is not a SimpleDraweeView. The same view
    // object is then reused as a click target.
    fragment.group_avatar = Utils.castView(view, R.id.group_avatar, "field 'group_avatar'", SimpleDraweeView.class);
    groupAvatarView = view;
    // ButterKnife's debouncing listener ignores a second click until the current one has been
    // posted through. A fast double tap therefore reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    // Views bound by id and type with no click handling. These only display data the fragment
    // fills in.
    fragment.tv_group_name = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tv_group_name'", TextView.class);
    fragment.group_brief_desc = Utils.findRequiredViewAsType(source, R.id.group_brief_desc, "field 'group_brief_desc'", TextView.class);
    fragment.group_notice_content = Utils.findRequiredViewAsType(source, R.id.group_notice_content, "field 'group_notice_content'", TextView.class);
    fragment.group_join_content = Utils.findRequiredViewAsType(source, R.id.group_join_content, "field 'group_join_content'", TextView.class);
    fragment.group_name_brief = Utils.findRequiredViewAsType(source, R.id.group_name_brief, "field 'group_name_brief'", TextView.class);
    fragment.group_intro_content = Utils.findRequiredViewAsType(source, R.id.group_intro_content, "field 'group_intro_content'", TextView.class);
    fragment.group_member_num = Utils.findRequiredViewAsType(source, R.id.group_member_num, "field 'group_member_num'", TextView.class);
    fragment.group_apply_content = Utils.findRequiredViewAsType(source, R.id.group_apply_content, "field 'group_apply_content'", TextView.class);
    // Like group_avatar, this view is both a fragment field and a click source.
    view = Utils.findRequiredView(source, R.id.btn_show_more_desc, "field 'btn_show_more_desc' and method 'onViewClicked'");
    fragment.btn_show_more_desc = Utils.castView(view, R.id.btn_show_more_desc, "field 'btn_show_more_desc'", TextView.class);
    btnShowMoreDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    fragment.group_member_list = Utils.findRequiredViewAsType(source, R.id.group_member_list, "field 'group_member_list'", RecyclerView.class);
    // Click-only targets start here. No fragment field is set, so this binding is the only holder
    // that needs clearing.
    view = Utils.findRequiredView(source, R.id.group_member_layout, "method 'onViewClicked'");
    groupMemberLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_apply_modify, "method 'onViewClicked'");
    groupApplyModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_name_modify, "method 'onViewClicked'");
    groupNameModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_notice_modify, "method 'onViewClicked'");
    groupNoticeModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_intro_modify, "method 'onViewClicked'");
    groupIntroModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.group_join_modify, "method 'onViewClicked'");
    groupJoinModifyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        fragment.onViewClicked(v);
      }
    });
  }

  /**
   * Clears the target before touching any fields. If the method is called again, the null check
   * throws instead of dereferencing released views.
   */
  @Override
  @CallSuper
  public void unbind() {
    GroupHomeMgrFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set on the fragment, so the fragment stops referencing the
    // old view tree.
    target.group_avatar = null;
    target.tv_group_name = null;
    target.group_brief_desc = null;
    target.group_notice_content = null;
    target.group_join_content = null;
    target.group_name_brief = null;
    target.group_intro_content = null;
    target.group_member_num = null;
    target.group_apply_content = null;
    target.btn_show_more_desc = null;
    target.group_member_list = null;

    // Removing each listener drops the anonymous class's captured reference to the fragment.
    // Nulling the field then drops this binding's reference to the view.
    groupAvatarView.setOnClickListener(null);
    groupAvatarView = null;
    btnShowMoreDescView.setOnClickListener(null);
    btnShowMoreDescView = null;
    groupMemberLayoutView.setOnClickListener(null);
    groupMemberLayoutView = null;
    groupApplyModifyView.setOnClickListener(null);
    groupApplyModifyView = null;
    groupNameModifyView.setOnClickListener(null);
    groupNameModifyView = null;
    groupNoticeModifyView.setOnClickListener(null);
    groupNoticeModifyView = null;
    groupIntroModifyView.setOnClickListener(null);
    groupIntroModifyView = null;
    groupJoinModifyView.setOnClickListener(null);
    groupJoinModifyView = null;
  }
}
