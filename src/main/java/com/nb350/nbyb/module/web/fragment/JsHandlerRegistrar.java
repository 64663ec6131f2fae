/*
 * Wires the native side of the JavaScript bridge onto a NbBridgeWebView as soon as it is
 * constructed. It adds two handlers that page scripts call by name, plus a default handler for
 * plain messages. The registrar keeps no state; all behaviour lives in the handler objects held by
 * the web view.
 */
package com.nb350.nbyb.module.web.fragment;

import com.nb350.nbyb.bean.common.H5OpenPageBean;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.module.web.bridgeWebView.NbBridgeWebView;
import com.nb350.nbyb.module.web.navigation.PageNavigator;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;

/**
 * 为NbBridgeWebView注册js处理程序
 */
public class JsHandlerRegistrar {

    /**
     * Named handlers are registered before the default handler; both are attached to the web view
     * for its whole lifetime.
     */
    public JsHandlerRegistrar(WebViewH5Fragment fragment, final NbBridgeWebView webView) {

        registerNativeHandlers(webView, fragment);

        registerDefaultHandler(webView, fragment);

    }

    /**
     * 注册js可按名称调用的处理程序
     */
    private void registerNativeHandlers(final NbBridgeWebView webView, final WebViewH5Fragment fragment) {
        // 跳转登录页面
        webView.registerHandler("android_login", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // data and the callback are ignored. The request code 9002 is passed through
                // unchanged.
                LoginHelper.startWithConfig(fragment.getActivity(), null, 9002, false);
            }
        });
        webView.registerHandler("android_openPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // data must be JSON matching H5OpenPageBean; the reply callback goes to
                // PageNavigator, and on any parse or navigation exception only a stack trace is
                // printed, so JS gets no reply.
                try {
                    H5OpenPageBean h5OpenPageBean = new Gson().fromJson(data, H5OpenPageBean.class);
                    new PageNavigator().openPage(fragment.getActivity(), h5OpenPageBean, function);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void registerDefaultHandler(final NbBridgeWebView webView, WebViewH5Fragment fragment) {
        webView.setDefaultHandler(new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Receives messages sent from JS without a handler name; only these three exact
                // strings act, anything else is ignored, and the reply callback is never called.
                if ("android_goBack".equals(data)) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        // With no back history, a back request reloads the current page instead.
                        webView.reload();
                    }
                } else if ("android_goForward".equals(data)) {
                    // At the end of forward history the request does nothing.
                    if (webView.canGoForward()) {
                        webView.goForward();
                    }
                } else if ("android_reload".equals(data)) {
                    webView.reload();
                }
            }
        });
    }
}
