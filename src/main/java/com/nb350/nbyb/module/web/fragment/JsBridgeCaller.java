/*
 * Thin wrapper that forwards native-to-JavaScript calls to a BridgeWebView. callFunction invokes a
 * named JS handler with JSON data and a reply callback, send posts a message with no reply, and
 * callHandler passes its argument to the bridge's loadUrl overload that takes a callback.
 */
package com.nb350.nbyb.module.web.fragment;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * NbBridgeWebView主动调用js
 */
public class JsBridgeCaller {

    private BridgeWebView bridge;
    private WebViewH5Fragment fragment;

    public JsBridgeCaller(WebViewH5Fragment fragment, BridgeWebView bridge) {
        this.bridge = bridge;
        this.fragment = fragment;
    }

    /**
     * 调用js方法，并在回调获取结果
     * 调用方法名  json字符串
     */
    public void callFunction(String function, String data, CallBackFunction callPre) {
        bridge.callHandler(function, data, callPre);
    }

    /**
     * 无需回调获取结果,json 字符串
     */
    public void send(String data) {
        bridge.send(data);
    }

    /**
     * 需要获取结果
     */
    public void callHandler(String handlerName, CallBackFunction callPre) {
        bridge.loadUrl(handlerName, callPre);
    }
}
