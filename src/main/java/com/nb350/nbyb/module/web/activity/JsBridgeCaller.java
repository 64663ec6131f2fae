package com.nb350.nbyb.module.web.activity;

import e.d.a.a.c_2;
import e.d.a.a.e_2;

/**
 * Forwards calls directly to the web view it was given, with no buffering or null checks.
 */
public class JsBridgeCaller {

    private c_2 webView;
    private WebViewH5Activity activity;


    public JsBridgeCaller(WebViewH5Activity activity, c_2 webView) {

        this.webView = webView;
        this.activity = activity;
    }

    public void callHandler(String functionName, String value, e_2 jsCallback) {

        webView.f(functionName, value, jsCallback);
    }

    public void send(String value) {

        webView.send(value);
    }

    public void registerHandler(String handlerName, e_2 handler) {

        webView.b(handlerName, handler);
    }

    public void clear() {

    }

}
