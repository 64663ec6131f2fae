/*
 * Connects BindMobileActivity's annotated fields and click handler to the views in its layout, and
 * undoes this in unbind. The constructor looks up each view by id, fills the EditText and TextView
 * fields, and gives the send-code, cancel, OK and title-back views a click listener that forwards
 * to onViewClicked. The clickable views are kept in fields so unbind can detach their listeners;
 * unbind also clears the activity's fields and may succeed only once.
 */
package com.nb350.nbyb.module.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

/** @noinspection AnonymousInnerClassMayBeStatic  */
public class BindMobileActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled by unbind; a null value means the bindings were already
     * cleared.
     */
    private BindMobileActivity target;

    private View sendSmsView;

    private View cancelView;

    private View okView;

    private View backView;

    @UiThread
    public BindMobileActivity_ViewBinding(BindMobileActivity target) {
        // Uses the window's decor view as the search root, so each id is looked up across the
        // whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
        this.target = target;

        // The required lookups throw if an id is missing or the view has the wrong type; the
        // description string names the field in that error.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.etSmsCode = Utils.findRequiredViewAsType(source, R.id.etSmsCode, "field 'etSmsCode'", EditText.class);
        // tvSendSmsCode is both a bound field and a click target, so one lookup serves both the
        // cast and the listener.
        View sendSmsView = Utils.findRequiredView(source, R.id.tvSendSmsCode, "field 'tvSendSmsCode' and method 'onViewClicked'");
        target.tvSendSmsCode = Utils.castView(sendSmsView, R.id.tvSendSmsCode, "field 'tvSendSmsCode'", TextView.class);
        this.sendSmsView = sendSmsView;
        // DebouncingOnClickListener filters rapid repeat taps before calling onViewClicked, so a
        // quick double tap is less likely to run the handler twice.
        sendSmsView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.titleview_tv_title = Utils.findRequiredViewAsType(source, R.id.titleview_tv_title, "field 'titleview_tv_title'", TextView.class);
        View cancelView = Utils.findRequiredView(source, R.id.tvCancel, "method 'onViewClicked'");
        this.cancelView = cancelView;
        cancelView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View okView = Utils.findRequiredView(source, R.id.tvOk, "method 'onViewClicked'");
        this.okView = okView;
        okView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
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
        BindMobileActivity target = this.target;
        if(target == null) {
            // A second call fails here because the first call nulled target.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.etPhone = null;
            target.etSmsCode = null;
            target.tvSendSmsCode = null;
            target.titleview_tv_title = null;
            // Each listener is removed before its view reference is dropped, so the views stop
            // holding the anonymous listeners that capture target.
            this.sendSmsView.setOnClickListener(null);
            this.sendSmsView = null;
            this.cancelView.setOnClickListener(null);
            this.cancelView = null;
            this.okView.setOnClickListener(null);
            this.okView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
        }
    }
}
