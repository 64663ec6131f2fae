package com.nb350.nbyb.module.web.bridgeWebView;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.List;
import com.github.lzyzsd.jsbridge.BridgeWebView;

/**
 * 重写拦截js和url的WebViewClient
 */
public class BridgeWebViewClient extends com.github.lzyzsd.jsbridge.BridgeWebViewClient {

    /**
     * returnPrefix itself begins with scheme, so shouldOverrideUrlLoading must test returnPrefix
     * before scheme or bridge replies would be skipped.
     */
    private final String scheme = "yy://";
    private final String returnPrefix = "yy://return/";
    /**
     * Must be non-null: every callback below iterates it without a check.
     */
    private List<WebViewCallbacks> listeners;

    BridgeWebViewClient(BridgeWebView webView, List<WebViewCallbacks> argListeners) {
        super(webView);
        this.listeners = argListeners;
    }

    @Override
    public void onPageFinished(final WebView view, final String url) {
        super.onPageFinished(view, url);
        // Two separate loops make every listener hide its progress bar before any listener gets
        // onPageFinished.
        for (WebViewCallbacks listener : listeners) {
            listener.onProgressVisibilityChanged(View.GONE);
        }
        for (final WebViewCallbacks listener : listeners) {
            // The third argument is the back-history state at the moment loading finished.
            listener.onPageFinished(view, url, view.canGoBack());
        }
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        for (WebViewCallbacks listener : listeners) {
            listener.onProgressVisibilityChanged(View.VISIBLE);
        }
    }

    /**
     * Cancelling stops the load silently; no listener is told about the SSL failure.
     */
    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        // 证书校验失败时不继续加载
        sslErrorHandler.cancel();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        String message;
        for (WebViewCallbacks listener : listeners) {
            if (url.startsWith(returnPrefix)) {
                try {
                    message = "【收到web消息】" + URLDecoder.decode(url, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                    message = "";
                }
                listener.onMessage(webView, url, message);
            } else if (!url.startsWith(scheme)) {
                listener.onMessage(webView, url, "【web跳转】" + url);
            }
        }
        // These links are reported above first, then launched only when the context is an
        // Activity; launch errors are swallowed and true is returned so the WebView never tries to
        // load them.
        if (url.startsWith("tel:") || url.startsWith("mailto:") || url.startsWith("sms:")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                Context c = webView.getContext();
                if (c instanceof Activity) {
                    ((Activity) c).startActivity(intent);
                }
            } catch (Exception e) {
            }
            return true;
        }


        //支付宝支付，调取系统中支付宝应用进行支付
        if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            // Any failure to start the intent, such as no app handling the link, shows the install
            // dialog instead; true is returned either way.
            try {
                Context context = webView.getContext();
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                context.startActivity(intent);
            } catch (Exception e) {
                Context context = webView.getContext();
                //未安装支付宝APP，提示安装
                new AlertDialog.Builder(context)
                        .setMessage("未检测到支付宝客户端，请安装后重试。")
                        .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The install button opens the Alipay download page through a VIEW
                                // intent using the same context.
                                Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                context.startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
            return true;
        }

        return super.shouldOverrideUrlLoading(webView, url);
    }
}
