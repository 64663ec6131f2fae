package com.nb350.nbyb.module.web.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nb350.nbyb.R;
import com.nb350.nbyb.module.web.DebugView;
import com.nb350.nbyb.module.web.bridgeWebView.NbBridgeWebView;

/**
 * Connects WebViewH5Fragment to its layout. The constructor finds four views in source by id and
 * assigns them to the fragment's fields. unbind sets the same fields back to null and forgets the
 * fragment, so a second unbind throws IllegalStateException.
 */
public class WebViewH5Fragment_ViewBinding implements Unbinder {
    private WebViewH5Fragment target;

    @UiThread
    public WebViewH5Fragment_ViewBinding(WebViewH5Fragment target, View source) {
        this.target = target;

        // The description string names the field in the error raised when a view with this id is
        // missing or has a different type.
        target.tvDebug = Utils.findRequiredViewAsType(source, R.id.tvDebug, "field 'tvDebug'", TextView.class);
        target.nbBridgeWebView = Utils.findRequiredViewAsType(source, R.id.nbBridgeWebView, "field 'nbBridgeWebView'", NbBridgeWebView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.debugView = Utils.findRequiredViewAsType(source, R.id.debugView, "field 'debugView'", DebugView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        WebViewH5Fragment target = this.target;
        // target is cleared before the fields, so any later call fails here instead of touching
        // the fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDebug = null;
        target.nbBridgeWebView = null;
        target.progressBar = null;
        target.debugView = null;
    }
}
