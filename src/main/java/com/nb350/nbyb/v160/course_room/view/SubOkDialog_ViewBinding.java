/*
 * Binds SubOkDialog's close icon and OK button into its fields and routes both taps to
 * onViewClicked through debounced listeners. unbind clears the fields and listeners and throws if
 * it is called again.
 */
package com.nb350.nbyb.v160.course_room.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;

public class SubOkDialog_ViewBinding implements Unbinder {
    private SubOkDialog target;

    private View closeView;
    private View okView;

    @UiThread
    public SubOkDialog_ViewBinding(SubOkDialog subOkDialog) {
        // Searches the dialog's decor view, so the content view must already be set.
        this(subOkDialog, subOkDialog.getWindow().getDecorView());
    }

    @UiThread
    public SubOkDialog_ViewBinding(SubOkDialog target, View source) {
        this.target = target;

        View view;
        // A missing id or wrong view type throws; the quoted text only feeds that error.
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        // Kept so unbind can detach the listener after the dialog's field is cleared.
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        okView = view;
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
        SubOkDialog target = this.target;
        // Nulling target before clearing makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.tvOk = null;

        closeView.setOnClickListener(null);
        closeView = null;
        okView.setOnClickListener(null);
        okView = null;
    }
}
