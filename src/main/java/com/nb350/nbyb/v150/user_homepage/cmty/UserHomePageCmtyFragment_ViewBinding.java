/*
 * Connects the fragment's recyclerView field to its inflated layout for ButterKnife and clears it
 * again in unbind, dropping the target reference as well.
 */
package com.nb350.nbyb.v150.user_homepage.cmty;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class UserHomePageCmtyFragment_ViewBinding implements Unbinder {
    private UserHomePageCmtyFragment target;

    @UiThread
    public UserHomePageCmtyFragment_ViewBinding(UserHomePageCmtyFragment target, View source) {
        this.target = target;

        // Fails with the field name in the message if the required view is missing or is not a
        // RecyclerView.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserHomePageCmtyFragment target = this.target;
        // Calling unbind twice throws, since the first call already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
