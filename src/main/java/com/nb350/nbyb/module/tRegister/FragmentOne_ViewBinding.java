/*
 * Binds FragmentOne's views from its inflated layout and routes clicks on the get-code and
 * next-step views to onViewClicked. The constructor looks up each view by id, and unbind clears
 * the fields and listeners; a second unbind throws.
 */
package com.nb350.nbyb.module.tRegister;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class FragmentOne_ViewBinding implements Unbinder {
    private FragmentOne target;

    /**
     * Kept only so unbind can detach the click listeners; viewSource1 is the next-step view, which
     * has no field in the fragment.
     */
    private View viewSource;
    private View viewSource1;

    @UiThread
    public FragmentOne_ViewBinding(final FragmentOne target, View source) {
        this.target = target;

        View view;
        // Throws when the id is missing or the view has another type; the quoted text names the
        // field in that error.
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.et_smsCode, "field 'etSmsCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_getSmsCode, "field 'tvGetSmsCode' and method 'onViewClicked'");
        target.tvGetSmsCode = Utils.castView(view, R.id.tv_getSmsCode, "field 'tvGetSmsCode'", TextView.class);
        viewSource = view;
        // A debouncing listener, so a fast double tap does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_nextStep, "method 'onViewClicked'");
        viewSource1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentOne target = this.target;
        // target is nulled on the first unbind, so this check catches a repeated call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;
        target.tvPhone = null;
        target.etSmsCode = null;
        target.tvGetSmsCode = null;

        // Detaching the listeners drops the inner classes' references to the fragment.
        viewSource.setOnClickListener(null);
        viewSource = null;
        viewSource1.setOnClickListener(null);
        viewSource1 = null;
    }
}
