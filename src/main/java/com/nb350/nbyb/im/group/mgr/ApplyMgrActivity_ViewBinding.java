/*
 * Wires ApplyMgrActivity's three view fields to views looked up by id and clears them again on
 * unbind. Each lookup throws if the view is missing or of the wrong type, naming the field in its
 * message.
 */
package com.nb350.nbyb.im.group.mgr;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.CommonTitleBar;

public class ApplyMgrActivity_ViewBinding implements Unbinder {
    private ApplyMgrActivity target;

    @UiThread
    public ApplyMgrActivity_ViewBinding(ApplyMgrActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplyMgrActivity_ViewBinding(ApplyMgrActivity target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titleBar'", CommonTitleBar.class);
        target.rvNavigateTab = Utils.findRequiredViewAsType(source, R.id.rv_navigateTab, "field 'rvNavigateTab'", RecyclerView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyMgrActivity target = this.target;
        // A second unbind is rejected rather than silently repeated.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.rvNavigateTab = null;
        target.viewPager = null;
    }
}
