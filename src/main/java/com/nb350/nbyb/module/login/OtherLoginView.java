/*
 * Signs the user in through QQ or WeChat from a row of buttons, and opens the user agreement page
 * from a link. A tap starts a chain of steps. First the platform authorizes the user through
 * ShareHelper. Then a login token is requested with an MD5 signature, and the authorized profile
 * is posted to the third-party login endpoint. On success the user is cached, the IM connection is
 * restarted, the sign-in is recorded with analytics, and the push device token is registered
 * before LoginCallback is told. Every request's subscription goes into one CompositeSubscription,
 * which is cleared on detach. Each ResponseSubscriber repeats its own request from onCookieReady.
 * The host Activity must forward onActivityResult so that the authorization answer can arrive.
 */
package com.nb350.nbyb.module.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.nb350.imclient.heartbeat.Md5Utils;
import com.nb350.nbyb.R;
import com.nb350.nbyb.network.cookie.CookieHelper;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.api.params.ApiParams;
import com.nb350.nbyb.api.params.NbybApiService;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.network.retrofit.RetrofitManager;
import com.nb350.nbyb.subscriber.ResponseSubscriber;
import com.nb350.nbyb.net.transform.HttpTransformer;
import com.nb350.nbyb.bean.common.UserSetDeviceTokenBean;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.im.ImConnectionManager;
import com.nb350.nbyb.module.web.activity.WebViewH5Activity;
import com.nb350.nbyb.share.ShareHelper;
import com.nb350.nbyb.share.ShareListener;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class OtherLoginView extends RelativeLayout implements View.OnClickListener {

    /**
     * Cast from the constructor's Context. onDetachedFromWindow sets it to null, and
     * onAttachedToWindow sets it again from getContext().
     */
    private Activity context;
    /**
     * Created lazily by getUmengShareHelper on the first login tap. onActivityResult only forwards
     * to it once it exists.
     */
    private ShareHelper shareHelper;
    /**
     * Collects every request subscription of the login chain so one unsubscribe on detach cancels
     * them all.
     */
    private CompositeSubscription subscriptions;
    /**
     * Kept so that a later successful login from this view releases the previous IM connection
     * before starting another. Detach does not release it.
     */
    private ImConnectionManager sessionManager;
    /**
     * Notified only at the very end of the chain, after the device token has been accepted. Detach
     * clears it.
     */
    private LoginCallback loginCallback;

    public OtherLoginView(Context context) {
        this(context, null);
    }

    /**
     * Lazy creation means a request made after a detach, which nulls this field, gets a fresh
     * composite instead of a closed one.
     */
    private CompositeSubscription getCompositeSubscription() {
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        return subscriptions;
    }

    private ShareHelper getUmengShareHelper() {
        if (shareHelper == null) {
            shareHelper = new ShareHelper(context);
        }
        return shareHelper;
    }

    /**
     * First server step. It posts the openid, the signature and the type code. An ok answer's data
     * string is the login token, which is handed to loginWithAuthData together with the untouched
     * authorization map. A failure or a non-ok answer only shows a toast and ends the chain.
     */
    private void requestLoginToken(final String thirdType, final String openId, final String signString, final Map<String, String> authData, final SHARE_MEDIA type) {
        Subscription byCode = RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .postTagText(ApiParams.thirdLogin(thirdType, openId, signString))
                .compose(new HttpTransformer<String>())
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.show(context, e.errorMessage);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<String> response) {
                        if (response.ok) {
                            String loginToken = response.data;
                            loginWithAuthData(loginToken, authData, type);
                        } else {
                            ToastUtils.show(context, response.msg);
                        }
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<String> response) {
                        // Repeats the same request with the same arguments. Each repeat adds one
                        // more subscription to the composite.
                        requestLoginToken(thirdType, openId, signString, authData, type);
                    }
                });
        // Holding the subscription here lets onDetachedFromWindow unsubscribe it, so no answer is
        // delivered to this view after it leaves the window.
        getCompositeSubscription().add(byCode);
    }

    /**
     * Second server step. It sends the platform profile along with the login token from step one.
     * On an ok answer it runs the local sign-in work and then moves to registerDeviceToken. Fields
     * a platform does not supply arrive here as null.
     */
    private void loginWithThirdParty(final String thirdType, String unionId, String loginToken, String openId, String nickname, String headImg, String sex,
                                     final String isYellowYearVip, final String yellowVipLevelBit, final String country, final String province, final String city,
                                     final SHARE_MEDIA shareMedia) {
        Subscription loginBeanObservable = RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .loginByThirdParty(ApiParams.thirdLoginCallback(thirdType, unionId, loginToken, openId, nickname, headImg, sex, isYellowYearVip, yellowVipLevelBit, country, province, city))
                .compose(new HttpTransformer<LoginBean>())
                .subscribe(new ResponseSubscriber<LoginBean>() {
                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.show(context, e.errorMessage);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<LoginBean> response) {
                        if (response.ok) {
                            LoginBean data = response.data;
                            String loginname = data.userinfo.loginname;
                            String thirdPartyName = null;
                            // Only "11" and "22" get a name. Any other code leaves it null, and
                            // string concatenation then shows "null三方登录成功".
                            if ("11".equals(thirdType)) {
                                thirdPartyName = "QQ";
                            } else if ("22".equals(thirdType)) {
                                thirdPartyName = "微信";
                            }
                            ToastUtils.show(context, thirdPartyName + "三方登录成功");
                            // The login is cached before the IM connection starts. That connection
                            // outlives this view, as the login screen closes after it.
                            UserCache.saveLoginBean(data);
                            // Releasing first keeps at most one IM connection started from this
                            // view, even when a login succeeds twice.
                            if (sessionManager != null) {
                                sessionManager.release();
                            }
                            sessionManager = new ImConnectionManager(context);
                            sessionManager.start();
                            // Same code mapping as above, but with the analytics provider ids. For
                            // an unknown code String.valueOf turns the null into the text "null".
                            String eventId = null;
                            if ("11".equals(thirdType)) {
                                eventId = "QQ";
                            } else if ("22".equals(thirdType)) {
                                eventId = "WeChat";
                            }
                            MobclickAgent.onProfileSignIn(String.valueOf(eventId), loginname);
                            // 开始向 nb 注册凭证
                            registerDeviceToken(data, shareMedia);
                        } else {
                            ToastUtils.show(context, response.msg);
                        }
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<LoginBean> response) {
                        // Repeats the profile login with every original argument.
                        loginWithThirdParty(thirdType, unionId, loginToken, openId, nickname, headImg, sex, isYellowYearVip, yellowVipLevelBit, country, province, city, shareMedia);
                    }
                });
        getCompositeSubscription().add(loginBeanObservable);
    }

    /**
     * Third server step. It reads the push registration id from PushAgent and sends it. Only an ok
     * answer calls loginCallback, passing on the login bean from step two. A failure or a non-ok
     * answer shows a toast, and the callback is not called.
     */
    private void registerDeviceToken(final LoginBean loginBean, final SHARE_MEDIA shareMedia) {
        final String deviceToken = PushAgent.getInstance(context.getApplicationContext()).getRegistrationId();
        Subscription tokenBeanObservable = RetrofitManager.getInstance(context).newServiceBuilder().baseUrl(ServerUrls.getBaseUrl()).create(NbybApiService.class)
                .getSetDeviceToken(ApiParams.setDeviceToken(deviceToken))
                .compose(new HttpTransformer<UserSetDeviceTokenBean>())
                .subscribe(new ResponseSubscriber<UserSetDeviceTokenBean>() {
                    @Override
                    public void onFailure(ApiException e) {
                        ToastUtils.show(context, e.errorMessage);
                    }

                    @Override
                    public void onSuccess(NbybHttpResponse<UserSetDeviceTokenBean> response) {
                        if (response.ok) {
                            UserSetDeviceTokenBean data = response.data;
                            if (loginCallback != null) {
                                loginCallback.onThirdPartyLogin(shareMedia, loginBean);
                            }
                        } else {
                            ToastUtils.show(context, response.msg);
                        }
                    }

                    @Override
                    public void onCookieReady(NbybHttpResponse<UserSetDeviceTokenBean> response) {
                        // Repeats the registration with the same bean and media. A fresh
                        // registration id is read on each repeat.
                        registerDeviceToken(loginBean, shareMedia);
                    }
                });
        getCompositeSubscription().add(tokenBeanObservable);
    }

    /**
     * 点三方登录按钮时 被调用
     *
     * @param shareMedia SHARE_MEDIA.QQ 、 SHARE_MEDIA.WEIXIN
     */
    private void startThirdPartyLogin(SHARE_MEDIA shareMedia) {
        // A null media stops here, before the share helper is created.
        if (shareMedia == null) {
            ToastUtils.show(context, "未选择三方登录类型");
            return;
        }
        // The authorization result arrives in onComplete only after the host forwards its activity
        // result through onActivityResult.
        getUmengShareHelper().authorize(shareMedia, new ShareListener() {
            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                super.onComplete(share_media, i, map);
                String openId = map.get("openid");
                // The current session id from the cookie store is part of the signature below.
                // Without a session there is nothing to sign.
                String membersessionId = CookieHelper.getSessionId(context.getApplicationContext());
                // 三方登录类型 11：QQ, 22：微信
                String thirdType = null;
                // Any media other than QQ or WeChat leaves thirdType null and is rejected by the
                // check below.
                if (share_media == SHARE_MEDIA.QQ) {
                    thirdType = "11";
                } else if (share_media == SHARE_MEDIA.WEIXIN) {
                    thirdType = "22";
                }

                // If any of the three parts is missing, no request is sent at all.
                if (openId == null || membersessionId == null || thirdType == null) {
                    ToastUtils.show(context, "三方登录第一步请求参数不全");
                    return;
                }

                // The parts are joined without separators before hashing. For example, openid
                // "abc", session "s1" and type "11" give md5("abcs111").
                String md5SignString = Md5Utils.md5(openId + membersessionId + thirdType);
                // 请求登录接口 获取凭证
                requestLoginToken(thirdType, openId, md5SignString, map, share_media);
            }
        });
    }

    /**
     * 从第三方登录按钮点击后得到登录成功的凭证后 被调用
     *
     * @param login_token 登录凭证，由第一步请求获取
     * @param data        第三方登录成功 拿到的授权用户信息，格式为 key - value 形式
     * @param shareMedia  SHARE_MEDIA.QQ 或者 SHARE_MEDIA.WEIXIN
     */
    private void loginWithAuthData(String login_token, Map<String, String> data, SHARE_MEDIA shareMedia) {
        // A null token cannot occur from requestLoginToken's ok path unless the server returns ok
        // with no data. This check covers that case and a null map.
        if (login_token == null || data == null) {
            ToastUtils.show(context, "三方登录第二步请求参数不全");
            return;
        }
        // 登录成功 获取用户基本信息
        if (shareMedia == SHARE_MEDIA.QQ) {
            String qq_unionId = data.get("unionid");//当前用户unionid
            String qq_openId = data.get("openid");//当前用户openid
            String qq_nickName = data.get("name");
            String qq_headImg = data.get("profile_image_url");
            String qq_isVip = data.get("is_yellow_year_vip");
            String qq_vipLevel = data.get("yellow_vip_level");
            String qq_sex = data.get("gender");
            // Gender text maps "男" to "1" and "女" to "2". Any other value, including a missing
            // key, is sent as null.
            if ("男".equals(qq_sex)) {
                qq_sex = "1";
            } else if ("女".equals(qq_sex)) {
                qq_sex = "2";
            } else {
                qq_sex = null;
            }
            String thirdType = "11";
            // 第一次登录后 再请求一次 本地接口，向 nb 注册这些信息
            loginWithThirdParty(thirdType, qq_unionId, login_token, qq_openId, qq_nickName, qq_headImg, qq_sex, qq_isVip, qq_vipLevel, null, null, null, shareMedia);
        } else if (shareMedia == SHARE_MEDIA.WEIXIN) {
            String weChat_unionId = data.get("unionid");
            String weChat_openId = data.get("openid");
            String weChat_nickName = data.get("name");
            String weChat_headImg = data.get("profile_image_url");
            String weChat_country = data.get("country");
            String weChat_province = data.get("province");
            String weChat_city = data.get("city");
            String sex = data.get("gender");
            if ("男".equals(sex)) {
                sex = "1";
            } else if ("女".equals(sex)) {
                sex = "2";
            } else {
                sex = null;
            }
            String thirdType = "22";
            // WeChat supplies country, province and city but no VIP data, so those two slots are
            // null.
            loginWithThirdParty(thirdType, weChat_unionId, login_token, weChat_openId, weChat_nickName, weChat_headImg, sex, null, null, weChat_country, weChat_province, weChat_city, shareMedia);
        } else {
            // This branch cannot be reached from startThirdPartyLogin, because it only accepts QQ
            // and WeChat. The toast protects other callers.
            ToastUtils.show(context, "不支持该三方平台登录");
        }
    }

    public OtherLoginView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OtherLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The cast requires an Activity context. Inflating this view with any other Context throws
        // ClassCastException here.
        this.context = (Activity) context;
        // The layout is attached to this view, so the three ids below are found among its own
        // children. Each id is routed to onClick.
        LayoutInflater.from(getContext()).inflate(R.layout.view_three_part_login, this, true);
        findViewById(R.id.iv_weChat).setOnClickListener(this);
        findViewById(R.id.iv_qq).setOnClickListener(this);
        findViewById(R.id.tv_protocol).setOnClickListener(this);
    }

    /**
     * The host Activity must call this from its own onActivityResult. Before the first login tap
     * there is no helper, and the call does nothing.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (shareHelper != null) {
            shareHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_qq:
                startThirdPartyLogin(SHARE_MEDIA.QQ);
                break;
            case R.id.iv_weChat:
                startThirdPartyLogin(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.tv_protocol:
                // Opens the agreement page, resolved against the server base URL, in the in-app
                // web view.
                WebViewH5Activity.start(v.getContext(),ServerUrls.resolveUrl("/h5/active/agreement.html"));//用户协议
                break;
            default:
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restores the Activity after a detach and reattach, because detaching sets it to null.
        if (context == null) {
            context = (Activity) getContext();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels outstanding requests first, so no answer arrives after the share helper and
        // context below are dropped.
        if (subscriptions != null) {
            subscriptions.unsubscribe();
            subscriptions = null;
        }
        if (shareHelper != null) {
            shareHelper.release();
            shareHelper = null;
        }
        if (context != null) {
            context = null;
        }
        if (loginCallback != null) {
            loginCallback = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * A detach clears the callback, so a view that is attached again needs it set again.
     */
    public void setCallBack(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    /**
     * Receives the platform and the server's login result once the whole chain, including device
     * token registration, has succeeded.
     */
    public interface LoginCallback {
        void onThirdPartyLogin(SHARE_MEDIA media, LoginBean loginBean);
    }

}
