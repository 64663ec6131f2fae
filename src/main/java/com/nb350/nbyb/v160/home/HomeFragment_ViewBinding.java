/*
 * Connects HomeFragment's three annotated view fields to the views in its inflated layout, and
 * clears them again. The constructor looks up each id in source and casts the view to the field's
 * type. unbind must be called at most once: it nulls target first, so a second call finds it null
 * and throws.
 */
package com.nb350.nbyb.v160.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.NbRefreshLayout;
import com.nb350.nbyb.widget.titleBar.NbHomeTitleBar;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    @UiThread
    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is absent from
        // source.
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.nbRefreshLayout = Utils.findRequiredViewAsType(source, R.id.nbRefreshLayout, "field 'nbRefreshLayout'", NbRefreshLayout.class);
        target.homeTitleBar = Utils.findRequiredViewAsType(source, R.id.homeTitleBar, "field 'homeTitleBar'", NbHomeTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvList = null;
        target.nbRefreshLayout = null;
        target.homeTitleBar = null;
    }
}
