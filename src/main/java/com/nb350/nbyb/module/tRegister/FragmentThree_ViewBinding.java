/*
 * Binds FragmentThree's message label and routes clicks on the finish view to its onViewClicked;
 * unbind clears both, and a second unbind throws.
 */
package com.nb350.nbyb.module.tRegister;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class FragmentThree_ViewBinding implements Unbinder {
    private FragmentThree target;

    /**
     * Kept only so unbind can remove the click listener from the finish view.
     */
    private View viewSource;

    @UiThread
    public FragmentThree_ViewBinding(final FragmentThree target, View source) {
        this.target = target;

        View view;
        target.tv_tipMsg = Utils.findRequiredViewAsType(source, R.id.tv_tipMsg, "field 'tv_tipMsg'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
        viewSource = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the no-argument onViewClicked, since the fragment handles only this one
                // view.
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentThree target = this.target;
        // target is nulled on the first unbind, so this check catches a repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.tv_tipMsg = null;

        viewSource.setOnClickListener(null);
        viewSource = null;
    }
}
