/*
 * Binds and unbinds the @BindView fields of LiveNoticeView. The constructor looks up each view by
 * ID in the source view and stores it, typed, in the matching target field. unbind sets every one
 * of those fields back to null. LiveNoticeView gets an instance of this class from
 * ButterKnife.bind(this) and keeps it as its Unbinder.
 */
package com.nb350.nbyb.v160.home.header.live_notice;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;

public class LiveNoticeView_ViewBinding implements Unbinder {
  private LiveNoticeView target;

  @UiThread
  public LiveNoticeView_ViewBinding(LiveNoticeView target) {
    // LiveNoticeView is itself a View, so it serves as both the target and the root searched for
    // children.
    this(target, target);
  }

  @UiThread
  public LiveNoticeView_ViewBinding(LiveNoticeView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view has a different type. The
    // quoted field name is used in that error message.
    target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdv_img, "field 'sdvImg'", SimpleDraweeView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.sdvLivingIcon = Utils.findRequiredViewAsType(source, R.id.sdv_livingIcon, "field 'sdvLivingIcon'", SimpleDraweeView.class);
    target.tvPeopleNum2 = Utils.findRequiredViewAsType(source, R.id.tv_peopleNum2, "field 'tvPeopleNum2'", TextView.class);
    target.clNotLive = Utils.findRequiredViewAsType(source, R.id.cl_notLive, "field 'clNotLive'", ConstraintLayout.class);
    target.clLiving = Utils.findRequiredViewAsType(source, R.id.cl_living, "field 'clLiving'", ConstraintLayout.class);
    target.clEndLive = Utils.findRequiredViewAsType(source, R.id.cl_endLive, "field 'clEndLive'", ConstraintLayout.class);
    target.clGroup = Utils.findRequiredViewAsType(source, R.id.cl_group, "field 'clGroup'", ConstraintLayout.class);
    target.tvTimeH = Utils.findRequiredViewAsType(source, R.id.tv_timeH, "field 'tvTimeH'", TextView.class);
    target.tvTimeM = Utils.findRequiredViewAsType(source, R.id.tv_timeM, "field 'tvTimeM'", TextView.class);
    target.tvTimeS = Utils.findRequiredViewAsType(source, R.id.tv_timeS, "field 'tvTimeS'", TextView.class);
    target.tvPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_peopleNum, "field 'tvPeopleNum'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order, "field 'tvOrder'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveNoticeView target = this.target;
    // The target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the view no longer holds its child views after release.
    target.sdvImg = null;
    target.tvContent = null;
    target.tvName = null;
    target.sdvLivingIcon = null;
    target.tvPeopleNum2 = null;
    target.clNotLive = null;
    target.clLiving = null;
    target.clEndLive = null;
    target.clGroup = null;
    target.tvTimeH = null;
    target.tvTimeM = null;
    target.tvTimeS = null;
    target.tvPeopleNum = null;
    target.tvOrder = null;
  }
}
