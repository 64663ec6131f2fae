/*
 * Binds SubDialog's views by id and routes its pay and cancel taps to onViewClicked. The
 * constructor writes the found views straight into the dialog's fields and keeps the two clicked
 * views. unbind clears those fields and listeners and may run only once; a second call throws.
 */
package com.nb350.nbyb.v160.course_room.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class SubDialog_ViewBinding implements Unbinder {
    private SubDialog target;

    private View payView;
    private View cancelView;

    @UiThread
    public SubDialog_ViewBinding(SubDialog subDialog) {
        // The one-argument form searches the dialog's decor view, so the content view must already
        // be set.
        this(subDialog, subDialog.getWindow().getDecorView());
    }

    @UiThread
    public SubDialog_ViewBinding(SubDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong type; the quoted
        // description only feeds that error message.
        target.tvPayCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_payCoinNum, "field 'tvPayCoinNum'", TextView.class);
        target.tvPayCoinType = Utils.findRequiredViewAsType(source, R.id.tv_payCoinType, "field 'tvPayCoinType'", TextView.class);
        target.tvUserCoinType = Utils.findRequiredViewAsType(source, R.id.tv_userCoinType, "field 'tvUserCoinType'", TextView.class);
        target.tvUserCoinNum = Utils.findRequiredViewAsType(source, R.id.tv_userCoinNum, "field 'tvUserCoinNum'", TextView.class);
        View view;
        // tv_pay is both a field and a click target, so it is found once, then cast and wired.
        view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onViewClicked'");
        target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        payView = view;
        // The debounced listener drops rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // tv_cancel has no field; its view is kept only so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SubDialog target = this.target;
        // target is cleared first, so any second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPayCoinNum = null;
        target.tvPayCoinType = null;
        target.tvUserCoinType = null;
        target.tvUserCoinNum = null;
        target.tvPay = null;

        payView.setOnClickListener(null);
        payView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
