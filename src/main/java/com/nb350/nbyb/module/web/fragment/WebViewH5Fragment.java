/*
 * Fragment that hosts a NbBridgeWebView for an H5 page whose URL arrives in its arguments.
 * initData does nothing unless the host is MainActivity and the arguments can be read. When it
 * proceeds, it attaches progress and log callbacks, registers the JS handlers, creates the caller,
 * sets up the debug panel, loads the page and listens for login broadcasts. Every load first
 * copies the app's cookies into the web view, and a login broadcast copies them again. onStart
 * notifies the page through the bridge, each resume reloads the starting URL, and onDestroy
 * unregisters the receiver and releases the web view.
 */
package com.nb350.nbyb.module.web.fragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.nb350.nbyb.R;
import com.nb350.nbyb.api.params.Constants;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.main.MainActivity;
import com.nb350.nbyb.module.web.DebugView;
import com.nb350.nbyb.module.web.WebPageData;
import com.nb350.nbyb.module.web.bridgeWebView.NbBridgeWebView;
import com.nb350.nbyb.module.web.bridgeWebView.WebViewCallbacks;
import com.nb350.nbyb.module.web.navigation.CookieHelper;
import com.nb350.nbyb.util.DensityUtil;
import com.nb350.nbyb.util.ToastUtils;

import java.util.Map;

import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * H5webView页面
 * 直接 打开/继承 此页面即可
 */
public class WebViewH5Fragment extends BaseFragment {

    /**
     * View fields are filled from the layout by WebViewH5Fragment_ViewBinding and set back to null
     * by its unbind.
     */
    @BindView(R.id.nbBridgeWebView)
    NbBridgeWebView nbBridgeWebView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.tvDebug)
    TextView tvDebug;
    @BindView(R.id.debugView)
    DebugView debugView;

    /**
     * These fields are set only by initData under MainActivity with readable arguments. onResume
     * and onStart skip their work when they are unset; the receiver uses bean as if that had run.
     */
    private WebPageData bean;
    /**
     * Context for toasts and cookie reading; assigned only once the host is known to be
     * MainActivity.
     */
    private Activity hostActivity;
    private UpdateLoginReceiver receiver;
    /**
     * Built in setupBridge and set to null in onDestroy.
     */
    private JsHandlerRegistrar bridgeRegistrar;
    private JsBridgeCaller jsCaller;

    /**
     * 读取传入的参数
     */
    private WebPageData readBean() {
        // Missing arguments or a value of the wrong type both raise an exception here and yield
        // null, which initData reports with a toast.
        try {
            return (WebPageData) getArguments().getSerializable("WebViewH5Bean");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 参数传入方式1   -- 传入需要加载的url即可(暂无传入参数功能)
     */
    public static WebViewH5Fragment newInstance(String pageUrl) {
        WebViewH5Fragment fragment = new WebViewH5Fragment();
        Bundle args = new Bundle();
        // The key must match the one readBean reads.
        args.putSerializable("WebViewH5Bean", new WebPageData(pageUrl));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_webview_h5;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Under any other host nothing is set up, so bean and jsCaller stay null and onResume and
        // onStart do nothing.
        if (!(getActivity() instanceof MainActivity)) {
            return;
        }
        hostActivity = getActivity();

        bean = readBean();
        if (bean == null) {
            ToastUtils.show(hostActivity, "初始化失败");
            return;
        }

        // setupBridge must run first: the debug callbacks use jsCaller, and the progress callbacks
        // must be attached before loadPage starts a load.
        setupBridge();
        setupDebugView();
        loadPage(bean.getUrl());
        registerLoginReceiver();
    }

    private void setupDebugView() {
        // Both views start hidden, so outside debug builds neither is ever shown; in debug builds
        // tvDebug toggles the panel.
        debugView.setVisibility(View.GONE);
        tvDebug.setVisibility(View.GONE);
        if (!Constants.isDebugBuild) {
            return;
        }
        tvDebug.setVisibility(View.VISIBLE);
        tvDebug.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (debugView.getVisibility() == View.VISIBLE) {
                    debugView.setVisibility(View.GONE);
                } else {
                    debugView.setVisibility(View.VISIBLE);
                }
            }
        });

        debugView.setCallBack(new DebugView.NoOpCallback() {
            @Override
            public void onEnter(String url) {
                loadPage(url);
            }

            @Override
            public void onSend(String msg) {
                jsCaller.send(msg);
            }

            @Override
            public void onCallJs() {
                // Calls the page's "functionInJs" handler with the literal string "null" as data
                // and toasts whatever it returns.
                jsCaller.callFunction("functionInJs", "null", new CallBackFunction() {
                    @Override
                    public void onCallBack(String data) {
                        ToastUtils.show(hostActivity, data);
                    }
                });
            }

            @Override
            public void onLoadDemo() {
                loadPage("file:///android_asset/h5_demo.html");
            }
        });
    }

    private void setupBridge() {
        nbBridgeWebView.setCallBack(new WebViewCallbacks() {
            @Override
            public void onPageFinished(WebView webView, String title, boolean canGoBack) {
            }

            @Override
            public void onProgressVisibilityChanged(int state) {
                // The null check covers the binding having cleared progressBar while web view
                // callbacks still arrive.
                if (progressBar != null) {
                    progressBar.setVisibility(state);
                }
            }

            @Override
            public void onProgressChanged(int progress) {
                if (progressBar != null) {
                    progressBar.setProgress(progress);
                }
            }

            @Override
            public void onTitleChanged(String title) {
            }

            @Override
            public void onMessage(WebView webView, String url, String data) {
                // Bridge replies and ordinary navigations reported by the client end up in the
                // debug log.
                showDebugMessage(data);
            }
        });
        bridgeRegistrar = new JsHandlerRegistrar(this, nbBridgeWebView);
        jsCaller = new JsBridgeCaller(this, nbBridgeWebView);
    }

    private void registerLoginReceiver() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        IntentFilter filter = new IntentFilter();
        // The action must match the string checked in UpdateLoginReceiver.onReceive.
        filter.addAction("LocalBroadcast_UpdateLoginInfo");
        LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(activity);
        receiver = new UpdateLoginReceiver();
        bManager.registerReceiver(receiver, filter);
    }

    private void syncCookies(String pageUrl) {
        // The network CookieHelper supplies the app's cookies; the navigation CookieHelper writes
        // them into the web view for pageUrl, and the cookie string read back for that URL is
        // logged.
        Map<String, String> cookieMap = com.nb350.nbyb.network.cookie.CookieHelper.getCookieMap(hostActivity);
        CookieHelper.syncCookies(hostActivity, nbBridgeWebView, pageUrl, cookieMap);
        String s = CookieHelper.getCookie(pageUrl);
        showDebugMessage("getCookies: " + s);
    }

    public void showDebugMessage(String msg) {
        // Messages are appended even while the panel is hidden.
        if (debugView != null) {
            debugView.appendLog(msg);
        }
    }

    public void loadPage(String url) {
        // A null or empty URL causes no cookie sync and no load.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        syncCookies(url);
        nbBridgeWebView.loadUrl(url);
        showDebugMessage("loadUrl: " + url);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results are forwarded so the web view can complete requests it started.
        nbBridgeWebView.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is unregistered before the web view is released; afterwards the bridge
        // objects are dropped.
        unregisterLoginReceiver();
        if (nbBridgeWebView != null) {
            nbBridgeWebView.release();
            nbBridgeWebView = null;
        }
        jsCaller = null;
        bridgeRegistrar = null;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to the web view in the same way.
        nbBridgeWebView.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    private void unregisterLoginReceiver() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return;
        }

        // receiver is set to null after unregistering, so a second call does nothing.
        if (receiver != null) {
            LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(activity);
            bManager.unregisterReceiver(receiver);
            receiver = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads the starting URL, with a fresh cookie sync, replacing any page the
        // user had navigated to.
        if (bean != null) {
            loadPage(bean.getUrl());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 系统通知h5,android开始启动
        if (jsCaller != null) {
            jsCaller.send("android_onStart");
        }
    }


    private class UpdateLoginReceiver extends BroadcastReceiver {

        private void refreshCookies() {
            // Cookies are synced for the starting URL, not for the page currently shown.
            syncCookies(bean.getUrl());
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (!"LocalBroadcast_UpdateLoginInfo".equals(action)) {
                return;
            }
            LoginBean loginBean = (LoginBean) intent.getSerializableExtra("LoginBean");
            // Only a broadcast that carries a LoginBean extra triggers the sync, which is deferred
            // through DensityUtil.post.
            if (loginBean != null) {
                // 收到登录信息，同步cookies
                DensityUtil.post(() -> refreshCookies());
            }
        }
    }
}
