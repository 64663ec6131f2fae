/*
 * Second SMS step of login: shows where the code was sent, takes the typed code, and drives either
 * a login for a bound phone (type "1") or a registration (type "2") through the presenter.
 * setPhoneInfo must run before codes arrive, because type and phone decide every branch and a null
 * phone drops the code. Results come back through the LoginView callbacks, several of which issue
 * the next request. loggingIn and registering block resubmission until a failure or a finishing
 * callback clears them, and both paths end by finishing LoginActivity.
 */
package com.nb350.nbyb.module.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.api.params.ServerUrls;
import com.nb350.nbyb.bean.common.UserSetDeviceTokenBean;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.bean.user.SmsRegisterBean;
import com.nb350.nbyb.bean.user.act_newAct;
import com.nb350.nbyb.im.ImConnectionManager;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.module.web.WebPageData;
import com.nb350.nbyb.module.web.activity.WebViewH5Activity;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.LoginContract;
import com.nb350.nbyb.api.impl.UserApiImpl;
import com.nb350.nbyb.presenter.LoginPresenter;
import com.nb350.nbyb.util.PhoneUtils;
import com.nb350.nbyb.util.RandomStringUtils;
import com.nb350.nbyb.util.ToastUtils;
import com.umeng.message.PushAgent;
import com.nortanex.widgetlibrary.SMSCodeView;

public class SMSLoginTwoFragment extends BaseFragment<UserApiImpl, LoginPresenter> implements LoginContract.LoginView {
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.smsCodeEditText)
    SMSCodeView smsCodeEditText;

    private LoginActivity activity;
    private String type;
    private String phone;
    private String registerToken;
    private ImConnectionManager loader;
    /**
     * Set when a login starts; cleared by a failed onLogin or by onDeviceTokenSet for type "1".
     */
    private boolean loggingIn = false;// 登录中
    /**
     * Set when registration starts; cleared by a failure at any step of the chain, or in onNewAct.
     */
    private boolean registering = false;// 注册中

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Assumes the host is LoginActivity; any other host throws ClassCastException here.
        activity = ((LoginActivity) getActivity());
        initSmsCodeCallback();
    }

    // 初始化验证码回调
    private void initSmsCodeCallback() {
        smsCodeEditText.setCallback(new SMSCodeView.Callback() {
            @Override
            public void onRequestCode() {
                requestSmsCode();
            }

            @Override
            public void onCodeComplete(String smsCode) {
                // Codes typed before setPhoneInfo has supplied a phone are ignored.
                if (null == smsCode || null == phone) return;

                if ("1".equals(type)) {
                    if (loggingIn) {
                        ToastUtils.show(activity, "登录中，请稍后");
                        return;
                    }
                    loggingIn = true;
                    // Type "1" sends the typed code with a null token.
                    presenter.requestSmsCode(phone, null, smsCode);
                } else if ("2".equals(type)) {
                    if (registering) {
                        ToastUtils.show(activity, "注册中，请稍后");
                        return;
                    }
                    registering = true;

                    // The flag is reset before returning so the user can retry after fixing the
                    // number.
                    if (!PhoneUtils.isPhoneNumber(phone)) {
                        registering = false;
                        ToastUtils.show(activity, "手机号有误");
                        return;
                    }
                    // For an 11-digit number such as 13800001234, substring(7) gives 1234, so the
                    // name is 手机用户1234 followed by four random letters or digits.
                    String name = "手机用户" + phone.substring(7) + RandomStringUtils.randomAlphanumeric(4);
                    // Kept so onSmsRegister can log in with the same token once registration
                    // succeeds.
                    registerToken = RandomStringUtils.randomAlphanumeric(18);
                    presenter.requestRegister(name, phone, smsCode, registerToken, null);
                }
            }
        });
    }

    /**
     * A null or unrecognised type sends nothing.
     */
    private void requestSmsCode() {
        if ("1".equals(type)) {// 登录被绑定的手机号
            if (presenter != null && phone != null) {
                presenter.requestBindPhone(phone, "login");
            }
        } else if ("2".equals(type)) {// 注册新手机号
            if (presenter != null && phone != null) {
                presenter.requestBindPhone(phone, "register");
            }
        }
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_sms_two;
    }

    /** requestBindPhone (a code sent again) answers here. */
    @Override
    public void onAppConfig(NbybHttpResponse<String> response) {
        onSmsSent(response);
    }

    @Override
    public void onSmsSent(NbybHttpResponse<String> response) {
        // On success the server text is shown and the resend countdown restarts.
        if (response.ok) {
            ToastUtils.show(activity, response.data);
            smsCodeEditText.startCountDown();
        } else {
            ToastUtils.show(activity, response.msg);
        }
    }

    @Override
    public void onVerifyResult(NbybHttpResponse<String> response) {
    }

    @Override
    public void onLoginByCode(NbybHttpResponse<LoginBean> response) {
    }

    @Override
    public void onLogin(NbybHttpResponse<LoginBean> response) {
        if (response.ok) {
            ToastUtils.show(activity, "登录成功");

            // keeps the login and connects the chat IM (LoginHelper.onLoginSuccess)
            LoginHelper.onLoginSuccess(activity, response.data);
            // Only a bound-phone login reports the need-bind result to the activity.
            if ("1".equals(type)) {
                activity.setResultNeedBind();
            }

            // 上传devicetoken
            String deviceToken = PushAgent.getInstance(activity.getApplicationContext()).getRegistrationId();
            presenter.requestDeviceToken(deviceToken);
        } else {
            // Only the current type's flag is cleared, so a new code can be submitted.
            if ("1".equals(type)) {
                loggingIn = false;
            } else if ("2".equals(type)) {
                registering = false;
            }
            ToastUtils.show(activity, response.msg);
        }
    }

    @Override
    public void onNewAct(NbybHttpResponse<act_newAct> response) {
        if (response.ok) {
            String anurl = response.data.getAnurl();
            String webViewUrl = activity.getWebViewUrl();
            // If the returned URL matches the one the activity holds, the activity is only given a
            // logged-in result instead of opening the page again.
            if (webViewUrl != null && webViewUrl.equals(anurl)) {
                activity.setResultLoggedIn();
            } else {
                Intent intent = new Intent(activity, WebViewH5Activity.class);
                intent.putExtra("WebViewH5Bean", new WebPageData(anurl));
                activity.startActivity(intent);
            }
        } else {
            ToastUtils.show(activity, response.msg);
        }
        if ("2".equals(type)) {// 注册过 直接退出登录窗口
            registering = false;
            activity.finish();
        }
    }

    @Override
    public void onDeviceTokenSet(NbybHttpResponse<UserSetDeviceTokenBean> response) {
        if (response.ok) {
            // Registration continues with requestGuestLogin, while a bound-phone login stops at
            // this callback.
            if ("2".equals(type)) {
                presenter.requestGuestLogin();
            }
        } else {
            if ("2".equals(type)) {
                registering = false;
            }
            ToastUtils.show(activity, response.msg);
        }
        if ("1".equals(type)) {// 登录被绑定的手机号
            // Runs whether or not the upload succeeded, so a failed upload still closes the login
            // screen.
            loggingIn = false;
            activity.finish();
        }
    }

    @Override
    public void onRegisterResult(NbybHttpResponse<String> response) {
    }

    @Override
    public void onSmsRegister(NbybHttpResponse<SmsRegisterBean> response) {
        if (response.ok) {
            ToastUtils.show(activity, "注册成功，自动登录中...");
            // Logs in with the token generated in onCodeComplete in place of an SMS code.
            presenter.requestSmsCode(phone, registerToken, null);
        } else {
            if ("2".equals(type)) {
                registering = false;
            }
            ToastUtils.show(activity, response.msg);
        }
    }

    @Override
    public void onBindResult(NbybHttpResponse<String> response) {
    }

    public void clearSmsCode() {
        if (smsCodeEditText != null) {
            smsCodeEditText.clear();
        }
    }

    public void setPhoneInfo(String type, String phone) {
        this.type = type;
        this.phone = phone;
        // Before the views are bound, type and phone are only stored, and the label and countdown
        // are skipped.
        if (tvPhone != null) {
            tvPhone.setText(String.valueOf("验证码短信已发送至" + phone));
        }
        if (smsCodeEditText != null) {
            smsCodeEditText.startCountDown();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loader != null) {
            loader.release();
            loader = null;
        }
    }

    @Override
    public void showMessage(ApiException e) {
        ToastUtils.show(activity, e.errorMessage);
    }

    @OnClick({R.id.tv_protocol})
    public void onViewClicked(View view) {
        // Only the protocol link is bound here; it opens the agreement page under the server base
        // URL.
        switch (view.getId()) {
            case R.id.tv_protocol:
                Intent intent = new Intent(activity, WebViewH5Activity.class);
                intent.putExtra("WebViewH5Bean", new WebPageData(ServerUrls.getBaseUrl() + "/h5/active/agreement.html"));
                startActivity(intent);
                break;
        }
    }
}
