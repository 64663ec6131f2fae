/*
 * Binds LoginActivity's title, pager and third-party login view fields from its layout and sends
 * title-back clicks to onViewClicked; unbind clears all of this and may succeed only once.
 */
package com.nb350.nbyb.module.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.NoScrollViewPager;

/** @noinspection AnonymousInnerClassMayBeStatic  */
public class LoginActivity_ViewBinding implements Unbinder {

    private LoginActivity target;

    /**
     * Kept so unbind can remove this view's click listener.
     */
    private View backView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the search root for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view is of another type, and the message
        // names the field.
        target.titleviewTvTitle = Utils.findRequiredViewAsType(source, R.id.titleview_tv_title, "field 'titleviewTvTitle'", TextView.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
        target.otherLoginView = Utils.findRequiredViewAsType(source, R.id.otherLoginView, "field 'otherLoginView'", OtherLoginView.class);
        View backView = Utils.findRequiredView(source, R.id.titleview_iv_back, "method 'onViewClicked'");
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        if(target == null) {
            // Thrown on a second unbind, because the first one nulls target.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.titleviewTvTitle = null;
            target.vpContent = null;
            target.otherLoginView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
        }
    }
}
