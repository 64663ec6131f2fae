// Working replacement written for this project (not the JsBridge library): a WebView whose page
// talks to native handlers. Once a page has loaded, a script defines window.WebViewJavascriptBridge
// (init, send, registerHandler, callHandler) and fires "WebViewJavascriptBridgeReady"; messages
// travel as JSON {handlerName, data, callbackId, responseId, responseData} through a JavaScript
// interface (page -> native) and evaluateJavascript (native -> page). Messages for the page wait
// until it is ready.
package com.github.lzyzsd.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Sends native messages to the page's bridge script and routes the page's messages to native
 * handlers; native callbacks wait in responseCallbacks under their callbackId until the page
 * answers, and outgoing messages wait in pending until the bridge script has been run for the
 * current page.
 */
public class BridgeWebView extends WebView {

    private static final String NATIVE_NAME = "WebViewJavascriptBridgeNative";
    private static final String BRIDGE_JS = "(function(){if(window.WebViewJavascriptBridge)return;"
            + "var handlers={},callbacks={},uid=0,defaultHandler=null;"
            + "function post(m,cb){if(cb){var id='js_cb_'+(++uid);callbacks[id]=cb;m.callbackId=id;}"
            + NATIVE_NAME + ".post(JSON.stringify(m));}"
            + "window.WebViewJavascriptBridge={"
            + "init:function(h){defaultHandler=h;},"
            + "send:function(d,cb){post({data:d},cb);},"
            + "registerHandler:function(n,h){handlers[n]=h;},"
            + "callHandler:function(n,d,cb){post({handlerName:n,data:d},cb);},"
            + "_handleMessageFromNative:function(json){var m=JSON.parse(json);"
            + "if(m.responseId){var cb=callbacks[m.responseId];delete callbacks[m.responseId];if(cb)cb(m.responseData);return;}"
            + "var respond=m.callbackId?function(d){post({responseId:m.callbackId,responseData:d});}:function(){};"
            + "var h=m.handlerName?handlers[m.handlerName]:defaultHandler;if(h)h(m.data,respond);}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "e.bridge=window.WebViewJavascriptBridge;document.dispatchEvent(e);})();";

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final List<String> pending = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private BridgeHandler defaultHandler;
    private boolean pageReady;
    private long uniqueId;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new NativeEnd(), NATIVE_NAME);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) handlers.put(handlerName, handler);
    }

    /** Handles the page's send(...) messages, which carry no handler name. */
    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    public void send(String data) {
        send(data, null);
    }

    public void send(String data, CallBackFunction responseCallback) {
        dispatch(null, data, responseCallback);
    }

    /** Calls the page's handler registered under handlerName; its answer goes to callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        dispatch(handlerName, data, callBack);
    }

    /** Runs a script (a "javascript:" prefix is dropped) and hands its result to returnCallback. */
    public void loadUrl(String jsUrl, final CallBackFunction returnCallback) {
        // Unlike JsBridge, which loads the URL and waits for the page to return the value through
        // the bridge, this stub runs the script with evaluateJavascript, so returnCallback gets
        // the script's JSON-encoded result.
        String script = jsUrl.startsWith("javascript:") ? jsUrl.substring("javascript:".length()) : jsUrl;
        evaluateJavascript(script, returnCallback == null ? null : new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                returnCallback.onCallBack(value);
            }
        });
    }

    private void dispatch(String handlerName, String data, CallBackFunction callback) {
        JSONObject message = new JSONObject();
        try {
            if (handlerName != null) message.put("handlerName", handlerName);
            if (data != null) message.put("data", data);
            if (callback != null) {
                String callbackId = "java_cb_" + (++uniqueId) + "_" + System.currentTimeMillis();
                responseCallbacks.put(callbackId, callback);
                message.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        queueToPage(message.toString());
    }

    private void queueToPage(String json) {
        if (!pageReady) {
            pending.add(json);
            return;
        }
        evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(json) + ");", null);
    }

    void onPageStarting() {
        // Unlike JsBridge, which stops queueing for good after the first page finishes, this stub
        // holds messages again from each page start until that page has finished loading.
        pageReady = false;
    }

    void onPageReady() {
        evaluateJavascript(BRIDGE_JS, null);
        pageReady = true;
        List<String> waiting = new ArrayList<>(pending);
        pending.clear();
        for (String json : waiting) queueToPage(json);
    }

    /** A message from the page: an answer to a native call, or a call of a native handler. */
    void onMessageFromPage(String json) {
        JSONObject message;
        try {
            message = new JSONObject(json);
        } catch (JSONException e) {
            return;
        }
        String responseId = message.optString("responseId", null);
        if (responseId != null) {
            CallBackFunction callback = responseCallbacks.remove(responseId);
            if (callback != null) callback.onCallBack(text(message, "responseData"));
            return;
        }
        final String callbackId = message.optString("callbackId", null);
        CallBackFunction respond = new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                if (callbackId == null) return;
                JSONObject answer = new JSONObject();
                try {
                    answer.put("responseId", callbackId);
                    if (data != null) answer.put("responseData", data);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                queueToPage(answer.toString());
            }
        };
        String handlerName = message.optString("handlerName", null);
        BridgeHandler handler = handlerName == null ? defaultHandler : handlers.get(handlerName);
        if (handler != null) handler.handler(text(message, "data"), respond);
    }

    private static String text(JSONObject message, String key) {
        Object value = message.opt(key);
        return value == null || value == JSONObject.NULL ? null : value.toString();
    }

    private class NativeEnd {
        @JavascriptInterface
        public void post(final String json) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    onMessageFromPage(json);
                }
            });
        }
    }
}
