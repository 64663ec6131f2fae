/*
 * Binds SMSLoginTwoFragment's phone label and code view, and sends clicks on the protocol link to
 * onViewClicked; unbind reverses this. Each instance can be unbound once, and a second call throws
 * because target is already null. The constructor must run on the UI thread.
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
import com.nortanex.widgetlibrary.SMSCodeView;

public class SMSLoginTwoFragment_ViewBinding implements Unbinder {
    private SMSLoginTwoFragment target;

    /**
     * Kept only so unbind can remove its listener.
     */
    private View protocolView;

    @UiThread
    public SMSLoginTwoFragment_ViewBinding(final SMSLoginTwoFragment fragment, View source) {
        this.target = fragment;

        fragment.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        // A missing id, or a view of another type, fails here with an exception naming the field.
        fragment.smsCodeEditText = Utils.findRequiredViewAsType(source, R.id.smsCodeEditText, "field 'smsCodeEditText'", SMSCodeView.class);
        View protocol = Utils.findRequiredView(source, R.id.tv_protocol, "method 'onViewClicked'");
        this.protocolView = protocol;
        // The debouncing listener ignores a click that comes right after another, so the agreement
        // page is not opened twice by a double tap.
        protocol.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                fragment.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SMSLoginTwoFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvPhone = null;
        // After this, the fragment's null checks in setPhoneInfo and clearSmsCode skip their view
        // updates.
        target.smsCodeEditText = null;

        this.protocolView.setOnClickListener(null);
        this.protocolView = null;
    }
}
