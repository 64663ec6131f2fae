/*
 * Looks up GroupListItem's five views in a row view and assigns them, including the public tvOp,
 * and throws at bind time if any id is absent or has the wrong type. unbind drops the target
 * reference before nulling each field, so calling it twice throws IllegalStateException.
 */
package com.nb350.nbyb.im.group.common.item;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.nb350.nbyb.R;

public class GroupListItem_ViewBinding implements Unbinder {
    private GroupListItem target;

    @UiThread
    public GroupListItem_ViewBinding(GroupListItem target, View source) {
        this.target = target;

        target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdv_img, "field 'sdvImg'", SimpleDraweeView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvOp = Utils.findRequiredViewAsType(source, R.id.tv_op, "field 'tvOp'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.tvGroupNum = Utils.findRequiredViewAsType(source, R.id.tv_groupNum, "field 'tvGroupNum'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupListItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdvImg = null;
        target.tvName = null;
        target.tvOp = null;
        target.tvDesc = null;
        target.tvGroupNum = null;
    }
}
