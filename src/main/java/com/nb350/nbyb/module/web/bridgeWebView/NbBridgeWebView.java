package com.nb350.nbyb.module.web.bridgeWebView;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.github.lzyzsd.jsbridge.BridgeWebView;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's JS-bridge web view: page events go to the callbacks set with setCallBack, tel:/mailto:/
 * sms:/alipays: links leave the page (BridgeWebViewClient), and file inputs open the camera/gallery
 * chooser (FileChooserChromeClient + FileChooserHelper), whose results the host hands on.
 */
public class NbBridgeWebView extends BridgeWebView {

    private final List<WebViewCallbacks> listeners = new ArrayList<>();
    private FileChooserHelper fileChooser;

    public NbBridgeWebView(Context context) {
        super(context);
        setup(context);
    }

    public NbBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    private void setup(Context context) {
        WebSettings settings = getSettings();
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        FragmentActivity activity = findActivity(context);
        fileChooser = activity == null ? null : new FileChooserHelper(activity);
        setWebViewClient(new BridgeWebViewClient(this, listeners));
        setWebChromeClient(new FileChooserChromeClient(listeners, activity, fileChooser));
    }

    private static FragmentActivity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) return (FragmentActivity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** The page's events (progress, title, finish, messages) go to this callback. */
    public void setCallBack(WebViewCallbacks callBack) {
        listeners.clear();
        if (callBack != null) listeners.add(callBack);
    }

    /** Back in the page's history, or closes the hosting activity when there is none. */
    public void navigateBack() {
        if (canGoBack()) {
            goBack();
        } else {
            Activity activity = findActivity(getContext());
            if (activity != null) activity.finish();
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (fileChooser != null) fileChooser.onActivityResult(requestCode, resultCode, data);
    }

    public void handlePermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (fileChooser != null) fileChooser.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        handleActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        handlePermissionsResult(requestCode, permissions, grantResults);
    }

    /** Stops the page and frees the web view; the view is not used afterwards. */
    public void release() {
        listeners.clear();
        fileChooser = null;
        stopLoading();
        setWebChromeClient(null);
        destroy();
    }
}
