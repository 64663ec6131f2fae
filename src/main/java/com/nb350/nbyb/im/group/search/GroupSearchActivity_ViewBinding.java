/*
 * Binds GroupSearchActivity's search bar, tip text and list fields to the required views with
 * those ids, and clears all three on unbind.
 */
package com.nb350.nbyb.im.group.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class GroupSearchActivity_ViewBinding implements Unbinder {
    private GroupSearchActivity target;

    @UiThread
    public GroupSearchActivity_ViewBinding(GroupSearchActivity target) {
        // Looks the views up under the window's decor view, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GroupSearchActivity_ViewBinding(GroupSearchActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type, and names the field
        // in the message.
        target.groupSearchBar = Utils.findRequiredViewAsType(source, R.id.groupSearchBar, "field 'groupSearchBar'", GroupSearchBar.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw instead of clearing the fields twice.
        this.target = null;

        target.groupSearchBar = null;
        target.tvTip = null;
        target.recyclerView = null;
    }
}
