/*
 * Binds ApplyMgrFragment's list field to the view with id rvlist inside the given root view and
 * clears it on unbind. The lookup throws if that view is missing or is not a RecyclerView.
 */
package com.nb350.nbyb.im.group.mgr.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class ApplyMgrFragment_ViewBinding implements Unbinder {
    private ApplyMgrFragment target;

    @UiThread
    public ApplyMgrFragment_ViewBinding(ApplyMgrFragment target, View source) {
        this.target = target;

        target.rvList = Utils.findRequiredViewAsType(source, R.id.rvlist, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ApplyMgrFragment target = this.target;
        // Rejects a second unbind instead of repeating it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
    }
}
