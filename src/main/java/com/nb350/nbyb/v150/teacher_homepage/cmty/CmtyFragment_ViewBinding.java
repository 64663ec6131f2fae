/*
 * Looks up the fragment's RecyclerView and refresh layout in its inflated view, and nulls them
 * again on unbind.
 */
package com.nb350.nbyb.v150.teacher_homepage.cmty;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.NbRefreshLayout;

public class CmtyFragment_ViewBinding implements Unbinder {
    private CmtyFragment target;

    @UiThread
    public CmtyFragment_ViewBinding(CmtyFragment target, View source) {
        this.target = target;

        // Each lookup is required, so a missing id or a wrong view type throws instead of leaving
        // the field null.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.nbRefresh = Utils.findRequiredViewAsType(source, R.id.nbRefresh, "field 'nbRefresh'", NbRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CmtyFragment target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.nbRefresh = null;
    }
}
