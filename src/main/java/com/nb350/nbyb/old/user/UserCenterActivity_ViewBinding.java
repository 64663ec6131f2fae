/*
 * Binds UserCenterActivity's list, title and back-arrow views from a root view, and undoes the
 * binding on unbind. The one-argument constructor uses the window's decor view as the root. Each
 * required lookup fails if the id is missing or the view has the wrong type. The back arrow gets a
 * debouncing listener that calls onViewClicked.
 */
package com.nb350.nbyb.old.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class UserCenterActivity_ViewBinding implements Unbinder {
	private UserCenterActivity target;

	private View backView;

	@UiThread
	public UserCenterActivity_ViewBinding(UserCenterActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	@UiThread
	public UserCenterActivity_ViewBinding(final UserCenterActivity target, View source) {
		this.target = target;

		target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
		target.titleviewTvTitle = Utils.findRequiredViewAsType(source, R.id.titleview_tv_title, "field 'titleviewTvTitle'", TextView.class);
		
		// The description string names the target method for the error raised when the view is
		// missing.
		backView = Utils.findRequiredView(source, R.id.titleview_iv_back, "method 'onViewClicked'");
		backView.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View view) {
				target.onViewClicked();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		UserCenterActivity target = this.target;
		// A second unbind throws, because the first one sets target to null before clearing the
		// fields.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.rvList = null;
		target.titleviewTvTitle = null;

		// Removing the listener drops its reference to the activity along with the view reference.
		backView.setOnClickListener(null);
		backView = null;

	}
}
