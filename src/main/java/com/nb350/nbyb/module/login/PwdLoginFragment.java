/*
 * Runs the password login page inside LoginActivity's pager. The login button is enabled only when
 * both fields have text. A tap checks the phone and password and sends them through the presenter.
 * An ok answer in onLogin caches the user, starts IM, records analytics, remembers the phone and
 * syncs login info. It then asks the presenter to register the push device token. The activity
 * finishes once that registration answers, or when an error arrives after a successful login. The
 * loginInProgress and loggedIn flags coordinate these paths.
 */
package com.nb350.nbyb.module.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.nb350.nbyb.R;
import com.nb350.nbyb.data.ApiException;
import com.nb350.nbyb.bean.common.UserSetDeviceTokenBean;
import com.nb350.nbyb.bean.http.NbybHttpResponse;
import com.nb350.nbyb.bean.user.LoginBean;
import com.nb350.nbyb.bean.user.SmsRegisterBean;
import com.nb350.nbyb.bean.user.act_newAct;
import com.nb350.nbyb.im.ImConnectionManager;
import com.nb350.nbyb.login.LoginHelper;
import com.nb350.nbyb.module.pwd.ResetPwdActivity;
import com.nb350.nbyb.mvp.BaseFragment;
import com.nb350.nbyb.mvp.BaseView;
import com.nb350.nbyb.contract.LoginContract;
import com.nb350.nbyb.api.impl.UserApiImpl;
import com.nb350.nbyb.presenter.LoginPresenter;
import com.nb350.nbyb.util.PhoneUtils;
import com.nb350.nbyb.util.PrefsUtils;
import com.nb350.nbyb.util.ToastUtils;
import com.nb350.nbyb.util.UserCache;
import com.nb350.nbyb.widget.MyButton;
import com.nb350.nbyb.widget.PhoneEditText;
import com.nb350.nbyb.widget.PwdEditText;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public class PwdLoginFragment extends BaseFragment<UserApiImpl, LoginPresenter> implements LoginContract.LoginView {

    @BindView(R.id.phoneEditText)
    PhoneEditText phoneEditText;
    @BindView(R.id.pwdEditText)
    PwdEditText pwdEditText;
    @BindView(R.id.btn_login)
    MyButton btnLogin;

    /**
     * Set in initData by casting getActivity(), so this fragment must be hosted by LoginActivity.
     */
    private LoginActivity loginActivity;

    /**
     * Blocks a second login tap while a request is running. Set in onViewClicked; cleared on a
     * non-ok login answer, in onDeviceTokenSet and in showMessage.
     */
    private boolean loginInProgress=false;

    /** Set once onLogin receives an ok answer. */
    private boolean loggedIn=false;

    @Override
    public void onLogin(NbybHttpResponse<LoginBean> response) {
        if (response.ok){
            ToastUtils.show(loginActivity, "登录成功");
            LoginBean data = response.data;
            String loginname = data.userinfo.loginname;
            //保存用户信息
            UserCache.saveLoginBean(data);
            //启动IM
            ImConnectionManager imManager = new ImConnectionManager(loginActivity);
            imManager.start();
            loggedIn=true;
            //上传统计数据
            MobclickAgent.onProfileSignIn(loginname);
            // The login name is stored under "loginSuccessPhone" only when it is non-null.
            if (loginname != null) PrefsUtils.putStringPref("loginSuccessPhone", loginname);
            loginActivity.setResultNeedBind();
            LoginHelper.syncLoginInfo(loginActivity, data);
            //向服务器注册凭证
            String deviceToken = PushAgent.getInstance(loginActivity.getApplicationContext()).getRegistrationId();
            // Its answer goes to onDeviceTokenSet. An error goes to showMessage, which finishes
            // the activity because loggedIn is already true.
            presenter.requestDeviceToken(deviceToken);
        }else{
            loginInProgress=false;
            ToastUtils.show(loginActivity, response.msg);
        }
    }

    @Override
    protected void initData(Bundle state) {
        loginActivity = (LoginActivity) getActivity();

        // One watcher serves both fields. It re-reads both texts on every change, so an edit in
        // either field updates the button.
        PwdTextWatcher watcher = new PwdTextWatcher();
        phoneEditText.getEtPhone().addTextChangedListener(watcher);
        pwdEditText.getEtPwd().addTextChangedListener(watcher);
    }

    /**
     * Puts the cursor at the end of the phone field if its text is not a valid phone number, and
     * otherwise at the end of the password field. It does nothing before the views are bound.
     */
    public void focusEmptyField() {
        if (phoneEditText != null && pwdEditText != null) {
            EditText etPhone = phoneEditText.getEtPhone();
            EditText etPwd = pwdEditText.getEtPwd();
            if (!PhoneUtils.isValidPhone(etPhone.getText().toString())) {
                etPhone.requestFocus();
                etPhone.setSelection(etPhone.getText().length());
            } else {
                etPwd.requestFocus();
                etPwd.setSelection(etPwd.getText().length());
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_login_pwd;
    }

    @Override
    protected BaseView getMvpView() {
        return this;
    }

    @Override
    public void onDeviceTokenSet(NbybHttpResponse<UserSetDeviceTokenBean> response) {
        // A failed registration only shows a toast. The activity still finishes, because the login
        // itself has already succeeded.
        if (!response.ok) {
            ToastUtils.show(loginActivity, response.msg);
        }
        loginInProgress=false;
        loginActivity.finish();
    }

    @OnClick({R.id.btn_login, R.id.tv_forgetPwd, R.id.tv_smsLogin})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // The checks run in this order: phone format, empty password, then the busy flag.
                // A validation toast can therefore appear even while a request is running.
                String phoneNumber = phoneEditText.getEtPhone().getText().toString();
                if (!PhoneUtils.isValidPhone(phoneNumber)) {
                    ToastUtils.show(loginActivity, "手机号有误");
                    return;
                }
                String pwd = pwdEditText.getEtPwd().getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    ToastUtils.show(loginActivity, "密码不能为空");
                    return;
                }
                if (loginInProgress){
                    ToastUtils.show(loginActivity,"登录中，请稍后。");
                    return;
                }
                // The flag is set before the request is sent, so a second tap is refused at the
                // check above until an answer clears it.
                loginInProgress=true;
                presenter.requestSmsCode(phoneNumber, pwd, null);
                break;
            case R.id.tv_forgetPwd:
                openActivity(ResetPwdActivity.class,false);
                break;
            case R.id.tv_smsLogin:
                // Switches the pager to the first SMS login page.
                loginActivity.getPagerAdapter().showSmsLoginOne();
                break;
        }
    }

    @Override
    public void showMessage(ApiException e) {
        ToastUtils.show(loginActivity, e.errorMessage);
        loginInProgress=false;
        if (loggedIn) {
            loginActivity.finish();
        }
    }

    /**
     * Enables the button only when both fields are non-empty. Phone format is checked later, when
     * the button is tapped.
     */
    class PwdTextWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String phoneNumber = phoneEditText.getEtPhone().getText().toString();
            String pwd = pwdEditText.getEtPwd().getText().toString();
            if (!TextUtils.isEmpty(phoneNumber) && !TextUtils.isEmpty(pwd)) {
                btnLogin.setEnabled(true);
            } else {
                btnLogin.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Interface Begin
     */
    @Override
    public void onRegisterResult(NbybHttpResponse<String> response) {
    }

    /**
     * This page does not use the SMS, registration, binding or config answers, so these callbacks
     * do nothing.
     */
    @Override
    public void onLoginByCode(NbybHttpResponse<LoginBean> response) {

    }

    @Override
    public void onSmsSent(NbybHttpResponse<String> response) {

    }

    @Override
    public void onNewAct(NbybHttpResponse<act_newAct> response) {

    }

    @Override
    public void onVerifyResult(NbybHttpResponse<String> response) {

    }

    @Override
    public void onAppConfig(NbybHttpResponse<String> response) {

    }

    @Override
    public void onSmsRegister(NbybHttpResponse<SmsRegisterBean> response) {

    }

    @Override
    public void onBindResult(NbybHttpResponse<String> response) {

    }

    /**
     * Interface End
     */
}
