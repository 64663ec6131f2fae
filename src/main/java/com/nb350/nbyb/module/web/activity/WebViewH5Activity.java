/*
 * Hosts one H5 page in a bridge-enabled web view and connects it to native screens. launch packs
 * the URL and a header flag into a WebPageData extra. initData reads it back, sets the header's
 * visibility, installs the web view callbacks, bridge handlers and JsBridgeCaller, then syncs
 * cookies and loads the URL. Native screens opened for the page report back through
 * onActivityResult: each result goes to the web view, is checked for the login request code, and
 * for the bind-mobile screen is answered through the stored jsCallback. onDestroy releases the web
 * view and helpers and drops their references.
 */
package com.nb350.nbyb.module.web.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.nb350.nbyb.R;
import com.nb350.nbyb.bean.common.UmengShareUrlBean;
import com.nb350.nbyb.bean.event.H5RegisterSuccess;
import com.nb350.nbyb.bean.event.LoginReqCode;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.module.web.DebugView;
import com.nb350.nbyb.module.web.WebPageData;
import com.nb350.nbyb.module.web.bridgeWebView.NbBridgeWebView;
import com.nb350.nbyb.module.web.bridgeWebView.WebViewCallbacks;
import com.nb350.nbyb.mvp.BaseActivity;
import com.nb350.nbyb.api.params.Constants;
import com.nb350.nbyb.network.cookie.CookieHelper;
import com.nb350.nbyb.share.ShareCallback;
import com.nb350.nbyb.share.ShareHelper;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.widget.share.InviteShareDialog;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.module.login.BindMobileActivity;
import com.google.gson.Gson;

import com.github.lzyzsd.jsbridge.CallBackFunction;

import java.io.Serializable;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewH5Activity extends BaseActivity {

    public final static String EXTRA_WEB_URL = "intentTag_webViewUrl";
    public final static int REQUEST_CODE_SHARE = 1002;
    public final static int REQUEST_CODE_OTHER = 1003;
    /**
     * Request code used when bridge handlers open native pages for a result. Every result is
     * passed on to the web view in onActivityResult. Request codes must fit in 16 bits.
     */
    public final static int REQUEST_CODE_ACTIVITY = 9002;
    @BindView(R.id.rlHeader)
    View rlHeader;
    @BindView(R.id.titleview_tv_title)
    TextView titleviewTvTitle;
    @BindView(R.id.titleview_iv_right)
    ImageView titleviewIvRight;
    @BindView(R.id.titleview_iv_close)
    ImageView titleviewIvClose;
    @BindView(R.id.nbBridgeWebView)
    NbBridgeWebView nbBridgeWebView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.debugView)
    DebugView debugView;
    private JsBridgeCaller jsBridge;
    private BridgeHandlers bridgeHandlers;
    /**
     * Reply channel for a page waiting on the bind-mobile screen. It is used at most once in
     * onActivityResult and then cleared, so a second result with the same code sends nothing.
     */
    private CallBackFunction jsCallback;
    /**
     * Created on the first share and released in onDestroy.
     */
    private ShareHelper shareHelper;
    /**
     * Created on the first showInviteBoard call and reused after that.
     */
    private InviteShareDialog inviteBoard;


    /**
     * Opens the page with the header bar shown (flag false).
     */
    public static void start(Context context, String webViewUrl) {
        launch(context, webViewUrl, false);
    }

    /**
     * flag true hides the header bar. The bean travels as a Serializable extra under the key
     * "WebViewH5Bean", which getWebViewH5Bean reads back.
     */
    public static void launch(Context context, String webViewUrl, boolean flag) {

        WebPageData bean = new WebPageData(webViewUrl, flag);
        Intent intent = new Intent(context, WebViewH5Activity.class);
        intent.putExtra("WebViewH5Bean", bean);
        context.startActivity(intent);
    }

    /**
     * Returns null when the Intent lacks that extra or holds another type under the key, for
     * example when it was not built by launch.
     */
    private WebPageData getWebViewH5Bean() {

        Intent intent = getIntent();
        if (intent != null) {

            Serializable s = intent.getSerializableExtra("WebViewH5Bean");
            if (s instanceof WebPageData) {
                return (WebPageData) s;
            }
        }
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview_h5;
    }






    /**
     * The title set here stays until the page reports its own title through onTitleChanged. On a
     * missing bean, setup stops: no callbacks or handlers are installed, nothing is loaded, and
     * jsBridge stays null, which onStart checks for.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        titleviewTvTitle.setText("执行家");

        WebPageData bean = getWebViewH5Bean();

        if (bean == null) {

            ToastUtils.showToast(this, "初始化失败");
            return;
        }

        if (bean.getFlag()) {
            rlHeader.setVisibility(View.GONE);
        } else {
            rlHeader.setVisibility(View.VISIBLE);
        }

        // initWebView must run before loadPage so the callbacks and bridge handlers exist when
        // loading starts. The debug callbacks also use jsBridge, which initWebView creates.
        initWebView();
        initDebugView();

        loadPage(bean.getUrl());
    }

    /**
     * The debug panel starts hidden. Only when Constants.DEBUG is set does a long press on the
     * title toggle it. Its actions then load a URL, send a raw message, call the page's
     * functionInJs handler or load a bundled demo page.
     */
    private void initDebugView() {

        debugView.setVisibility(View.GONE);

        if (Constants.DEBUG) {

            titleviewTvTitle.setOnLongClickListener(new View.OnLongClickListener() {

                public boolean onLongClick(View v) {

                    if (debugView.getVisibility() == View.VISIBLE) {
                        debugView.setVisibility(View.GONE);
                    } else {
                        debugView.setVisibility(View.VISIBLE);
                    }
                    // Returning false leaves the long click unconsumed, so the event's other
                    // handling still runs.
                    return false;
                }
            });

            debugView.setCallBack(new DebugView.DebugCallback() {

                @Override
                public void onEnter(String url) {

                    loadPage(url);
                }

                @Override
                public void onSend(String msg) {

                    jsBridge.send(msg);
                }

                @Override
                public void onCallJs() {

                    // Sends the literal string "null" as data and shows the page's reply in a
                    // toast.
                    jsBridge.callHandler("functionInJs", "null", new CallBackFunction() {

                        @Override
                        public void onCallBack(String data) {

                            ToastUtils.show(data);
                        }
                    });
                }

                @Override
                public void onLoadDemo() {

                    loadPage("file:///android_asset/h5_demo.html");
                }
            });
        }
    }

    private void initWebView() {

        // The view fields these callbacks touch are set to null by the binding's unbind, so each
        // null check keeps a late callback from throwing.
        nbBridgeWebView.setCallBack(new WebViewCallbacks() {

            @Override
            public void onPageFinished(WebView view, String url, boolean canGoBack) {

                if (titleviewIvClose != null) {
                    // The close button is shown once the page has history to go back through.
                    titleviewIvClose.setVisibility(canGoBack ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onProgressVisibilityChanged(int loadState) {

                if (progressBar != null) {
                    // loadState is applied directly as a View visibility value.
                    progressBar.setVisibility(loadState);
                }
            }

            @Override
            public void onProgressChanged(int newProgress) {

                if (progressBar != null) {
                    progressBar.setProgress(newProgress);
                }
            }

            @Override
            public void onTitleChanged(String title) {

                if (titleviewTvTitle != null) {
                    titleviewTvTitle.setText(title);
                }
            }

            @Override
            public void onMessage(WebView view, String url, String message) {

                showDebugLog(message);
            }

        });

        bridgeHandlers = new BridgeHandlers(this, nbBridgeWebView);
        jsBridge = new JsBridgeCaller(this, nbBridgeWebView);
    }

    /**
     * Null or empty URLs are ignored. Cookies from the app's cookie store are copied into the web
     * view for this URL before loading, so the first request already carries them. The resulting
     * cookie string is written to the debug log.
     */
    private void loadPage(String url) {

        if (!TextUtils.isEmpty(url)) {

            Map<String, String> cookieMap = CookieHelper.getCookieMap(this);
            com.nb350.nbyb.module.web.navigation.CookieHelper.syncCookies(this, nbBridgeWebView, url, cookieMap);
            showDebugLog("getCookies: " + com.nb350.nbyb.module.web.navigation.CookieHelper.getCookie(url));

            nbBridgeWebView.loadUrl(url);
            showDebugLog("loadUrl: " + url);
        }
    }

    /**
     * Does nothing once the debugView field has been cleared.
     */
    public void showDebugLog(String text) {

        if (debugView != null) {
            debugView.appendLog(text);
        }
    }

    // 9001 is the request code used by the "android_register" handler
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginReqCode(LoginReqCode event) {
        // Runs both from EventBus and directly from onActivityResult, so a login result carrying
        // code 9001 reloads the page either way.
        if (event.code == 9001) nbBridgeWebView.reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRegisterSuccess(H5RegisterSuccess event) {
    }


    @OnClick({R.id.titleview_iv_back, R.id.titleview_iv_close})
    public void onViewClicked(View view) {

        // Back is delegated to the web view's navigateBack, as the hardware back key is. Close
        // always finishes the screen.
        switch (view.getId()) {

            case R.id.titleview_iv_back:
                nbBridgeWebView.navigateBack();
                break;

            case R.id.titleview_iv_close:
                finish();
                break;
        }
    }

    /**
     * A later call replaces a callback that is still pending, and the replaced callback never gets
     * a reply.
     */
    public void setJsCallback(CallBackFunction callback) {
        this.jsCallback = callback;
    }

    /**
     * A null bean, or showEntrance set to Boolean.FALSE, hides the share icon. A null showEntrance
     * does not match Boolean.FALSE, so it counts as shown.
     */
    public void updateShareButton(UmengShareUrlBean bean, ShareCallback callback) {
        if (bean == null || Boolean.FALSE.equals(bean.getShowEntrance())) {

            titleviewIvRight.setVisibility(View.GONE);
        } else {
            titleviewIvRight.setVisibility(View.VISIBLE);
            titleviewIvRight.setOnClickListener(new ShareClickListener(this, bean, callback));
        }
    }

    /**
     * One ShareHelper is reused for the life of the activity. The bean's fields are passed on as
     * they are.
     */
    final void share(UmengShareUrlBean bean, ShareCallback callback) {


        if (shareHelper == null) {
            shareHelper = new ShareHelper(this);
        }
        shareHelper.share
           (
            bean.getUrl(),
            bean.getImgUrl(),
            bean.getTitle(),
            bean.getDescription(),
            callback
           );

    }

    /**
     * With no cached login, the login screen opens and the board is not shown afterwards.
     * Otherwise the single dialog is shown with the current invite code.
     */
    public void showInviteBoard() {
        LoginBean loginBean = UserCache.getLoginBean();
        if (loginBean != null) {
            LoginBean.UserInfoEntity userInfo = loginBean.userinfo;
            String inviteCode = userInfo.invitecode;
            String nickName = userInfo.nick;
            if (inviteBoard == null) {
                inviteBoard = new InviteShareDialog(this);
            }
            inviteBoard.showWithInviteCode(inviteCode);
        } else {

            LoginHelper.start(this);
        }
    }

    /**
     * Every result is first handed to the web view. It is then checked as a login result, and
     * finally as the bind-mobile result.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        nbBridgeWebView.handleActivityResult(requestCode, resultCode, data);
        // A login opened by a bridge call comes back here with its request code.
        onLoginReqCode(new LoginReqCode(requestCode));
        // The bind-mobile screen a page opened ("pageCode_bindMobile") answers that page, ok = bound.
        if (requestCode == REQUEST_CODE_OTHER && jsCallback != null) {
            NbybHttpResponse<Object> answer = new NbybHttpResponse<>();
            // A missing Intent, as when the screen closes without data, counts as not bound (ok =
            // false).
            answer.ok = data != null && data.getBooleanExtra(BindMobileActivity.IMPROVE_ACCOUNT_INFO_TAG, false);
            jsCallback.onCallBack(new Gson().toJson(answer));
            // Cleared so the page is answered only once.
            jsCallback = null;
        }
    }

    /**
     * References are nulled after release so that later null-checked calls do nothing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (nbBridgeWebView != null) {
            nbBridgeWebView.release();
            nbBridgeWebView = null;
        }

        if (jsBridge != null) {
            jsBridge = null;
        }

        if (bridgeHandlers != null) {
            bridgeHandlers = null;
        }

        if (inviteBoard != null) {
            inviteBoard.release();
            inviteBoard = null;
        }

        if (shareHelper != null) {
            shareHelper.release();
            shareHelper = null;
        }

        if (jsCallback != null) {
            jsCallback = null;
        }
    }

    /**
     * The back key is always consumed here, so default back handling never finishes the activity;
     * navigateBack decides what happens.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            nbBridgeWebView.navigateBack();

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded to the web view as well.
        nbBridgeWebView.handlePermissionsResult(requestCode, permissions, grantResults);
    }




    /**
     * The message goes to the page's default handler each time the activity starts, including
     * after returning from a native screen. Nothing is sent when setup stopped early and jsBridge
     * was never created.
     */
    @Override
    protected void onStart() {
        super.onStart();

        if (jsBridge != null) {
            jsBridge.send("android_onStart");
        }
    }

}
