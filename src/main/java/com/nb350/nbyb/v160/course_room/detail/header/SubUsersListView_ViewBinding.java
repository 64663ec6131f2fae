/*
 * Wires SubUsersListView's rvUsers field to the view with id rv_users under the given root. unbind
 * clears the field and throws if it is called twice.
 */
package com.nb350.nbyb.v160.course_room.detail.header;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class SubUsersListView_ViewBinding implements Unbinder {

    private SubUsersListView target;

    @UiThread
    public SubUsersListView_ViewBinding(SubUsersListView target) {
        // Binds a view against itself, using the list view as the root.
        this(target, target);
    }

    @UiThread
    public SubUsersListView_ViewBinding(SubUsersListView target, View source) {
        this.target = target;

        // Throws IllegalStateException with the quoted description if the id is missing or is not
        // a RecyclerView.
        target.rvUsers = Utils.findRequiredViewAsType(source, R.id.rv_users, "field 'rvUsers'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SubUsersListView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvUsers = null;
    }
}
