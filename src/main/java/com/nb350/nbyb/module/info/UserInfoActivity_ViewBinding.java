/*
 * Connects a UserInfoActivity to its layout. The constructor finds seventeen views and stores them
 * in the activity's fields. It then finds seventeen clickable views and routes each click to the
 * activity's single onViewClicked(View) method. The clickable views are kept in this object's own
 * fields because unbind() needs them again to detach the listeners. Construct once, after the
 * activity's layout is in place, and call unbind() at most once: a second call throws, because
 * unbind() clears target first and checks it on entry.
 */
package com.nb350.nbyb.module.info;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; it becomes null once unbind() has run, which is how a repeated unbind() is
   * detected.
   */
  private UserInfoActivity target;

  /**
   * These clickable views are held only so unbind() can remove their listeners; they are never
   * written into the activity.
   */
  private View btnLogout;
  private View rlNickname;
  private View rlAvater;
  private View rlSignature;
  private View rlGender;
  private View rlAge;
  private View rlRealName;
  private View rlPwd;
  private View rlEmail;
  private View rlPhone;
  private View rlRegion;
  private View rlHobby;
  private View titleviewIvBack;
  private View rlProfession;
  private View rlJobPosition;
  private View rlIncome;
  private View rlLogout;

  /**
   * Searches the whole window through its decor view, so the activity's content view must already
   * be set, or the required lookups below fail.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root searched for every id below; any view works as long as all those ids lie
   * under it.
   */
  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class. The quoted text names the field in that error, so a layout change surfaces here
    // at bind time rather than as a null later.
    target.titleviewTvTitle = Utils.findRequiredViewAsType(source, R.id.titleview_tv_title, "field 'titleviewTvTitle'", TextView.class);
    target.titleviewTvRight = Utils.findRequiredViewAsType(source, R.id.titleview_tv_right, "field 'titleviewTvRight'", TextView.class);
    target.sdvAvater = Utils.findRequiredViewAsType(source, R.id.sdv_avater, "field 'sdvAvater'", SimpleDraweeView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvSignature = Utils.findRequiredViewAsType(source, R.id.tv_signature, "field 'tvSignature'", TextView.class);
    target.tvGender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tvGender'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvRegion = Utils.findRequiredViewAsType(source, R.id.tv_region, "field 'tvRegion'", TextView.class);
    target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tv_profession, "field 'tvProfession'", TextView.class);
    target.tvJobPosition = Utils.findRequiredViewAsType(source, R.id.tv_job_position, "field 'tvJobPosition'", TextView.class);
    target.tvHobby = Utils.findRequiredViewAsType(source, R.id.tv_hobby, "field 'tvHobby'", TextView.class);
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvIdCardNum = Utils.findRequiredViewAsType(source, R.id.tv_idCardNum, "field 'tvIdCardNum'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvLogout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    // One local variable is reused for every clickable view, and each is stored in its field
    // before its listener is set.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    btnLogout = view;
    // After one click, the debouncing listener ignores further clicks on this or any other
    // debounced view until a task it posted to the view has run. A fast double tap therefore calls
    // onViewClicked once, and the activity must tell the cases apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'onViewClicked'");
    rlNickname = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_avater, "method 'onViewClicked'");
    rlAvater = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_signature, "method 'onViewClicked'");
    rlSignature = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_gender, "method 'onViewClicked'");
    rlGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_age, "method 'onViewClicked'");
    rlAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_realName, "method 'onViewClicked'");
    rlRealName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_pwd, "method 'onViewClicked'");
    rlPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_email, "method 'onViewClicked'");
    rlEmail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_phone, "method 'onViewClicked'");
    rlPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_region, "method 'onViewClicked'");
    rlRegion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_hobby, "method 'onViewClicked'");
    rlHobby = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title bar's back arrow shares the same handler as the rows, so onViewClicked must handle
    // this id as well.
    view = Utils.findRequiredView(source, R.id.titleview_iv_back, "method 'onViewClicked'");
    titleviewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_profession, "method 'onViewClicked'");
    rlProfession = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_job_position, "method 'onViewClicked'");
    rlJobPosition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_income, "method 'onViewClicked'");
    rlIncome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_logout, "method 'onViewClicked'");
    rlLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears target before touching anything else, so a second call meets null and throws
   * IllegalStateException instead of failing midway.
   */
  @Override
  @CallSuper
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the layout's views; the activity must
    // not use these fields after unbind().
    target.titleviewTvTitle = null;
    target.titleviewTvRight = null;
    target.sdvAvater = null;
    target.tvNickname = null;
    target.tvSignature = null;
    target.tvGender = null;
    target.tvAge = null;
    target.tvRegion = null;
    target.tvProfession = null;
    target.tvJobPosition = null;
    target.tvHobby = null;
    target.tvIncome = null;
    target.tvAccount = null;
    target.tvIdCardNum = null;
    target.tvEmail = null;
    target.tvPhone = null;
    target.tvLogout = null;

    // Each listener is an inner object holding target, so it is detached from its view before the
    // field is cleared; a view that outlives the binding then no longer references the activity.
    btnLogout.setOnClickListener(null);
    btnLogout = null;
    rlNickname.setOnClickListener(null);
    rlNickname = null;
    rlAvater.setOnClickListener(null);
    rlAvater = null;
    rlSignature.setOnClickListener(null);
    rlSignature = null;
    rlGender.setOnClickListener(null);
    rlGender = null;
    rlAge.setOnClickListener(null);
    rlAge = null;
    rlRealName.setOnClickListener(null);
    rlRealName = null;
    rlPwd.setOnClickListener(null);
    rlPwd = null;
    rlEmail.setOnClickListener(null);
    rlEmail = null;
    rlPhone.setOnClickListener(null);
    rlPhone = null;
    rlRegion.setOnClickListener(null);
    rlRegion = null;
    rlHobby.setOnClickListener(null);
    rlHobby = null;
    titleviewIvBack.setOnClickListener(null);
    titleviewIvBack = null;
    rlProfession.setOnClickListener(null);
    rlProfession = null;
    rlJobPosition.setOnClickListener(null);
    rlJobPosition = null;
    rlIncome.setOnClickListener(null);
    rlIncome = null;
    // Every field cleared here was set by the constructor, so unbind() relies on construction
    // having finished without an exception.
    rlLogout.setOnClickListener(null);
    rlLogout = null;
  }
}
