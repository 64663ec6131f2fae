/*
 * Binds GroupCreateActivity's views and click handling. The one-argument constructor searches from
 * the window's decor view. The two-argument form assigns six fields and attaches click listeners
 * to the three edit items and the OK button, and each listener forwards to onViewClicked. The
 * clickable views are also kept here so unbind can detach their listeners, which hold a reference
 * to the activity.
 */
package com.nb350.nbyb.im.group.create;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.im.group.create.view.AvatarView;
import com.nb350.nbyb.im.group.create.view.JoinTypeRadioGroup;
import com.nb350.nbyb.widget.CommonTitleBar;
import com.nortanex.widgetlibrary.StaticItem;

public class GroupCreateActivity_ViewBinding implements Unbinder {
    private GroupCreateActivity target;

    private View nameView;
    private View descView;
    private View noticeView;
    private View okView;

    @UiThread
    public GroupCreateActivity_ViewBinding(GroupCreateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupCreateActivity_ViewBinding(final GroupCreateActivity target, View source) {
        this.target = target;

        target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
        target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatarView, "field 'avatarView'", AvatarView.class);
        // Clickable items are first found as plain views, so the same view can receive both the
        // typed field and the listener. The error description names both the field and the method.
        View nameView = Utils.findRequiredView(source, R.id.si_name, "field 'siName' and method 'onViewClicked'");
        target.siName = Utils.castView(nameView, R.id.si_name, "field 'siName'", StaticItem.class);
        this.nameView = nameView;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two
        // edit screens or submit twice.
        nameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View descView = Utils.findRequiredView(source, R.id.si_desc, "field 'siDesc' and method 'onViewClicked'");
        target.siDesc = Utils.castView(descView, R.id.si_desc, "field 'siDesc'", StaticItem.class);
        this.descView = descView;
        descView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View noticeView = Utils.findRequiredView(source, R.id.si_notice, "field 'siNotice' and method 'onViewClicked'");
        target.siNotice = Utils.castView(noticeView, R.id.si_notice, "field 'siNotice'", StaticItem.class);
        this.noticeView = noticeView;
        noticeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.joinTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id.joinTypeRadioGroup, "field 'joinTypeRadioGroup'", JoinTypeRadioGroup.class);
        // btn_ok has no field on the activity; only this binding holds it, so that unbind can
        // detach it.
        View okView = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
        this.okView = okView;
        okView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing target first makes a second unbind throw instead of running on already-nulled
        // views.
        GroupCreateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.commonTitleBar = null;
        target.avatarView = null;
        target.siName = null;
        target.siDesc = null;
        target.siNotice = null;
        target.joinTypeRadioGroup = null;

        // Detaching the listeners breaks each view's link to the anonymous listeners that capture
        // target, and nulling the stored views lets them be released.
        nameView.setOnClickListener(null);
        nameView = null;
        descView.setOnClickListener(null);
        descView = null;
        noticeView.setOnClickListener(null);
        noticeView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
