/*
 * Connects the six view fields of GroupEditActivity to the views with matching ids, and clears
 * them again. The constructor must run before those fields are used. unbind sets every field to
 * null, and calling it a second time throws IllegalStateException.
 */
package com.nb350.nbyb.im.group.create;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.im.group.create.view.JoinTypeRadioGroup;
import com.nb350.nbyb.widget.CommonTitleBar;

public class GroupEditActivity_ViewBinding implements Unbinder {
  private GroupEditActivity target;

  @UiThread
  public GroupEditActivity_ViewBinding(GroupEditActivity target) {
    // Searches the whole window from the decor view, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GroupEditActivity_ViewBinding(GroupEditActivity target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type. A layout mismatch therefore shows up here rather than as a null field later.
    target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
    target.clContentLayout = Utils.findRequiredViewAsType(source, R.id.cl_content_layout, "field 'clContentLayout'", ConstraintLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvTxtNum = Utils.findRequiredViewAsType(source, R.id.tv_txtNum, "field 'tvTxtNum'", TextView.class);
    target.joinTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id.joinTypeRadioGroup, "field 'joinTypeRadioGroup'", JoinTypeRadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupEditActivity target = this.target;
    // target is set to null just below, so a repeated unbind is caught by this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTitleBar = null;
    target.clContentLayout = null;
    target.tvTip = null;
    target.etContent = null;
    target.tvTxtNum = null;
    target.joinTypeRadioGroup = null;
  }
}
