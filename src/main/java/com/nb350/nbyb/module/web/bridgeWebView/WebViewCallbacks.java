/*
 * Listener contract for web view events: page finished, progress visibility and value, title
 * changes, and messages tied to a URL.
 */
package com.nb350.nbyb.module.web.bridgeWebView;

import android.webkit.WebView;

public interface WebViewCallbacks {

    void onPageFinished(WebView webView, String url, boolean canGoBack);

    void onProgressVisibilityChanged(int visibility);

    void onProgressChanged(int progress);

    void onTitleChanged(String title);

    void onMessage(WebView view, String url, String message);
}
