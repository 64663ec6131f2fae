/*
 * Wires SMSLoginOneFragment's views. The constructor fills the phone field and the login button,
 * and routes clicks on the login button and the password-login link to onViewClicked; unbind
 * undoes all of it. The constructor must run on the UI thread once the fragment's view exists, and
 * unbind may be called only once per instance.
 */
package com.nb350.nbyb.module.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.widget.MyButton;
import com.nb350.nbyb.widget.PhoneEditText;

public class SMSLoginOneFragment_ViewBinding implements Unbinder {
    private SMSLoginOneFragment target;

    /**
     * Kept only so unbind can detach its listener.
     */
    private View btnLoginView;

    private View pwdLoginView;

    @UiThread
    public SMSLoginOneFragment_ViewBinding(final SMSLoginOneFragment fragment, View source) {
        this.target = fragment;

        fragment.phoneEditText = Utils.findRequiredViewAsType(source, R.id.phoneEditText, "field 'phoneEditText'", PhoneEditText.class);
        // Throws with a message naming the field and method if the layout lacks this id.
        View btnLogin = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
        fragment.btnLogin = Utils.castView(btnLogin, R.id.btn_login, "field 'btnLogin'", MyButton.class);
        this.btnLoginView = btnLogin;
        // The debouncing listener ignores a click that arrives right after another, so a quick
        // double tap does not trigger twice.
        btnLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
        View pwdLogin = Utils.findRequiredView(source, R.id.tv_pwdLogin, "method 'onViewClicked'");
        this.pwdLoginView = pwdLogin;
        pwdLogin.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SMSLoginOneFragment target = this.target;
        if (target == null) {
            // A second unbind ends here, because the first one sets target to null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.phoneEditText = null;
        target.btnLogin = null;

        // Removing the listeners stops the views from holding the fragment through the anonymous
        // classes.
        this.btnLoginView.setOnClickListener(null);
        this.btnLoginView = null;
        this.pwdLoginView.setOnClickListener(null);
        this.pwdLoginView = null;
    }
}
