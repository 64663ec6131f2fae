/*
 * Binds WebViewH5Activity's annotated fields to views found by id, and routes clicks on the back
 * and close icons to onViewClicked. Each lookup is required, so a missing id or wrong view type
 * throws at binding time, naming the field or method. unbind reverses this: it nulls the target's
 * fields and detaches both click listeners. It can succeed only once per binding.
 */
package com.nb350.nbyb.module.web.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.module.web.DebugView;
import com.nb350.nbyb.module.web.bridgeWebView.NbBridgeWebView;

public class WebViewH5Activity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, so a second unbind finds null and throws.
     */
    private WebViewH5Activity target;

    /**
     * Kept only so unbind can remove the listener from the back icon.
     */
    private View backView;

    /**
     * Kept only so unbind can remove the listener from the close icon.
     */
    private View closeView;

    @UiThread
    public WebViewH5Activity_ViewBinding(WebViewH5Activity target) {
        // Uses the window's decor view as the search root, so any view in the activity's layout
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WebViewH5Activity_ViewBinding(final WebViewH5Activity target, View source) {
        this.target = target;

        target.rlHeader = Utils.findRequiredView(source, R.id.rlHeader, "field 'rlHeader'");
        target.titleviewTvTitle = Utils.findRequiredViewAsType(source, R.id.titleview_tv_title, "field 'titleviewTvTitle'", TextView.class);
        target.titleviewIvRight = Utils.findRequiredViewAsType(source, R.id.titleview_iv_right, "field 'titleviewIvRight'", ImageView.class);
        // The close icon is both a field and a click target. The found view is cast for the field
        // and also kept as closeView.
        View view = Utils.findRequiredView(source, R.id.titleview_iv_close, "field 'titleviewIvClose' and method 'onViewClicked'");
        target.titleviewIvClose = Utils.castView(view, R.id.titleview_iv_close, "field 'titleviewIvClose'", ImageView.class);
        closeView = view;
        // The debouncing listener ignores clicks that follow one another in quick succession, so a
        // fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.nbBridgeWebView = Utils.findRequiredViewAsType(source, R.id.nbBridgeWebView, "field 'nbBridgeWebView'", NbBridgeWebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.debugView = Utils.findRequiredViewAsType(source, R.id.debugView, "field 'debugView'", DebugView.class);

        // The back icon has no field, only a click binding.
        view = Utils.findRequiredView(source, R.id.titleview_iv_back, "method 'onViewClicked'");
        backView = view;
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
        WebViewH5Activity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // target is cleared before the fields, so the binding counts as cleared even if a later
        // step throws.
        this.target = null;

        target.rlHeader = null;
        target.titleviewTvTitle = null;
        target.titleviewIvRight = null;
        target.titleviewIvClose = null;
        target.nbBridgeWebView = null;
        target.progressBar = null;
        target.debugView = null;

        closeView.setOnClickListener(null);
        closeView = null;

        backView.setOnClickListener(null);
        backView = null;

    }
}
