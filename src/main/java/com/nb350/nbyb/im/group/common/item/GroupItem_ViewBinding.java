/*
 * Wires GroupItem's six view fields from a row view and clears them again. The constructor looks
 * up each id in source and casts it, so a layout that lacks any of them fails at bind time instead
 * of later in a setter. unbind drops the stored target before nulling every field, so a second
 * unbind throws IllegalStateException because target is already null.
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

public class GroupItem_ViewBinding implements Unbinder {
    private GroupItem target;

    @UiThread
    public GroupItem_ViewBinding(GroupItem target, View source) {
        this.target = target;

        target.sdvImg = Utils.findRequiredViewAsType(source, R.id.sdv_img, "field 'sdvImg'", SimpleDraweeView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupItem target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.sdvImg = null;
        target.tvNum = null;
        target.tvName = null;
        target.tvTime = null;
        target.tvInfo = null;
        target.tvTag = null;
    }
}
