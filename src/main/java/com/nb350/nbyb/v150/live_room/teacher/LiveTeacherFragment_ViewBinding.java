/*
 * Binds LiveTeacherFragment's annotated fields to views found under a source view, and routes four
 * clickable views to onViewClicked. The constructor looks up each required view by id and casts it
 * to the field's type. For each clickable view it keeps a reference so that unbind can remove the
 * listener. unbind clears the fields and listeners and works only once; a second call throws
 * IllegalStateException.
 */
package com.nb350.nbyb.v150.live_room.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;
import com.nb350.nbyb.comm.item.TeacherListItemTagsView;

public class LiveTeacherFragment_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null target marks the bindings as already cleared.
   */
  private LiveTeacherFragment target;

  /**
   * Each clickable view is kept only so unbind can detach its listener. For iv_talk and
   * tv_goHomePage, which have no fragment field, these holders are the only references.
   */
  private View sdvAvatarView;

  private View tvNickView;

  private View ivTalkView;

  private View tvGoHomePageView;

  @UiThread
  public LiveTeacherFragment_ViewBinding(final LiveTeacherFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.sdv_avatar, "field 'sdv_avatar' and method 'onViewClicked'");
    target.sdv_avatar = Utils.castView(view, R.id.sdv_avatar, "field 'sdv_avatar'", SimpleDraweeView.class);
    sdvAvatarView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap reaches
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nick, "field 'tv_nick' and method 'onViewClicked'");
    target.tv_nick = Utils.castView(view, R.id.tv_nick, "field 'tv_nick'", TextView.class);
    tvNickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that only need binding use findRequiredViewAsType, which finds and casts in one call.
    target.iv_level = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'iv_level'", ImageView.class);
    target.tv_followNum = Utils.findRequiredViewAsType(source, R.id.tv_followNum, "field 'tv_followNum'", TextView.class);
    target.tagsView = Utils.findRequiredViewAsType(source, R.id.tagsView, "field 'tagsView'", TeacherListItemTagsView.class);
    target.tv_noticeContent = Utils.findRequiredViewAsType(source, R.id.tv_noticeContent, "field 'tv_noticeContent'", TextView.class);
    target.tv_teacherDesc = Utils.findRequiredViewAsType(source, R.id.tv_teacherDesc, "field 'tv_teacherDesc'", TextView.class);
    target.dynamicView = Utils.findRequiredViewAsType(source, R.id.dynamicView, "field 'dynamicView'", DynamicView.class);
    // iv_talk is bound only for its click method, so no fragment field is set and only the
    // listener holder is kept.
    view = Utils.findRequiredView(source, R.id.iv_talk, "method 'onViewClicked'");
    ivTalkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goHomePage, "method 'onViewClicked'");
    tvGoHomePageView = view;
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
    LiveTeacherFragment target = this.target;
    // The local copy lets the fields be cleared after this.target is set to null, and the check
    // makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sdv_avatar = null;
    target.tv_nick = null;
    target.iv_level = null;
    target.tv_followNum = null;
    target.tagsView = null;
    target.tv_noticeContent = null;
    target.tv_teacherDesc = null;
    target.dynamicView = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the fragment.
    sdvAvatarView.setOnClickListener(null);
    sdvAvatarView = null;
    tvNickView.setOnClickListener(null);
    tvNickView = null;
    ivTalkView.setOnClickListener(null);
    ivTalkView = null;
    tvGoHomePageView.setOnClickListener(null);
    tvGoHomePageView = null;
  }
}
