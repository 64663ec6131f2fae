/*
 * Thin wrapper the activity uses to talk to the page. callHandler invokes a named JavaScript
 * handler and routes its reply to jsCallback. send posts a message to the page's default handler.
 * registerHandler exposes a native handler whose incoming data is forwarded to a CallBackFunction.
 */
package com.nb350.nbyb.module.web.activity;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class JsBridgeCaller {

    private BridgeWebView webView;
    private WebViewH5Activity activity;


    public JsBridgeCaller(WebViewH5Activity activity, BridgeWebView webView) {

        this.webView = webView;
        this.activity = activity;
    }

    public void callHandler(String functionName, String value, CallBackFunction jsCallback) {

        webView.callHandler(functionName, value, jsCallback);
    }

    public void send(String value) {

        webView.send(value);
    }

    public void registerHandler(String handlerName, CallBackFunction handler) {

        webView.registerHandler(handlerName, new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The bridge's own reply function is never called, so JavaScript calling this
                // handler gets no response.
                handler.onCallBack(data);
            }
        });
    }

    public void clear() {

    }

}
