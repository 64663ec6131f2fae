/*
 * WebChromeClient that hands page file-upload requests to a FileChooserHelper and fans progress
 * and title updates out to a list of WebViewCallbacks. JavaScript alerts are shown as a native
 * dialog. Both upload paths first store the page's callback in the helper and then show its
 * options sheet, so the helper answers the page when the user picks, cancels or fails.
 */
package com.nb350.nbyb.module.web.bridgeWebView;

import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

public class FileChooserChromeClient extends WebChromeClient {


    private List<WebViewCallbacks> listeners;
    private FragmentActivity activity;
    private FileChooserHelper chooser;

    public FileChooserChromeClient(
        List<WebViewCallbacks> listeners,
        FragmentActivity activity,
        FileChooserHelper chooser) {
        this.listeners = listeners;
        this.chooser = chooser;
        this.activity = activity;
    }

    /**
     * The three single-file entry points chain down to openFileChooserCapture, passing null for
     * the accept type or capture value the caller omitted; neither value reaches the helper.
     */
    public void openFileChooser(ValueCallback<Uri> valueCallback) {
        openFileChooserAccept(valueCallback, null);
    }

    public void openFileChooserAccept(ValueCallback<Uri> valueCallback, String acceptType) {
        openFileChooserCapture(valueCallback, acceptType, null);
    }

    public void openFileChooserCapture(ValueCallback<Uri> valueCallback, String acceptType, String
        capture) {

        if (chooser != null) {
            chooser.setUploadCallback(valueCallback);
            chooser.showOptions();
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder builder =
            new AlertDialog.Builder(view.getContext());
        builder.setMessage(message)
            .setPositiveButton("确定", null);
        builder.setCancelable(true);
        builder.create().show();
        // The alert is confirmed right away rather than when the dialog's button is pressed, so
        // the page's script continues while the dialog is still visible.
        result.confirm();
        return true;
    }


    @Override
    public void onProgressChanged(WebView view, int progress) {
        if (progress < 0 || progress > 100) {
            return;
        }
        if (listeners != null) {
            for (WebViewCallbacks listener :
                listeners) {
                listener.onProgressChanged(progress);
            }
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (title != null) {
            if (listeners != null) {
                for (WebViewCallbacks listener :
                    listeners) {
                    listener.onTitleChanged(title);
                }
            }
        }
    }

    @Override
    public boolean onShowFileChooser(
        WebView webView,
        ValueCallback<Uri[]> filePathCallback,
        FileChooserParams fileChooserParams) {
        if (chooser != null) {
            chooser.setUploadCallbacks(filePathCallback);
            chooser.showOptions();
            // Returning true tells the WebView that the app now owns filePathCallback and will
            // invoke it; without a helper, the default handling applies.
            return true;
        }
        return super.onShowFileChooser(webView, filePathCallback, fileChooserParams);
    }


}
