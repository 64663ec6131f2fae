/*
 * Connects JavaScript bridge calls from the page in the web view to native actions of
 * WebViewH5Activity. The constructor registers three groups on the view. Named page handlers open
 * native screens or the login flow. Named share and page-opening handlers parse their JSON payload
 * with Gson. A default handler treats the raw message text as a navigation command. Handlers that
 * start screens with REQUEST_CODE_ACTIVITY get their results back through the activity's
 * onActivityResult, which hands them to the web view.
 */
package com.nb350.nbyb.module.web.activity;

import android.content.Intent;

import com.nb350.nbyb.bean.common.H5OpenPageBean;
import com.nb350.nbyb.bean.common.UmengShareUrlBean;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.module.award.AwardActivity;
import com.nb350.nbyb.module.invitation.InvitationActivity;
import com.nb350.nbyb.module.livepush.LivePushActivity;
import com.nb350.nbyb.module.recharge.RechargeActivity;
import com.nb350.nbyb.module.tRegister.TeacherRegisterActivity;
import com.nb350.nbyb.module.web.bridgeWebView.NbBridgeWebView;
import com.nb350.nbyb.module.web.navigation.PageNavigator;
import com.nb350.nbyb.share.ShareCallback;
import com.umeng.socialize.bean.SHARE_MEDIA;

import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.github.lzyzsd.jsbridge.BridgeHandler;

public class BridgeHandlers {


    /**
     * Keeps no state of its own; all of its work is done by the handlers it registers on the view
     * here.
     */
    public BridgeHandlers(WebViewH5Activity activity, NbBridgeWebView view) {

        registerPageHandlers(view, activity);
        registerShareHandlers(view, activity);
        registerNavigationHandlers(view, activity);
    }

    private void registerNavigationHandlers(NbBridgeWebView view, WebViewH5Activity activity) {

        // The default handler receives messages sent without a handler name. data is the bare
        // command string, matched exactly. No branch calls function, so the page never gets a
        // reply, and an unknown string does nothing.
        view.setDefaultHandler(new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                if ("msg_showInviteBoard".equals(data)) {

                    activity.showInviteBoard();

                } else if ("msg_openRedPaperPage".equals(data)) {

                    Intent intent = new Intent(activity, InvitationActivity.class);
                    activity.startActivity(intent);

                } else if ("msg_goBack".equals(data)) {

                    // Back walks the page history first and closes the screen only when there is
                    // none. For example, msg_goBack on the first loaded page finishes the
                    // activity.
                    if (view.canGoBack()) {
                        view.goBack();
                    } else {
                        activity.finish();
                    }

                } else if ("msg_goForward".equals(data)) {

                    // At the end of the history, msg_goForward does nothing.
                    if (view.canGoForward()) {

                        view.goForward();
                    }

                } else if ("msg_reload".equals(data)) {

                    view.reload();

                } else if ("msg_close".equals(data)) {

                    activity.finish();
                }
            }
        });
    }

    private void registerShareHandlers(NbBridgeWebView view, WebViewH5Activity activity) {

        // The payload is JSON for UmengShareUrlBean. Parsing and the button update both run inside
        // the try, so malformed JSON only prints a stack trace and the page gets no reply. The
        // page is answered only later, when the share callback's onResult fires after a share.
        view.registerHandler("android_setShareUrlBoard", new BridgeHandler() {
            @Override
            public void handler(String data, final CallBackFunction function) {

                try {
                    // This Gson instance is captured by the callback below and used to serialize
                    // the reply.
                    final Gson gson = new Gson();
                    UmengShareUrlBean bean = gson.fromJson(data, UmengShareUrlBean.class);

                    activity.updateShareButton(bean, new ShareCallback() {

                        @Override
                        public void onResult(SHARE_MEDIA platform) {

                            super.onResult(platform);

                            // The reply always carries ok = true, whatever platform was chosen;
                            // platform goes only to the base onResult.
                            NbybHttpResponse nbybHttpResponse = new NbybHttpResponse();
                            nbybHttpResponse.ok = true;

                            String s = gson.toJson(nbybHttpResponse);
                            function.onCallBack(s);
                        }
                    });

                } catch (Exception e) {

                    e.printStackTrace();
                }
            }
        });

        // The payload is JSON for H5OpenPageBean. PageNavigator receives function, so any reply to
        // the page comes from it and not from this handler.
        view.registerHandler("android_openPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                try {

                    Gson gson = new Gson();
                    H5OpenPageBean h5OpenPageBean = gson.fromJson(data, H5OpenPageBean.class);

                    PageNavigator pageNavigator = new PageNavigator();
                    pageNavigator.openPage(activity, h5OpenPageBean, function);

                } catch (Exception e) {

                    e.printStackTrace();
                }

            }
        });
    }

    private void registerPageHandlers(final NbBridgeWebView view, final WebViewH5Activity activity) {

        // The page handlers in this group ignore data and never call function.
        view.registerHandler("android_teacherRegisterPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                Intent intent = new Intent(activity, TeacherRegisterActivity.class);
                activity.startActivityForResult(intent, WebViewH5Activity.REQUEST_CODE_ACTIVITY);
            }
        });

        view.registerHandler("android_livePushPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                Intent intent = new Intent(activity, LivePushActivity.class);
                activity.startActivityForResult(intent, WebViewH5Activity.REQUEST_CODE_ACTIVITY);
            }
        });

        view.registerHandler("android_register", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                String url = view.getUrl();
                // 9001 must match the code checked in WebViewH5Activity.onLoginReqCode, which
                // reloads the page after this login.
                LoginHelper.startWithConfig(activity, null, 9001, false);
            }
        });

        view.registerHandler("android_recharge", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                Intent intent = new Intent(activity, RechargeActivity.class);
                activity.startActivityForResult(intent, WebViewH5Activity.REQUEST_CODE_ACTIVITY);

            }
        });

        view.registerHandler("android_login", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                // Uses REQUEST_CODE_ACTIVITY rather than 9001, so this login does not trigger
                // the reload in onLoginReqCode.
                LoginHelper.startWithConfig(activity, null, WebViewH5Activity.REQUEST_CODE_ACTIVITY, false);
            }
        });

        view.registerHandler("android_gift", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                // Started with startActivity, so, unlike the recharge and registration screens, no
                // result comes back to onActivityResult.
                Intent intent = new Intent(activity, AwardActivity.class);
                activity.startActivity(intent);

            }
        });
    }
}
