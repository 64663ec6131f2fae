package com.nb350.nbyb.module.web.bridgeWebView;

import android.webkit.WebView;

/**
 * Receives page events; progress values always fall within 0–100.
 */
public interface WebViewCallbacks {

    void onPageStarted(WebView webView, String url,boolean isDetail);

    void onLoadStateChanged(int newState);

    void onProgressChanged(int progress);

    void onTitleChanged(String title);

    void onJsMessage(WebView view, String url, String message);
}
