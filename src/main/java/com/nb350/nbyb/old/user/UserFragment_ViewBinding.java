/*
 * Binds UserFragment's list, fading header, status-bar holder and title from a given root view,
 * and clears them on unbind. Unlike the activity binding, it has only the explicit-root
 * constructor and sets no click listeners. Each lookup requires the id to exist with the named
 * type.
 */
package com.nb350.nbyb.old.user;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class UserFragment_ViewBinding implements Unbinder {
	private UserFragment target;
	
	
	@UiThread
	public UserFragment_ViewBinding(UserFragment target, View source) {
		this.target = target;

		target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
		target.clHeader = Utils.findRequiredViewAsType(source, R.id.cl_header, "field 'clHeader'", ConstraintLayout.class);
		target.llStatusBar = Utils.findRequiredViewAsType(source, R.id.ll_statusBar, "field 'llStatusBar'", LinearLayout.class);
		target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
		
	}

	@Override
	@CallSuper
	public void unbind() {
		UserFragment target = this.target;
		// A second unbind throws, because target is cleared before the fields are set to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvList = null;
		target.clHeader = null;
		target.llStatusBar = null;
		target.tvTitle = null;

	}
}
