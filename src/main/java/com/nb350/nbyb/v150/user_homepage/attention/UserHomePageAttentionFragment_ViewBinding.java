/*
 * Connects the fragment's recyclerView field to the inflated layout for ButterKnife. The
 * constructor looks up the required view and assigns it, and unbind clears both the field and the
 * stored target.
 */
package com.nb350.nbyb.v150.user_homepage.attention;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class UserHomePageAttentionFragment_ViewBinding implements Unbinder {
    private UserHomePageAttentionFragment target;

    @UiThread
    public UserHomePageAttentionFragment_ViewBinding(UserHomePageAttentionFragment target, View source) {
        this.target = target;

        // Throws if the source has no view with this id or it is not a RecyclerView, naming the
        // field in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UserHomePageAttentionFragment target = this.target;
        // A second unbind fails here, because the first one already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
